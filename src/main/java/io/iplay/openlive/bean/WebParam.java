/*
 * Pairs an event name with a params string; both are set only by the constructor, and this class
 * offers no way to change them.
 */
package io.iplay.openlive.bean;

public class WebParam {
    private String eventName;
    private String params;

    public WebParam(String eventName, String params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return eventName;
    }

    public String getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "WebParam{" +
                "eventName='" + eventName + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
