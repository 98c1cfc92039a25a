/*
 * Immutable pair. Receivers switch on getMsgId and must cast getObject to the type that id
 * carries.
 */
package io.iplay.openlive.bean;

/**
 * An EventBus message: an id and a payload whose type depends on the id.
 */
public class EventMessage {
    private int msgId;
    private Object object;

    public EventMessage(int msgId, Object object) {
        this.msgId = msgId;
        this.object = object;
    }

    public int getMsgId() {
        return msgId;
    }

    public Object getObject() {
        return object;
    }
}
