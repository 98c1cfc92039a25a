/*
 * Lets any number of screens follow one engine. The engine gets the single callback object
 * mRtcEventHandler. Each of its callbacks loops over the registered AGEventHandler set and calls
 * the same method with the same arguments. Screens add themselves and remove themselves in any
 * order; adding the same handler twice keeps one entry, so that handler is called once. Listeners
 * are called in the order they were first added.
 */
package io.iplay.openlive.model;

import io.agora.rtc.IRtcEngineEventHandler;
import io.iplay.openlive.presenter.AGEventHandler;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes the engine's callbacks on to every registered screen. The set may change while a callback
 * is being delivered (a screen removing itself), so it is copy-on-write.
 */
public class MyEngineEventHandler {

    /**
     * Iteration walks a snapshot, so a handler added during a callback is first called on the next
     * event, and a handler removed mid-callback may still receive the one in progress.
     */
    private final CopyOnWriteArraySet<AGEventHandler> mHandlers = new CopyOnWriteArraySet<>();

    public void addEventHandler(AGEventHandler handler) {
        mHandlers.add(handler);
    }

    public void removeEventHandler(AGEventHandler handler) {
        mHandlers.remove(handler);
    }

    /**
     * Given to RtcEngine.create.
     */
    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Handlers are called one by one; an exception thrown by one skips the rest for that
            // event.
            for (AGEventHandler h : mHandlers) h.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler h : mHandlers) h.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler h : mHandlers) h.onRejoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onError(int err) {
            for (AGEventHandler h : mHandlers) h.onError(err);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler h : mHandlers) h.onUserOffline(uid, reason);
        }

        @Override
        public void onConnectionLost() {
            for (AGEventHandler h : mHandlers) h.onConnectionLost();
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            for (AGEventHandler h : mHandlers) h.onRtcStats(stats);
        }

        @Override
        public void onConnectionInterrupted() {
            for (AGEventHandler h : mHandlers) h.onConnectionInterrupted();
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            for (AGEventHandler h : mHandlers) h.onUserMuteVideo(uid, muted);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            for (AGEventHandler h : mHandlers) h.onUserMuteAudio(uid, muted);
        }
    };
}
