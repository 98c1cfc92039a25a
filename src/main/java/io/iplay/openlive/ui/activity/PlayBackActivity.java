/*
 * Fetches the replay record, then points the video view at its video and attaches the lesson page
 * fragment, keeping the two in step through events. A Runnable on the main-thread Handler ticks
 * every second from the first successful fetch. Clicks, seeks, page commands, completion and pause
 * each push a fresh status too. A failed fetch shows the error view, and reloadNet repeats the
 * fetch. On teardown the ticker is removed and playback stopped.
 */
package io.iplay.openlive.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.EnterLessonBean;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.bean.VideoStatus;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.APlayBackBinding;
import io.iplay.openlive.databinding.SimplePlayerViewPlayerBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.ui.fragment.PlayBackWebFragment;
import io.iplay.openlive.utils.AnimationPlayer;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 回放页: the replay video (int extra "playback_id") beside its lesson page (PlayBackWebFragment).
 * The picture of int extra "imgUrl" (a resource id) shows until the video is ready.
 * The page and the player talk through events: the player sends 1000 (ready), 1001 (status,
 * every second while playing and on each change), 1005 (seek) and 1006 (ended); the page sends
 * 1002 (play) and 1003 (pause).
 */
public class PlayBackActivity extends BaseActivity<APlayBackBinding> {

    private int playbackId;
    private AnimationPlayer animationPlayer;
    private SimplePlayerViewPlayerBinding player;
    private final Handler handler = new Handler();
    /**
     * Re-posts itself every 1000 ms until deInitUIandEvent removes it, so it keeps running while
     * the video is paused but sends nothing; each extra post would add another loop.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player.videoView.isPlaying()) {
                sendStatus();
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_play_back);
        // Defaults to 0 when the extra is missing, and the fetch then asks for id "0".
        playbackId = getIntent().getIntExtra("playback_id", 0);
        animationPlayer = new AnimationPlayer(bindingView);
        player = bindingView.viewplayer;
        player.llBg.setVisibility(View.VISIBLE);
        Glide.with(this).load(KConfig.getResourceUrl(getIntent().getIntExtra("imgUrl", 0))).into(player.ivTrumb);
        bindingView.appVideoFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clickable only once the page has asked to play (1002, see PlayBackWebFragment).
        player.bottom.appVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the view's current state, then pushes a status so the icon and the
                // page follow the new state.
                if (player.videoView.isPlaying()) {
                    player.videoView.pause();
                } else {
                    player.videoView.start();
                }
                sendStatus();
            }
        });
        player.bottom.appVideoPlay.setClickable(false);
        player.bottom.appVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Positions are in ms, since setMax took the duration in ms. The page is told the
                // new position with playing false (1005), even when the video goes on playing.
                player.videoView.seekTo(seekBar.getProgress());
                EventPush.ins().send(EventCode.PAUSE_ON_POSITION, new VideoStatus(seekBar.getProgress(), false));
            }
        });
        player.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player.appVideoLoading.setVisibility(View.GONE);
                player.llBg.setVisibility(View.GONE);
                // The bar's range is the duration in ms, so progress and seekTo share one unit;
                // for example, a 90 s video gives a max of 90000.
                player.bottom.appVideoSeekBar.setMax(player.videoView.getDuration());
                player.bottom.appVideoEndTime.setText(ViewUtil.getHourMinSec(player.videoView.getDuration()));
                EventPush.ins().send(EventCode.VIDEO_READY, null);
            }
        });
        player.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The final status goes out first, so the page sees the end position before the
                // ended event (1006).
                sendStatus();
                EventPush.ins().send(EventCode.PLAY_BOOK, null);
            }
        });
        // The loading view shows until onNext hides it with goneNetStateView, or until onError
        // replaces it with the error view.
        showLoading();
        initData();
    }

    private void initData() {
        // The id is sent as a string; results arrive on the main thread, so onNext can touch views
        // directly.
        RetrofitClient.getService().getReplay("" + playbackId)
                .compose(TransformUtils.<PlayBackLesson>defaultSchedulers())
                .subscribe(new BaseSubscriber<PlayBackLesson>() {
                    @Override
                    public void onNext(PlayBackLesson lesson) {
                        goneNetStateView();
                        bindingView.appVideoTitle.setText(lesson.getName());
                        bindingView.playbackTeachername.setText(lesson.getTeacher_name());
                        // The spinner shows from setVideoPath until onPrepared hides it.
                        player.appVideoLoading.setVisibility(View.VISIBLE);
                        player.videoView.setVideoPath(KConfig.getBaseUrl() + lesson.getVideo_url());
                        // The ticker starts only after a successful fetch, so it never reads a
                        // video view that has no source.
                        handler.post(progress);
                        // The page finds the play button in this activity's root view.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.webcontainer, new PlayBackWebFragment(lesson, bindingView.getRoot())).commit();
                        // Reported once per successful fetch, after the replay has loaded.
                        enterLesson(lesson);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first; the error view then offers
                        // reloadNet.
                        super.onError(e);
                        showError();
                    }
                });
    }

    /**
     * Tells the server this user opened the replay of the lesson (type 2 = replay); the result is
     * not used.
     */
    private void enterLesson(PlayBackLesson lesson) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        RetrofitClient.getService().enterLesson("" + lesson.getLesson_id(), map, playbackId)
                .compose(TransformUtils.<EnterLessonBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<EnterLessonBean>());
    }

    /**
     * Shows the position and play state and tells the page (1001).
     */
    private void sendStatus() {
        // Position and state are read once and used for the bar, the time text, the icon and the
        // event, so all four agree; at 75000 ms the bar sits at 75000 and the text shows
        // getHourMinSec(75000).
        int position = player.videoView.getCurrentPosition();
        boolean playing = player.videoView.isPlaying();
        player.bottom.appVideoSeekBar.setProgress(position);
        player.bottom.appVideoCurrentTime.setText(ViewUtil.getHourMinSec(position));
        player.bottom.appVideoPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        EventPush.ins().send(EventCode.VIDEO_POSITION_STATUS, new VideoStatus(position, playing));
    }

    @Override
    protected void update(EventMessage message) {
        super.update(message);
        // Page commands act at once and echo the new status, which also updates the button icon.
        if (message.getMsgId() == EventCode.VIDEO_PLAY_STATUS) {
            player.videoView.start();
            sendStatus();
        } else if (message.getMsgId() == EventCode.VIDEO_PAUSE_STATUS) {
            player.videoView.pause();
            sendStatus();
        }
    }

    @Override
    protected void reloadNet() {
        super.reloadNet();
        // Retries the fetch after a failure; a success then runs the same setup as the first load.
        initData();
    }

    public AnimationPlayer getAnimationPlayer() {
        return animationPlayer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PlayBackActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PlayBackActivity");
        MobclickAgent.onPause(this);
        // Pauses when the screen is left and reports it, so the page stops with the video;
        // returning does not resume until play is pressed or the page asks.
        player.videoView.pause();
        sendStatus();
    }

    @Override
    protected void deInitUIandEvent() {
        // The Runnable is removed first, so the ticker cannot read a video view whose playback has
        // been stopped.
        handler.removeCallbacks(progress);
        player.videoView.stopPlayback();
    }
}
