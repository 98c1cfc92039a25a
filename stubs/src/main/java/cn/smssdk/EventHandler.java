// Stand-in for the SMS code service's EventHandler: the app overrides afterEvent to hear how a
// request went (SMSSDK calls it on a background thread).
package cn.smssdk;

public class EventHandler {
    /** event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR. */
    public void afterEvent(int event, int result, Object data) {
    }
}
