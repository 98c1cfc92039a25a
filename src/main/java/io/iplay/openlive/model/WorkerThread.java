/*
 * Creates the engine once, in the constructor, set to live broadcasting with video enabled. It
 * records in EngineConfig the role, profile and channel that screens choose through configEngine
 * and joinChannel. leaveChannel leaves the channel and then resets that record. Screens listen
 * through eventHandler() and reach the raw engine through getRtcEngine().
 */
package io.iplay.openlive.model;

import android.content.Context;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

/**
 * Owns the live-video engine, its config and its event fan-out. A plain object: the engine calls
 * are made on the caller's thread.
 */
public class WorkerThread {

    /** Placeholder id of the live-video service account. */
    private static final String APP_ID = "YOUR_AGORA_APP_ID";

    private final EngineConfig mEngineConfig = new EngineConfig();
    private final MyEngineEventHandler mEngineEventHandler = new MyEngineEventHandler();
    private final RtcEngine mRtcEngine;

    public WorkerThread(Context context) {
        // The engine delivers every callback to the one fan-out object, so screens register with
        // eventHandler() instead of with the engine.
        mRtcEngine = RtcEngine.create(context, APP_ID, mEngineEventHandler.mRtcEventHandler);
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableVideo();
    }

    public void configEngine(int cRole, int vProfile) {
        mEngineConfig.mClientRole = cRole;
        mEngineConfig.mVideoProfile = vProfile;
        // The true flag lets width and height swap to follow the device orientation.
        mRtcEngine.setVideoProfile(vProfile, true);
        mRtcEngine.setClientRole(cRole);
    }

    public void joinChannel(String channel, int uid) {
        mEngineConfig.mChannel = channel;
        // Joins with a null token and an empty info string; success or failure arrives later
        // through the event handler's callbacks, not as a return value.
        mRtcEngine.joinChannel(null, channel, "", uid);
    }

    public void leaveChannel(String channel) {
        mRtcEngine.leaveChannel();
        mEngineConfig.reset();
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }
}
