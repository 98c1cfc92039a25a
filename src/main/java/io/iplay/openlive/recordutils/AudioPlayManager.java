/*
 * Owns one shared MediaPlayer for short audio clips. startPlay replaces any current clip, stopPlay
 * and reset release it, and the mPlaying flag decides whether a stop still owes the listener an
 * onStop. Each clip gets a fresh player, and the completion callback checks that this player is
 * still the current one before reporting. getAudioTime is separate and uses its own throwaway
 * player.
 */
package io.iplay.openlive.recordutils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one clip at a time on a single MediaPlayer. The listener gets onStart when the clip starts,
 * onComplete when it ends by itself, and onStop when it is stopped. A listener may start the next
 * clip from onComplete.
 */
public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mMediaPlayer;
    private IAudioPlayListener mListener;
    /** From startPlay until the clip completes or is stopped (preparing included). */
    private boolean mPlaying;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stops the clip still playing (its listener gets onStop), then plays url. A clip that cannot
     * be opened is reported as stopped.
     */
    public void startPlay(Context context, String url, final IAudioPlayListener listener) {
        // This runs before mListener is replaced, so onStop goes to the old clip's listener, not
        // the new one.
        stopPlay();
        mListener = listener;
        mPlaying = true;
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                listener.onStart();
            }
        });
        // An error also ends here: the player calls onCompletion after an unhandled error.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A player released by a later startPlay or stop no longer matches mMediaPlayer,
                // so its late completion cannot clear the new clip's state or call its listener
                // again.
                if (mp == mMediaPlayer) {
                    mPlaying = false;
                    listener.onComplete();
                }
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // mListener is already set above, so reset reports onStop to this listener; a url that
            // cannot be opened gives onStop and never onStart.
            reset();
        }
    }

    /**
     * Stops the clip; its listener gets onStop only if it was still playing.
     */
    public void stopPlay() {
        // After a clip completes, mPlaying is false, so only the player is released and the
        // listener hears nothing more.
        if (mPlaying) {
            reset();
        } else {
            resetMediaPlayer();
        }
    }

    /**
     * Stops and releases the player, and the last listener gets onStop even when its clip had
     * already completed.
     */
    public void reset() {
        resetMediaPlayer();
        IAudioPlayListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Releases the player without telling the listener (before the microphone starts).
     */
    public void resetMediaPlayer() {
        mPlaying = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Nulling the field makes a second call a no-op and lets the completion check reject
            // the released player.
            mMediaPlayer = null;
        }
    }

    /**
     * The clip's length in ms, or 0 when it cannot be read. Blocks while the player opens it.
     */
    public int getAudioTime(String url) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            return 0;
        } finally {
            // Releases the player on both the success and the failure path, after the duration has
            // been read.
            player.release();
        }
    }
}
