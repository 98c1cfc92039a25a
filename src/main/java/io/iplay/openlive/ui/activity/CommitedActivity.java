/*
 * Shows a submitted homework result and lets the student replay their recordings and collect a
 * star reward. onCreate reads the ids from the Intent, shows loading, and requests the lesson
 * title and the result items. Each item's picture, text and student audio fill parallel lists, and
 * those lists drive a non-swipeable pager. Pressing play walks the recordings in order through the
 * audio listener, moving the pager along with them. The star button runs a Handler-timed sound
 * chain together with five staggered star animations, whose on-screen offsets are measured on
 * window focus. Both the back arrow and the back key return to MyWorkActivity.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.CommitRecordVpAdapter;
import io.iplay.openlive.bean.LessonItemBean;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.ACommitedrecordBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.recordutils.AudioPlayManager;
import io.iplay.openlive.recordutils.IAudioPlayListener;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for clicks itself; its three click targets are routed by view id in onClick.
 */
public class CommitedActivity extends BaseActivity<ACommitedrecordBinding> implements View.OnClickListener {

    private static final String TAG = "CommitedActivity";
    /**
     * Message codes for mHandler: one repeats the star sound, the other hides the first-entry
     * overlay.
     */
    private static final int STARTPLAYSOUND = 0;
    private static final int FIRSTGONE = 1;
    /**
     * Pixel deltas from each of the five stars to the receiving star, filled by initCoord and used
     * as TranslateAnimation end points; they stay 0 until the window first gains focus.
     */
    private int star1TransX, star1TransY, star2TransX, star3TransX, star4TransX, star5TransX, star2TransY, star3TransY, star5TransY, star4TransY;
    private MediaPlayer star_sound;
    private int whichEnter;//为1的话说明是第一次进入本页面需要显示抽屉
    /**
     * Keyed by each item's position in the result list (0..n-1), so size() is the item count and
     * get(currentIndex) finds the recording shown on the pager page with the same index.
     */
    private Map<Integer, String> myRecordUrls;
    /**
     * Index-aligned with contents and myRecordUrls: entry i of each list comes from result item i.
     */
    private ArrayList<String> picurls;
    private ArrayList<String> contents;
    private AudioPlayManager mAudioPlayManager;
    private int lesssonid;
    private int homeworkid;
    private int homework_result_id;//用于获取结果
    private int currentIndex = 0;//当前播放的录音下标
    private boolean iscommit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_commitedrecord);
        // Each missing extra defaults to 0, and that value is still sent in the requests as the
        // string "0".
        lesssonid = getIntent().getIntExtra("lesssonid", 0);
        homeworkid = getIntent().getIntExtra("homeworkid", 0);
        homework_result_id = getIntent().getIntExtra("homework_result_id", 0);
        mAudioPlayManager = AudioPlayManager.getInstance();
        whichEnter = getIntent().getIntExtra("whichEnter", 0);
        // The loading state stays up until the result request either succeeds (goneNetStateView)
        // or fails (showError).
        showLoading();
        initView();
        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        initCoord();
    }

    /**
     * Reads screen coordinates of the receiving star and the five stars, then keeps only their
     * differences; the absolute values are logged but not stored.
     */
    private void initCoord() {
        int[] receiveStar = new int[2];
        bindingView.commitrecordReceivesterStar.getLocationOnScreen(receiveStar);
        int receiveStarX = receiveStar[0];
        int receiveStarY = receiveStar[1];
        int[] star1 = new int[2];
        bindingView.commitrecordStar1.getLocationOnScreen(star1);
        int star1X = star1[0];
        int star1Y = star1[1];
        int[] star2 = new int[2];
        bindingView.commitrecordStar2.getLocationOnScreen(star2);
        int star2X = star2[0];
        int star2Y = star2[1];
        int[] star3 = new int[2];
        bindingView.commitrecordStar3.getLocationOnScreen(star3);
        int star3X = star3[0];
        int star3Y = star3[1];
        int[] star4 = new int[2];
        bindingView.commitrecordStar4.getLocationOnScreen(star4);
        int star4X = star4[0];
        int star4Y = star4[1];
        int[] star5 = new int[2];
        bindingView.commitrecordStar5.getLocationOnScreen(star5);
        int star5X = star5[0];
        int star5Y = star5[1];

        // Target minus source gives the move for each star. Example: receiving star at (500, 100),
        // star1 at (200, 800) gives star1TransX = 300 and star1TransY = -700, which is up and to
        // the right.
        star1TransX = receiveStarX - star1X;
        star1TransY = receiveStarY - star1Y;
        star2TransX = receiveStarX - star2X;
        star2TransY = receiveStarY - star2Y;
        star3TransX = receiveStarX - star3X;
        star3TransY = receiveStarY - star3Y;
        star4TransX = receiveStarX - star4X;
        star4TransY = receiveStarY - star4Y;
        star5TransX = receiveStarX - star5X;
        star5TransY = receiveStarY - star5Y;
        LogUtils.i(TAG, " receiveStarX = " + receiveStarX);
        LogUtils.i(TAG, " star2X = " + star2X);
        LogUtils.i(TAG, " star3X = " + star3X);
        LogUtils.i(TAG, " star4X = " + star4X);

        LogUtils.i(TAG, " star1TransY = " + star1TransY);

        LogUtils.i(TAG, " star4TransY = " + star4TransY);
    }

    private void initView() {
        // On first entry only: shows the overlay, shows the current global star count and plays a
        // one-shot sound.
        if (whichEnter == 1) {
            bindingView.commitrecordFirst.setVisibility(View.VISIBLE);
            bindingView.commitrecordReceivestertx.setText(Constant.OWNSTARNUM + "");
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.reply_first_sound);
            mediaPlayer.start();
            // The player is local and released on completion, so nothing else holds or stops it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
        bindingView.commitrecordBack.setOnClickListener(this);
        bindingView.commitrecordPlay.setOnClickListener(this);
        bindingView.commitrecordGetstar.setOnClickListener(this);
        // Pages change only through setCurrentItem in the audio listener, keeping the page in step
        // with the recording being played.
        bindingView.commitrecordVp.setScroll(false);//禁止滑动VP
        bindingView.commitrecordVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.i(TAG, "  onTouch  currentIndex =" + currentIndex);
                // Any touch on the pager stops playback; returning false lets the touch continue
                // to the pager and its children.
                mAudioPlayManager.reset();
                return false;
            }
        });

        DraweeController controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.commited_own_anim).setAutoPlayAnimations(true).build();
        bindingView.commitrecordOwnicon.setController(controller);
    }

    private void initData() {
        // Fresh collections on each call, so a retry through reloadNet does not add items on top
        // of those from a failed or earlier load.
        myRecordUrls = new HashMap<>();
        picurls = new ArrayList<>();
        contents = new ArrayList<>();

        RetrofitClient.getService().getLesson(lesssonid + "", homeworkid + "").compose(TransformUtils.<LessonItemBean>defaultSchedulers()).subscribe(new BaseSubscriber<LessonItemBean>() {
            @Override
            public void onNext(LessonItemBean lessonItemBean) {
                super.onNext(lessonItemBean);
                String lesson_name = lessonItemBean.getTitle();
                if (!TextUtils.isEmpty(lesson_name)) {
                    bindingView.commitrecordTitle.setText(lesson_name);
                } else {
                    bindingView.commitrecordTitle.setText(lesson_name);
                }
            }
        });

        // Only this request decides the page state: success hides the loading view, and failure
        // shows the error view.
        RetrofitClient.getService().getWorkItemResult(lesssonid + "", homeworkid + "", homework_result_id + "").compose(TransformUtils.<List<WorkItemResultBean>>defaultSchedulers()).subscribe(new BaseSubscriber<List<WorkItemResultBean>>() {
            @Override
            public void onNext(List<WorkItemResultBean> workItemResultBeen) {
                super.onNext(workItemResultBeen);
                // Builds the full audio URL by putting KConfig's base URL in front of the path
                // returned for each item.
                for (int i = 0; i < workItemResultBeen.size(); i++) {
                    String picurlUrl = workItemResultBeen.get(i).getPic_url();
                    String content = workItemResultBeen.get(i).getText();
                    String myRecordUrl = KConfig.getBaseUrl() + workItemResultBeen.get(i).getStudent_audio_url();
                    picurls.add(picurlUrl);
                    contents.add(content);
                    myRecordUrls.put(i, myRecordUrl);
                }
                // The adapter gets only pictures and texts; the audio URLs stay in myRecordUrls
                // and are looked up by index when play is pressed.
                CommitRecordVpAdapter adapter = new CommitRecordVpAdapter(CommitedActivity.this, picurls, contents);
                bindingView.commitrecordVp.setAdapter(adapter);
                goneNetStateView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError();
            }
        });
    }

    @Override
    protected void reloadNet() {
        super.reloadNet();
        initView();
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitrecord_back:
                Intent intent = new Intent(this, MyWorkActivity.class);
                intent.putExtra("updata", "updata");
                startActivity(intent);
                finish();
                break;

            case R.id.commitrecord_play:
                // Playback starts from currentIndex; the listener below moves on to the following
                // recordings.
                mAudioPlayManager.startPlay(CommitedActivity.this, myRecordUrls.get(currentIndex), myrecordIAudioPlayListener);
                break;
            case R.id.commitrecord_getstar:
                // Disabling the button means the reward sequence and the +5 can run only once per
                // page instance.
                bindingView.commitrecordGetstar.setClickable(false);
                bindingView.commitrecordGetstar.setImageResource(R.mipmap.getedstar);
                // The sound chain and initAnimation start together; sounds come every 200 ms,
                // matching the stars' 200 ms start offsets.
                mHandler.sendEmptyMessage(STARTPLAYSOUND);
                initAnimation();
                break;
        }
    }

    /**
     * How many star-sound steps have run; it is never reset, which matches the star button being
     * usable once.
     */
    private int starSoundNum = 0;

    /**
     * The Handler callback returns false, so the Handler's own handleMessage also runs after it.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case STARTPLAYSOUND:
                    // Step 0 only creates and starts a player, because there is no earlier one to
                    // stop.
                    if (starSoundNum == 0) {
                        star_sound = MediaPlayer.create(CommitedActivity.this, R.raw.star_sound);
                        star_sound.start();
                        mHandler.sendEmptyMessageDelayed(STARTPLAYSOUND, 200);
                    } else if (starSoundNum < 5) {
                        star_sound.stop();
                        star_sound.release();//停止播放然后释放资源
                        star_sound = MediaPlayer.create(CommitedActivity.this, R.raw.star_sound);
                        star_sound.start();
                        mHandler.sendEmptyMessageDelayed(STARTPLAYSOUND, 200);
                    }
                    // Incremented on every STARTPLAYSOUND, including the final message that plays
                    // nothing.
                    starSoundNum++;

                    break;
                case FIRSTGONE:
                    bindingView.commitrecordFirst.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });


    /**
     * Shared by the play button and by onComplete itself, so recordings play one after another
     * until the list ends.
     */
    IAudioPlayListener myrecordIAudioPlayListener = new IAudioPlayListener() {
        @Override
        public void onStart() {
            // The play button is hidden while audio plays and shown again on stop or when the
            // sequence ends.
            bindingView.commitrecordPlay.setVisibility(View.GONE);
        }

        @Override
        public void onStop() {
            bindingView.commitrecordPlay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onComplete() {
            LogUtils.i("CommitedActivity", "currentIndex =" + currentIndex);
            // Example with 3 items: finishing 0 plays 1, finishing 1 plays 2, and finishing 2
            // makes currentIndex 3, which is not below 3, so the else branch resets.
            currentIndex++;
            // The next recording starts and the pager moves to the page with the same index.
            if (currentIndex < myRecordUrls.size()) {
                mAudioPlayManager = AudioPlayManager.getInstance();
                mAudioPlayManager.startPlay(CommitedActivity.this, myRecordUrls.get(currentIndex), myrecordIAudioPlayListener);
                bindingView.commitrecordVp.setCurrentItem(currentIndex);
            } else {
                mAudioPlayManager.reset();
                currentIndex = 0;
                bindingView.commitrecordVp.setCurrentItem(currentIndex);
                bindingView.commitrecordPlay.setVisibility(View.VISIBLE);
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when the back key is consumed here; any other key goes to the default
        // handling.
        boolean re;
        switch (keyCode) {
            // Same navigation as the back arrow in onClick: it opens MyWorkActivity with the
            // "updata" extra.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, MyWorkActivity.class);
                intent.putExtra("updata", "updata");
                startActivity(intent);
                // As the back arrow: without finish, back from the list would return here and loop.
                finish();
                // Returning true stops the default back handling from also running.
                re = true;
                break;
            default:
                re = super.onKeyDown(keyCode, event);
                break;
        }
        return re;
    }


    /**
     * Runs five star flights at once, each offset by 200 ms. When each star lands, the receiving
     * star's background pulses. After the last pulse, the first-entry overlay is hidden.
     */
    private void initAnimation() {
        // The global count goes up and is shown at once, before any star has landed.
        Constant.OWNSTARNUM += 5;
        bindingView.commitrecordReceivestertx.setText(Constant.OWNSTARNUM + "");
        // The deltas are relative to the star's own position, so each star ends its flight on the
        // receiving star's top-left corner.
        TranslateAnimation mTranslateAnimation1 = new TranslateAnimation(0, star1TransX, 0, star1TransY);
        mTranslateAnimation1.setDuration(400);
        // AnticipateInterpolator pulls the star slightly backwards before it flies forwards.
        mTranslateAnimation1.setInterpolator(new AnticipateInterpolator());
        bindingView.commitrecordStar1.startAnimation(mTranslateAnimation1);
        mTranslateAnimation1.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not move the view, so without hiding it the star would
                // snap back to its start at the end.
                bindingView.commitrecordStar1.setVisibility(View.INVISIBLE);
                // Pulses the receiving background from 70% to full size around its centre over 100
                // ms.
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.commitrecordReceivesterBg.startAnimation(mScaleAnimation);
            }
        });
        TranslateAnimation mTranslateAnimation2 = new TranslateAnimation(0, star2TransX, 0, star2TransY);
        mTranslateAnimation2.setDuration(400);
        // Offsets of 200, 400, 600 and 800 ms stagger the stars. The last one lands at about 1200
        // ms and its pulse ends near 1300 ms.
        mTranslateAnimation2.setStartOffset(200);
        mTranslateAnimation2.setInterpolator(new AnticipateInterpolator());
        bindingView.commitrecordStar2.startAnimation(mTranslateAnimation2);
        mTranslateAnimation2.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.commitrecordStar2.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.commitrecordReceivesterBg.startAnimation(mScaleAnimation);
            }
        });
        TranslateAnimation mTranslateAnimation3 = new TranslateAnimation(0, star3TransX, 0, star3TransY);
        mTranslateAnimation3.setDuration(400);
        mTranslateAnimation3.setStartOffset(400);
        mTranslateAnimation3.setInterpolator(new AnticipateInterpolator());
        bindingView.commitrecordStar3.startAnimation(mTranslateAnimation3);
        mTranslateAnimation3.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.commitrecordStar3.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.commitrecordReceivesterBg.startAnimation(mScaleAnimation);
            }
        });
        TranslateAnimation mTranslateAnimation4 = new TranslateAnimation(0, star4TransX, 0, star4TransY);
        mTranslateAnimation4.setDuration(400);
        mTranslateAnimation4.setStartOffset(600);
        mTranslateAnimation4.setInterpolator(new AnticipateInterpolator());
        bindingView.commitrecordStar4.startAnimation(mTranslateAnimation4);
        mTranslateAnimation4.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.commitrecordStar4.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.commitrecordReceivesterBg.startAnimation(mScaleAnimation);

            }
        });
        TranslateAnimation mTranslateAnimation5 = new TranslateAnimation(0, star5TransX, 0, star5TransY);
        mTranslateAnimation5.setDuration(400);
        mTranslateAnimation5.setStartOffset(800);
        mTranslateAnimation5.setInterpolator(new AnticipateInterpolator());
        bindingView.commitrecordStar5.startAnimation(mTranslateAnimation5);
        mTranslateAnimation5.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.commitrecordStar5.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.commitrecordReceivesterBg.startAnimation(mScaleAnimation);
                // Only the fifth star's pulse has an end listener, so the overlay is hidden once,
                // about 1 s after the last pulse, roughly 2.3 s after the press.
                mScaleAnimation.setAnimationListener(new ScaleAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mHandler.sendEmptyMessageDelayed(FIRSTGONE, 1000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }


    @Override
    protected void deInitUIandEvent() {
        // Stops any recording still playing when the page is torn down, and the star sequence
        // with its last sound.
        if (mAudioPlayManager != null) {
            mAudioPlayManager.reset();
        }
        // A null token removes every pending message, so a queued STARTPLAYSOUND cannot create a
        // new player and FIRSTGONE cannot touch views after teardown. The release below comes
        // after this removal.
        mHandler.removeCallbacksAndMessages(null);
        if (star_sound != null) {
            star_sound.release();
        }
    }
}
