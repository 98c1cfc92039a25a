/*
 * Shows a live lesson as a web page next to a watch-only video stream, with a running timer since
 * the lesson started. onCreate reads the lesson and checkNetDataHint either asks about mobile data
 * or goes straight to initData. initData sizes the web, video and logo panes from the screen
 * width, starts the timer, loads WebFragment and joins the video channel as an audience member.
 * Engine callbacks that touch views post their work with runOnUiThread and switch between the
 * loading and video panes through setView. Any pause finishes the activity, and onDestroy tells
 * the server the user has left the lesson.
 */
package io.iplay.openlive.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.EnterLessonBean;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.databinding.ActivityWebliveBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.model.ConstantApp;
import io.iplay.openlive.presenter.AGEventHandler;
import io.iplay.openlive.presenter.UIHandler;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.ui.fragment.WebFragment;
import io.iplay.openlive.utils.NetworkUtils;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.ViewUtil;
import io.iplay.openlive.view.CustomDialog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网页直播页
 */

public class LiveWebActivity extends BaseActivity<ActivityWebliveBinding> implements AGEventHandler, View.OnClickListener {

    private static final String TAG = "LiveWebActivitysss";
    /**
     * Read in onCreate from the "lesson" intent extra; initData, initFragment and onDestroy all
     * call methods on it.
     */
    private LessonBean lesson;
    private boolean show = true;
    /**
     * lp and layoutParams hold the same video size from initData: lp goes on the header, and
     * layoutParams goes on each SurfaceView made in onFirstRemoteVideoDecoded.
     */
    private LinearLayout.LayoutParams lp;
    private RelativeLayout.LayoutParams layoutParams;
    private WebFragment webFragment;
    /**
     * Maps a remote or local uid to its render view; onUserOffline and deInitUIandEvent empty it.
     */
    private final HashMap<Integer, SoftReference<SurfaceView>> mUidsList = new HashMap<>(); // uid = 0 || uid == EngineConfig.mUid
    /**
     * Holds the logo container's height from the layout file, read before initData replaces its
     * params; it is only logged.
     */
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weblive);
        lesson = (LessonBean) getIntent().getSerializableExtra("lesson");
        // Layout sizing and the channel join wait in initData, so declining in the dialog closes
        // the screen before any video work starts.
        checkNetDataHint();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, for example after the data dialog closes,
        // so both panes keep the full screen; IMMERSIVE_STICKY exists only from KitKat on.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | /*隐藏导航栏*/View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | /*保持焦点始终隐藏*/View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN  //这里已经启动了一开始就隐藏手机状态栏的模式
            );
        }
    }

    /**
     * 需要提示时，若网络类型不为3就弹出对话框确认，否则直接执行数据拉取方法。
     */
    public void checkNetDataHint() {
        // The preference defaults to true, so the check runs unless the stored flag has been set
        // to false.
        boolean isShowNetDataHint = ShareUtils.getInstance().getBoolean("isShowNetDataHint", true);
        if (isShowNetDataHint) {
            if (NetworkUtils.getNetworkType(this) != 3) {
                showDialog();
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    public void showDialog() {
        new AlertDialog.Builder(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //    设置Title的内容
        builder.setTitle("您当前正在使用流量，是否继续观看");
        //    设置一个PositiveButton
        builder.setPositiveButton("继续看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                initData();
            }
        });
        //    设置一个NegativeButton
        builder.setNegativeButton("不, 不看了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        // Cancelling the dialog, for example with the back key, counts as declining, so the screen
        // never stays open without initData having run.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        //    显示出该对话框
        dialog.show();
    }

    private void initData() {
        Map map = new HashMap<>();
        map.put("type", 1);

        // Keeps the display awake for the whole lesson, because a watching viewer rarely touches
        // the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boolean hasNavigationBar = ViewUtil.checkDeviceHasNavigationBar(this);
        bindingView.textRight.setVisibility(View.VISIBLE);
        bindingView.textTitle.setVisibility(View.VISIBLE);
        // rel_time is treated as epoch milliseconds by uiHandler; empty text leaves it at 0.
        if (!TextUtils.isEmpty(lesson.getRel_start_time_int()))
            rel_time = Long.valueOf(lesson.getRel_start_time_int());
        // Starts the timer: message 0 is handled at once and then posts itself again every second
        // until deInitUIandEvent removes it.
        uiHandler.sendEmptyMessage(0);
        bindingView.textTitle.setText(lesson.getName());
        // Read before logoContainer gets new params further down, so it is the layout file's
        // height.
        height = bindingView.logoContainer.getLayoutParams().height;
        int screenWidth = ViewUtil.getScreenWidth(this);
        int screenHeight = ViewUtil.getScreenHeight(this);
        // The web pane gets scale parts out of scale + 1: for a 1920 px screen, 1920 / 3.27 × 2.27
        // = 1332.8, truncated to 1332, which leaves 588 px for video.
        int webWidth = (int) (screenWidth / (scale + 1) * scale);
        bindingView.webContainer.setLayoutParams(new LinearLayout.LayoutParams(webWidth, screenHeight));
        if (hasNavigationBar) {
            // Adds the navigation bar height to the video width. The height keeps a 4:3 ratio, but
            // the width is divided by 4 first: 588 gives 147 × 3 = 441, and 590 also gives 441.
            int videoWidth = screenWidth - webWidth + ViewUtil.getNavigationBarHeight(this);
            int videoHeight = (videoWidth / 4) * 3;
            lp = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            bindingView.header.setLayoutParams(lp);
        } else {
            int videoWidth = screenWidth - webWidth;
            int videoHeight = (videoWidth / 4) * 3;
            lp = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            bindingView.header.setLayoutParams(lp);
        }
        /*底部logo的处理*/
        if (hasNavigationBar) {
            int logoWidth = screenWidth - webWidth + ViewUtil.getNavigationBarHeight(this);
            // The logo strip is as wide as the video pane and one fifth as tall: 588 / 5.0 =
            // 117.6, stored as 117.
            int logoHeight = (int) (logoWidth / 5.0);
            bindingView.logoContainer.setLayoutParams(new LinearLayout.LayoutParams(logoWidth, logoHeight));
        } else {
            int logoWidth = screenWidth - webWidth;
            int logoHeight = (int) (logoWidth / 5.0);
            bindingView.logoContainer.setLayoutParams(new LinearLayout.LayoutParams(logoWidth, logoHeight));
        }

        // Shows the loading pane until the first remote frame is decoded.
        setView(true, false, false);
        Log.i(TAG, "onCreate: " + height);
        initFragment();
        /*绑定点击事件*/
        bindingView.share.setOnClickListener(this);
        bindingView.sendStar.setOnClickListener(this);
        bindingView.back.setOnClickListener(this);

        // The handler is registered and the role set before joining, so that onJoinChannelSuccess
        // and later callbacks reach this activity. The channel name is "lesson" plus the id, for
        // example "lesson42".
        event().addEventHandler(this);
        int cRole = io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE;
        doConfigEngine(cRole);
        worker().joinChannel("lesson" + lesson.getId(), config().mUid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            // Forwards the star action to the web page in the fragment made by initFragment.
            case R.id.send_star:
                webFragment.sendStar();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LiveWebActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LiveWebActivity");
        MobclickAgent.onPause(this);
        // Every pause ends the activity, for example going home or opening another screen, so the
        // stream never keeps running in the background.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the same type 1 map as a leave request. The network call runs on the io scheduler
        // and the result returns on the main thread, where the anonymous BaseSubscriber handles it
        // without overrides.
        Map map = new HashMap<>();
        map.put("type", 1);
        RetrofitClient.getService().leaveLosson("" + lesson.getId(), map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<EnterLessonBean>() {
        });

    }

    private void doConfigEngine(int cRole) {
        // Uses the entry at index 2 of ConstantApp.VIDEO_PROFILES for the audience engine setup.
        int vProfile = ConstantApp.VIDEO_PROFILES[2];
        worker().configEngine(cRole, vProfile);
    }

    /**
     * 对fragment进行初始化
     */
    private void initFragment() {
        // The fragment gets the lesson through its constructor and replaces whatever is in
        // fragment_container.
        webFragment = new WebFragment(lesson);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction t = manager.beginTransaction();
        t.replace(R.id.fragment_container, webFragment).commit();
    }

    @Override
    protected void deInitUIandEvent() {
        // Reverses the setup in initData: it leaves the channel, stops callbacks to this activity,
        // drops the view map and stops the timer by removing pending message 0.
        worker().leaveChannel(config().mChannel);
        event().removeEventHandler(this);
        mUidsList.clear();
        uiHandler.removeMessages(0);
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        System.out.print("");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only an uid that has a render view sends the screen back to loading, and then
                // every entry is dropped.
                if (mUidsList.containsKey(uid)) {
                    setView(true, false, false);
                    mUidsList.clear();
                }
            }
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // onPause finishes the activity, so a decode event can arrive after it has started
                // finishing; views are left alone then.
                if (isFinishing()) {
                    return;
                }
                // Only one remote view is shown at a time: each newly decoded uid replaces the
                // container's content, but its older map entries stay.
                bindingView.surfaceContainer.removeAllViews();
                SurfaceView surfaceV = RtcEngine.CreateRendererView(getApplicationContext());
                surfaceV.setLayoutParams(layoutParams);
                // Both z-order calls put the SurfaceView above the window's other views so the
                // video is not hidden behind them.
                surfaceV.setZOrderOnTop(true);
                surfaceV.setZOrderMediaOverlay(true);

                mUidsList.put(uid, new SoftReference<>(surfaceV));
                rtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                // Reading back through the soft reference right after the put returns the view,
                // because the local surfaceV still holds it strongly.
                bindingView.surfaceContainer.addView(mUidsList.get(uid).get());
                rtcEngine().setRemoteVideoStreamType(uid, 0);
                setView(false, true, false);
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (mUidsList.containsKey(uid)) {   /*如果mUidsList包含uid，说明已经加到UI上了，直接忽略就好了*/
                    // Masking with 0xFFFFFFFFL logs the int uid as an unsigned value.
                    Log.i(TAG, "run: already added to UI, ignore it " + (uid & 0xFFFFFFFFL) + " " + mUidsList.get(uid));
                    return;
                }
                // Stores the uid the engine assigned, so later code that reads the engine config
                // sees this session's uid.
                worker().getEngineConfig().mUid = uid;
                // A view kept under the placeholder key 0 is moved to the real uid; with no such
                // entry the map is unchanged.
                SoftReference<SurfaceView> surfaceV = mUidsList.remove(0);
                if (surfaceV != null) {
                    mUidsList.put(uid, surfaceV);
                }
                worker().getRtcEngine().setEnableSpeakerphone(true);
            }
        });
    }

    @Override
    public void onError(int err) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the loading pane and an error text, then a dialog whose confirm button
                // closes the activity.
                setView(true, false, false);
                bindingView.textMsg.setText(R.string.msg_video_play_error);

                new CustomDialog.Builder(LiveWebActivity.this).setMsg(getString(R.string.msg_video_play_error)).setSureClickListner(new CustomDialog.Builder.SureClickListner() {
                    @Override
                    public void sureClick(CustomDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
            }
        });
    }

    @Override
    public void onConnectionInterrupted() {  /*网络中断时显示加载中的布局*/
        System.out.print("");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setView(true, false, false);
            }
        });

    }

    @Override
    public void onConnectionLost() {
        System.out.print("");
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        /*当断网情况恢复过来时，会调用这个方法*/
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setView(false, true, false);
            }
        });
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        Log.d("DEBUG", "onUserMuteVideo, event = " + uid + ", " + muted);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Muting shows the loading pane and hides the video, and unmuting does the
                // reverse, whichever uid sent the event.
                setView(muted, !muted, false);
            }
        });
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        Log.d("DEBUG", "onUserMuteAudio, event = " + uid + ", " + muted);
        /*如果为true，那么就让这个布局显示，否则就让他隐藏掉*/
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindingView.muteAudioContainer.setVisibility(muted ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    /*网页区域与视频区域的宽度比例*/
    private double scale = 2.27;
    private long rel_time = 0;
    /**
     * Each message shows the time since rel_time and then queues the next message one second
     * later, so exactly one message 0 is pending while the timer runs.
     */
    private UIHandler<LiveWebActivity> uiHandler = new UIHandler<LiveWebActivity>(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long distance = System.currentTimeMillis() - rel_time;
            // For example, rel_time 60000 ms in the past gives distance 60000, which
            // ViewUtil.getHourMinSec formats.
            bindingView.textRight.setText(ViewUtil.getHourMinSec(distance));
            uiHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Each flag sets its container to VISIBLE or GONE; callers here pass exactly one of progress
     * or surface as true and complete as false.
     */
    public void setView(boolean progress, boolean surface, boolean complete) {
        bindingView.progressContainer.setVisibility(progress ? View.VISIBLE : View.GONE);
        bindingView.surfaceContainer.setVisibility(surface ? View.VISIBLE : View.GONE);
        bindingView.completeContainer.setVisibility(complete ? View.VISIBLE : View.GONE);
    }


}
