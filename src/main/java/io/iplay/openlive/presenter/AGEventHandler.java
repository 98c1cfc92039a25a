/*
 * Callback contract for real-time engine events: channel join and rejoin, first remote video
 * decoded, users going offline or muting audio or video, lost or interrupted connections, errors
 * and periodic RtcStats.
 */
package io.iplay.openlive.presenter;

import io.agora.rtc.IRtcEngineEventHandler;

public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onError(int err);

    void onUserOffline(int uid, int reason);

    void onConnectionLost();

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onConnectionInterrupted();

    void onUserMuteVideo(int uid, boolean muted);

    void onUserMuteAudio(int uid, boolean muted);
}
