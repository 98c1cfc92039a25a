/*
 * Wraps one MediaPlayer behind MediaPlayerControl and a SurfaceView. setVideoPath releases any old
 * player, builds a new one and prepares it asynchronously. Until onPrepared fires, start and
 * seekTo are only recorded in mStartWhenPrepared and mSeekWhenPrepared, and onPrepared replays
 * them, seek first and then start. The surface callbacks attach and detach the display as the
 * surface comes and goes, so the path may be set before or after the view is laid out.
 * stopPlayback clears all of this state.
 */
package io.iplay.openlive.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

/**
 * The replay's video view, over android.media.MediaPlayer. setVideoPath opens the video at once;
 * start and seekTo made before it is ready take effect when it is. The picture goes to this
 * surface whenever it exists.
 */
public class IjkVideoView extends SurfaceView implements MediaController.MediaPlayerControl, SurfaceHolder.Callback {

    private MediaPlayer mMediaPlayer;
    /**
     * True only between the current player's onPrepared and the next stopPlayback. Every call that
     * touches playback checks it first, so the player is never driven before it is ready.
     */
    private boolean mPrepared;
    /**
     * Pending start request. start sets it; pause, completion, error and stopPlayback clear it.
     */
    private boolean mStartWhenPrepared;
    /**
     * Pending seek in ms, where 0 means none. A pending seek to 0 is therefore dropped.
     */
    private int mSeekWhenPrepared;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        // The previous player is released first, so its callbacks cannot fire and mPrepared starts
        // false for the new one.
        stopPlayback();
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                // The seek runs before the listener and start, so the caller's onPrepared already
                // sees the restored position.
                if (mSeekWhenPrepared > 0) {
                    mp.seekTo(mSeekWhenPrepared);
                    mSeekWhenPrepared = 0;
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartWhenPrepared = false;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false when no listener is set lets MediaPlayer go on to call the
                // completion listener, as its contract does for an unhandled error.
                mStartWhenPrepared = false;
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            }
        });
        // The display is attached now only if the surface already exists. Otherwise surfaceCreated
        // attaches it later.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            player.setDisplay(getHolder());
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    /** Releases the player; a new setVideoPath is needed to play again. */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
        mSeekWhenPrepared = 0;
    }

    @Override
    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        }
        // Before preparation this only records the request, so start called early plays as soon as
        // onPrepared runs.
        mStartWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mStartWhenPrepared = false;
    }

    @Override
    public int getDuration() {
        // -1 tells MediaController the duration is unknown until preparation.
        return mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (mPrepared) {
            mMediaPlayer.seekTo(pos);
        } else {
            // For example, seekTo(30000) before preparation is stored and applied in onPrepared.
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // No buffering updates are tracked, so the controller's secondary progress stays at 0.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // setDisplay(null) leaves audio playing without a picture until surfaceCreated
            // attaches the new surface.
            mMediaPlayer.setDisplay(null);
        }
    }
}
