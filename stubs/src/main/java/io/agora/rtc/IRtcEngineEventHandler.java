// Stand-in for the live video service's event handler: empty callbacks the app overrides. The
// RtcEngine stand-in calls onJoinChannelSuccess and onLeaveChannel; nothing else is ever reported.
package io.agora.rtc;

public class IRtcEngineEventHandler {
    /** Call statistics; the stand-in has none to give. */
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onError(int err) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }
}
