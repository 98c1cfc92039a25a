/*
 * Shows one graded homework result: the teacher's avatar, score and reply, a pager of item
 * pictures and texts, and buttons that play the student's recordings or the sample recordings item
 * by item. onCreate reads the lesson, homework and result ids from the Intent. initData then sends
 * three requests whose callbacks fill the shared URL, picture and share-text lists and set the
 * score. The two playback chains share currentIndex and the singleton AudioPlayManager, and move
 * the pager as each clip completes. Claiming stars runs initAnimation, the star-sound chain in
 * mHandler and, through FIRSTGONE, hides the reward overlay. The share buttons open a popup whose
 * two icons send a web page to a WeChat chat or to Moments.
 */
package io.iplay.openlive.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.CommitRecordVpAdapter;
import io.iplay.openlive.bean.LessonItemBean;
import io.iplay.openlive.bean.LessonResultBean;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.AReplyrecordBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.recordutils.AudioPlayManager;
import io.iplay.openlive.recordutils.IAudioPlayListener;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReplyRecordActivity extends BaseActivity<AReplyrecordBinding> implements View.OnClickListener {

    private static final String TAG = "ReplyRecordActivity";
    /**
     * Student recording URLs keyed by item position 0..n-1 from the work-item response; the
     * playback chain calls get(currentIndex), so the keys must stay contiguous from 0.
     */
    private Map<Integer, String> myRecordUrls;
    /**
     * Sample recording URLs, in the same item order as myRecordUrls, so index i of both refers to
     * the same pager page.
     */
    private ArrayList<String> fanyinUrls;
    /**
     * Picture URLs and, below, item texts, both in work-item order; they are handed to the pager
     * adapter, so page i matches audio entry i.
     */
    private ArrayList<String> picurls;
    private ArrayList<String> contents;
    /**
     * Created on each share click. The share_wx and share_group icons live inside this popup, so
     * they can only be clicked while it exists and is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Popup content view, inflated in initView; its two icons are wired to this activity's
     * onClick.
     */
    private View pop_share;
    /**
     * Screen-pixel offsets from each base star to the received-star counter. initCoord fills them,
     * and initAnimation uses them as translation targets.
     */
    private int star1TransX;
    private int star2TransX;
    private int star3TransX;
    private int star4TransX;
    private int star5TransX;
    private int star1TransY;
    private int star2TransY;
    private int star3TransY;
    private int star4TransY;
    private int star5TransY;
    /**
     * Relative path of the teacher's reply audio, taken from the result response; the base URL is
     * prefixed when the teacher-record button plays it.
     */
    private String teacher_record;
    private LayoutInflater inflater;
    /**
     * Index of the next item to play once the clip in progress completes. The start buttons always
     * play item 0 first, so every reset puts this back to 1, not 0.
     */
    private int currentIndex = 1;
    /**
     * Singleton player shared by the student chain, the sample chain and the teacher-record
     * button.
     */
    private AudioPlayManager mAudioPlayManager;
    /**
     * Drives the student-recording chain. onStart swaps in the animated stop button, onStop
     * restores the start button, and onComplete either queues the next item or rewinds everything.
     */
    IAudioPlayListener myrecordIAudioPlayListener = new IAudioPlayListener() {
        // Kept across onStart calls, so each start replaces the animation shown on the stop
        // button.
        private DraweeController controller;

        @Override
        public void onStart() {
            showMyRecordStop();
            // Scores below 7 share one animation; 7, 8, 9 and 10 each have their own, matching the
            // static images chosen in the result callback.
            if (score < 7) {
                controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.reply_score_6_anim).setAutoPlayAnimations(true).build();
            } else if (score == 7) {
                controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.reply_score_7_anim).setAutoPlayAnimations(true).build();
            } else if (score == 8) {
                controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.reply_score_8_anim).setAutoPlayAnimations(true).build();
            } else if (score == 9) {
                controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.reply_score_9_anim).setAutoPlayAnimations(true).build();
            } else if (score == 10) {
                controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.reply_score_10_anim).setAutoPlayAnimations(true).build();
            }

            // The animation goes on the stop view because that is the view made visible while a
            // clip plays.
            bindingView.replyMyrecordStop.setController(controller);
        }

        @Override
        public void onStop() {
            showMyRecordStart();
        }

        @Override
        public void onComplete() {
            // Trace with three items: the start click plays item 0. The first completion sees 1 <
            // 3, plays item 1, shows page 1 and sets currentIndex to 2. The second completion
            // plays item 2 and sets it to 3. The third finds 3 < 3 false and rewinds.
            LogUtils.i(TAG, "currentIndex =" + currentIndex);
            // play the next recording and move the pager along with it
            if (currentIndex < myRecordUrls.size()) {
                // The next clip reuses this same listener, so each completion queues the one after
                // it until the list runs out.
                mAudioPlayManager = AudioPlayManager.getInstance();
                mAudioPlayManager.startPlay(ReplyRecordActivity.this, myRecordUrls.get(currentIndex), myrecordIAudioPlayListener);
                bindingView.replyVp.setCurrentItem(currentIndex);
                // Incremented only after the clip and page for the current index are started, so
                // the value always points one past the item now playing.
                currentIndex = currentIndex + 1;
            } else {
                // End of list: stop the player, point currentIndex back at 1 for the next run that
                // starts at item 0, return the pager to its first page and show the start button
                // again.
                mAudioPlayManager.reset();
                currentIndex = 1;
                bindingView.replyVp.setCurrentItem(0);
                showMyRecordStart();
            }
        }
    };
    /**
     * Drives the sample-recording chain. It walks fanyinUrls with the same shared currentIndex and
     * pager as the student chain, and toggles the sample buttons instead.
     */
    IAudioPlayListener fanyinIAudioPlayListener = new IAudioPlayListener() {

        @Override
        public void onStart() {
            showFanyinStop();
            // A single animation is used for every score, unlike the student button.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri("res:///" + R.mipmap.reply_sample_anim).setAutoPlayAnimations(true).build();
            bindingView.replyFanyinStop.setController(controller);
        }

        @Override
        public void onStop() {
            showFanyinStart();
        }

        @Override
        public void onComplete() {
            // The start button is restored before deciding, so between clips the sample controls
            // briefly show the idle state and the other pair becomes clickable.
            showFanyinStart();
            // Same stepping as the student chain: play item currentIndex, show its page, then move
            // one step on.
            if (currentIndex < fanyinUrls.size()) {
                mAudioPlayManager = AudioPlayManager.getInstance();
                mAudioPlayManager.startPlay(ReplyRecordActivity.this, fanyinUrls.get(currentIndex), fanyinIAudioPlayListener);
                bindingView.replyVp.setCurrentItem(currentIndex);
                currentIndex = currentIndex + 1;
            } else {
                mAudioPlayManager.reset();
                currentIndex = 1;
                bindingView.replyVp.setCurrentItem(0);
                showMyRecordStart();
            }
        }
    };
    /**
     * Filled from the Intent extra under the key spelled "lesssonid"; the key must match what the
     * launching screen puts in.
     */
    private int lesssonid;
    private int homeworkid;
    /**
     * Identifies this result in the result and item requests, in claimStar and in the share URL.
     */
    private int homework_result_id;
    /**
     * Offsets for the four replyDouble stars, filled in initCoord. Only these four exist, unlike
     * the five base and five replySingular stars.
     */
    private int double_star4TransX;
    private int double_star1TransX;
    private int double_star2TransX;
    private int double_star3TransX;
    private int double_star4TransY;
    private int double_star1TransY;
    private int double_star2TransY;
    private int double_star3TransY;
    /**
     * The most recent player in the star-sound chain. Each step releases the previous one before
     * creating the next, and deInitUIandEvent releases the last.
     */
    private MediaPlayer star_sound;
    /**
     * Counts STARTPLAYSOUND messages handled. It is compared against score to stop the sound
     * chain.
     */
    private int starSoundNum = 0;
    /**
     * Message codes for mHandler. STARTPLAYSOUND steps the star-sound chain; FIRSTGONE hides the
     * reward overlay.
     */
    private static final int STARTPLAYSOUND = 0;
    private static final int FIRSTGONE = 1;
    /**
     * WeChat API handle, created and registered in onCreate and used by wxShare.
     */
    private IWXAPI api;
    /**
     * Offsets for the five replySingular stars, filled in initCoord.
     */
    private int singular_star1TransX;
    private int singular_star2TransX;
    private int singular_star3TransX;
    private int singular_star4TransX;
    private int singular_star5TransX;
    private int singular_star1TransY;
    private int singular_star2TransY;
    private int singular_star3TransY;
    private int singular_star4TransY;
    private int singular_star5TransY;
    /**
     * Parsed from the result response. It stays 0 until that callback runs, and it decides
     * backgrounds, extra stars, animations and how many star sounds play.
     */
    private int score;
    /**
     * Five entries each once the result callback runs; the share clicks pick random.nextInt(5),
     * indices 0 to 4, from each list on its own.
     */
    private ArrayList<String> shareTitles;
    private ArrayList<String> shareDesc;
    private Random random;
    /**
     * Created during field initialisation on the main thread, so its callbacks and delayed
     * messages run on the UI thread. This is why handleMessage can touch views directly.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case STARTPLAYSOUND:
                    // replay the star sound every 180 ms, once per earned star
                    if (starSoundNum == 0) {
                        // On the first message no earlier player exists, so one is only created.
                        star_sound = MediaPlayer.create(ReplyRecordActivity.this, R.raw.star_sound);
                        star_sound.start();
                        mHandler.sendEmptyMessageDelayed(STARTPLAYSOUND, 180);
                    } else if (starSoundNum < score) {
                        // Trace with score 3: message 1 (count 0) plays and queues one more.
                        // Messages 2 and 3 (counts 1 and 2, both below 3) restart the sound and
                        // queue again. Message 4 (count 3) matches neither branch and queues
                        // nothing. The sound plays 3 times, and always at least once.
                        star_sound.stop();
                        star_sound.release();
                        star_sound = MediaPlayer.create(ReplyRecordActivity.this, R.raw.star_sound);
                        star_sound.start();
                        mHandler.sendEmptyMessageDelayed(STARTPLAYSOUND, 180);
                    }
                    // Counted even when nothing plays, so the count only grows and the chain
                    // cannot restart.
                    starSoundNum++;
                    break;
                case FIRSTGONE:
                    bindingView.replyFirst.setVisibility(View.GONE);
                    break;
            }
            // Returning false also passes the message to the Handler's own handleMessage, which
            // does nothing in a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_replyrecord);
        // A missing extra reads as 0, and that 0 is sent to the server as the id.
        lesssonid = getIntent().getIntExtra("lesssonid", 0);
        homeworkid = getIntent().getIntExtra("homeworkid", 0);
        homework_result_id = getIntent().getIntExtra("homework_result_id", 0);
        mAudioPlayManager = AudioPlayManager.getInstance();
        // Passing true asks the SDK to check the app signature. registerApp must run before
        // wxShare calls sendReq.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);
        random = new Random();

        // The loading state stays until the work-item callback calls goneNetStateView, or its
        // onError shows the error view.
        showLoading();
        initView();
        initData();
    }

    /**
     * Runs again from reloadNet. Click listeners are set again and the share popup view is
     * inflated anew.
     */
    private void initView() {
        inflater = LayoutInflater.from(this);
        bindingView.replyrecordBack.setOnClickListener(this);
        bindingView.replyrecordShare.setOnClickListener(this);
        bindingView.replyrecordTeacherRecord.setOnClickListener(this);
        bindingView.replyFanyinStart.setOnClickListener(this);
        bindingView.replyFanyinStop.setOnClickListener(this);
        bindingView.replyMyrecordStart.setOnClickListener(this);
        bindingView.replyMyrecordStop.setOnClickListener(this);
        bindingView.replyGetstar.setOnClickListener(this);
        // Swiping is turned off here; the pages change only through setCurrentItem calls in the
        // playback code.
        bindingView.replyVp.setScroll(false);

        // The popup view is inflated with a null parent. The popup window gives it its size later
        // through Utils.showPopwindow.
        pop_share = inflater.inflate(R.layout.pop_share, null);
        ImageView share_wx = pop_share.findViewById(R.id.share_wx);
        ImageView share_group = pop_share.findViewById(R.id.share_group);
        share_wx.setOnClickListener(this);
        share_group.setOnClickListener(this);

        // OWNSTARNUM is a static shared with other screens, and initAnimation adds this result's
        // score to it.
        bindingView.replyReceivestertx.setText(Constant.OWNSTARNUM+"");
    }

    /**
     * getLocationOnScreen gives real positions only after layout. Window focus first arrives after
     * layout, so the offsets are computed here, and again on each later focus gain or loss.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        initCoord();
    }

    // offsets from each star to the received-star counter, used by the fly-in animations
    private void initCoord() {
        // Example: counter at (900, 120) and replyStar1 at (300, 700) give star1TransX = 600 and
        // star1TransY = -580. The translation then moves the star's top-left corner onto the
        // counter's top-left corner.
        int[] receiveStar = new int[2];
        bindingView.replyReceivesterStar.getLocationOnScreen(receiveStar);
        int receiveStarX = receiveStar[0] ;
        int receiveStarY = receiveStar[1] ;

        int[] star1 = new int[2];
        bindingView.replyStar1.getLocationOnScreen(star1);
        int star1X = star1[0] ;
        int star1Y = star1[1] ;

        int[] star2 = new int[2];
        bindingView.replyStar2.getLocationOnScreen(star2);
        int star2X = star2[0] ;
        int star2Y = star2[1] ;

        int[] star3 = new int[2];
        bindingView.replyStar3.getLocationOnScreen(star3);
        int star3X = star3[0] ;
        int star3Y = star3[1] ;

        int[] star4 = new int[2];
        bindingView.replyStar4.getLocationOnScreen(star4);
        int star4X = star4[0] ;
        int star4Y = star4[1] ;

        int[] star5 = new int[2];
        bindingView.replyStar5.getLocationOnScreen(star5);
        int star5X = star5[0] ;
        int star5Y = star5[1] ;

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

        // Same sums for the five replySingular stars, shown for odd extra counts (1, 3 or 5).
        int[] singular_star1 = new int[2];
        bindingView.replySingularStar1.getLocationOnScreen(singular_star1);
        int singular_star1X = singular_star1[0] ;
        int singular_star1Y = singular_star1[1] ;

        int[] singular_star2 = new int[2];
        bindingView.replySingularStar2.getLocationOnScreen(singular_star2);
        int singular_star2X = singular_star2[0] ;
        int singular_star2Y = singular_star2[1] ;

        int[] singular_star3 = new int[2];
        bindingView.replySingularStar3.getLocationOnScreen(singular_star3);
        int singular_star3X = singular_star3[0] ;
        int singular_star3Y = singular_star3[1] ;

        int[] singular_star4 = new int[2];
        bindingView.replySingularStar4.getLocationOnScreen(singular_star4);
        int singular_star4X = singular_star4[0] ;
        int singular_star4Y = singular_star4[1] ;

        int[] singular_star5 = new int[2];
        bindingView.replySingularStar5.getLocationOnScreen(singular_star5);
        int singular_star5X = singular_star5[0] ;
        int singular_star5Y = singular_star5[1] ;

        singular_star1TransX = receiveStarX - singular_star1X;
        singular_star1TransY = receiveStarY - singular_star1Y;

        singular_star2TransX = receiveStarX - singular_star2X;
        singular_star2TransY = receiveStarY - singular_star2Y;

        singular_star3TransX = receiveStarX - singular_star3X;
        singular_star3TransY = receiveStarY - singular_star3Y;

        singular_star4TransX = receiveStarX - singular_star4X;
        singular_star4TransY = receiveStarY - singular_star4Y;

        singular_star5TransX = receiveStarX - singular_star5X;
        singular_star5TransY = receiveStarY - singular_star5Y;

        // Same sums for the four replyDouble stars, shown for even extra counts (2 or 4).
        int[] double_star1 = new int[2];
        bindingView.replyDoubleStar1.getLocationOnScreen(double_star1);
        int double_star1X = double_star1[0] ;
        int double_star1Y = double_star1[1] ;

        int[] double_star2 = new int[2];
        bindingView.replyDoubleStar2.getLocationOnScreen(double_star2);
        int double_star2X = double_star2[0] ;
        int double_star2Y = double_star2[1] ;

        int[] double_star3 = new int[2];
        bindingView.replyDoubleStar3.getLocationOnScreen(double_star3);
        int double_star3X = double_star3[0] ;
        int double_star3Y = double_star3[1] ;

        int[] double_star4 = new int[2];
        bindingView.replyDoubleStar4.getLocationOnScreen(double_star4);
        int double_star4X = double_star4[0] ;
        int double_star4Y = double_star4[1] ;

        double_star1TransX = receiveStarX - double_star1X;
        double_star1TransY = receiveStarY - double_star1Y;

        double_star2TransX = receiveStarX - double_star2X;
        double_star2TransY = receiveStarY - double_star2Y;

        double_star3TransX = receiveStarX - double_star3X;
        double_star3TransY = receiveStarY - double_star3Y;

        double_star4TransX = receiveStarX - double_star4X;
        double_star4TransY = receiveStarY - double_star4Y;
    }

    /**
     * Starts three independent requests whose callbacks may arrive in any order. Only the
     * work-item request clears loading or shows an error.
     */
    private void initData() {
        // New collections on every call, so a reload through reloadNet does not append to lists
        // from an earlier attempt.
        myRecordUrls = new HashMap<Integer, String>();
        fanyinUrls = new ArrayList<String>();
        picurls = new ArrayList<String>();
        contents = new ArrayList<String>();
        shareTitles = new ArrayList<String>();
        shareDesc = new ArrayList<String>();

        // Ids travel as strings; only the title is used from this response, and an empty title
        // clears the label.
        RetrofitClient.getService().getLesson(lesssonid+"",homeworkid+"")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<LessonItemBean>() {
                    @Override
                    public void onNext(LessonItemBean lessonItemBean) {
                        super.onNext(lessonItemBean);

                        String lesson_name = lessonItemBean.getTitle();
                        if (!TextUtils.isEmpty(lesson_name)){
                            bindingView.replyrecordTitle.setText(lesson_name);
                        }else {
                            bindingView.replyrecordTitle.setText("");
                        }
                    }
                });

        // The result response gives the score, teacher info and cashed-star flag. It builds the
        // share texts and sets the score-dependent images.
        RetrofitClient.getService().getHomeWorkResult(lesssonid+"",homeworkid+"",homework_result_id+"")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<LessonResultBean>() {
                    @Override
                    public void onNext(LessonResultBean lessonResultBean) {
                        super.onNext(lessonResultBean);

                        String teachericon = lessonResultBean.getTeacher_head_img_url2();
                        // The score is turned into a string for display and then parsed back into
                        // the int field below.
                        String grade = lessonResultBean.getScore() +"";
                        String studentName = lessonResultBean.getStudent_name();
                        String teacherName = lessonResultBean.getTeacher_name();

                        int cashed_star = lessonResultBean.getCashed_star();

                        teacher_record = lessonResultBean.getTeacher_reply_audio_url();

                        String teacher_tx = lessonResultBean.getTeacher_reply_text();
                        final String teacher_name = lessonResultBean.getTeacher_name();

                        // Exactly five titles and five descriptions are added, which matches the
                        // nextInt(5) range used by the share clicks.
                        shareTitles.add(studentName+"的自然拼读作业");
                        shareTitles.add(studentName+"宝宝的英文阅读日记");
                        shareTitles.add(studentName+"宝宝的英文小剧场");
                        shareTitles.add("打卡every day!");
                        shareTitles.add("绘玩亲子读书time");
                        shareDesc.add("每天打卡！我家宝宝又进步啦");
                        shareDesc.add(studentName+"的英语作业又被老师表扬啦！");
                        shareDesc.add("我家宝宝在学习自然拼读，你也来听听！");
                        shareDesc.add("晒娃，当然是因为觉得我家孩子最棒啦。");
                        shareDesc.add(teacherName+"老师为"+studentName+"宝宝的跟读作业打出了"+grade+"的高分！");

                        if (!TextUtils.isEmpty(teachericon)) {
                            bindingView.replyrecordTrachericon.setImageURI(Uri.parse(teachericon));
                        } else {
                            bindingView.replyrecordTrachericon.setImageURI("res:///" + R.mipmap.default_teacher_avatar);
                        }

                        if (!TextUtils.isEmpty(grade)) {
                            bindingView.replyrecordGrade.setText(grade);
                        } else {
                            bindingView.replyrecordGrade.setText("10");
                        }

                        score = Integer.parseInt(grade);

                        // stars not cashed yet: show the reward overlay
                        if (cashed_star == 0){
                            bindingView.replyFirst.setVisibility(View.VISIBLE);
                            bindingView.replyGrade.setText(grade);
                            // One-off reward sound; its completion listener releases it, so no
                            // field holds it.
                            MediaPlayer mediaPlayer = MediaPlayer.create(ReplyRecordActivity.this,R.raw.reply_first_sound);
                            mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });

                            // The five base stars are always animated, so the extras make the
                            // flying count equal the score for 6 to 10. Score 8, for example,
                            // shows replySingular 2 to 4 for 5 + 3 = 8 stars, and score 9 shows
                            // all four replyDouble stars for 5 + 4 = 9.
                            if (score <= 5) {
                                bindingView.replyBg.setBackgroundResource(R.mipmap.bg6);

                            } else if (score == 6) {
                                bindingView.replyBg.setBackgroundResource(R.mipmap.bg6);
                                bindingView.replySingularStar3.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar3.setVisibility(View.VISIBLE);
                            } else if (score == 7) {
                                bindingView.replyBg.setBackgroundResource(R.mipmap.bg7);
                                bindingView.replyDoubleStar2.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleEmptystar2.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleStar3.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleEmptystar3.setVisibility(View.VISIBLE);
                            } else if (score == 8) {
                                bindingView.replyBg.setBackgroundResource(R.mipmap.bg8);
                                bindingView.replySingularStar2.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar2.setVisibility(View.VISIBLE);
                                bindingView.replySingularStar3.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar3.setVisibility(View.VISIBLE);
                                bindingView.replySingularStar4.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar4.setVisibility(View.VISIBLE);
                            } else if (score == 9) {
                                bindingView.replyBg.setBackgroundResource(R.mipmap.bg9);
                                bindingView.replyDoubleStar1.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleEmptystar1.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleStar2.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleEmptystar2.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleStar3.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleEmptystar3.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleStar4.setVisibility(View.VISIBLE);
                                bindingView.replyDoubleEmptystar4.setVisibility(View.VISIBLE);
                            } else if (score == 10) {
                                bindingView.replyBg.setBackgroundResource(R.mipmap.bg10);
                                bindingView.replySingularStar1.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar1.setVisibility(View.VISIBLE);
                                bindingView.replySingularStar2.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar2.setVisibility(View.VISIBLE);
                                bindingView.replySingularStar3.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar3.setVisibility(View.VISIBLE);
                                bindingView.replySingularStar4.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar4.setVisibility(View.VISIBLE);
                                bindingView.replySingularStar5.setVisibility(View.VISIBLE);
                                bindingView.replySingularEmptystar5.setVisibility(View.VISIBLE);
                            }
                        }

                        // This runs whether or not the stars were already cashed, so the play
                        // button image and grade badge always follow the score: one image for
                        // below 7, and one each for 7 to 10.
                        if (score < 7) {
                            bindingView.replyMyrecordStart.setImageResource(R.mipmap.png6);
                            bindingView.replyrecordGrade.setBackgroundResource(R.drawable.bg_score6);

                        }else if (score == 7) {
                            bindingView.replyMyrecordStart.setImageResource(R.mipmap.png7);
                            bindingView.replyrecordGrade.setBackgroundResource(R.drawable.bg_score7);

                        } else if (score == 8) {
                            bindingView.replyMyrecordStart.setImageResource(R.mipmap.png8);
                            bindingView.replyrecordGrade.setBackgroundResource(R.drawable.bg_score8);

                        } else if (score == 9) {
                            bindingView.replyMyrecordStart.setImageResource(R.mipmap.png9);
                            bindingView.replyrecordGrade.setBackgroundResource(R.drawable.bg_score9);

                        } else if (score == 10) {
                            bindingView.replyMyrecordStart.setImageResource(R.mipmap.png10);
                            bindingView.replyrecordGrade.setBackgroundResource(R.drawable.bg_score10);
                        }

                        if (!TextUtils.isEmpty(teacher_name)) {
                            bindingView.replyrecordTeachername.setText(teacher_name + "老师的评语:");
                        }

                        // The teacher-record button appears only when the response carries an
                        // audio path.
                        if (!TextUtils.isEmpty(teacher_record)) {
                            bindingView.replyrecordTeacherRecord.setVisibility(View.VISIBLE);
                        }

                        if (!TextUtils.isEmpty(teacher_tx)) {
                            bindingView.replyrecordTeacherTx.setText(teacher_tx);
                        }
                    }
                });

        // Each work item adds its picture, text, student audio and sample audio at the same
        // position in the four collections.
        RetrofitClient.getService().getWorkItemResult(lesssonid+"",homeworkid+"",homework_result_id+"")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<List<WorkItemResultBean>>() {
                    @Override
                    public void onNext(List<WorkItemResultBean> workItemResultBeen) {
                        super.onNext(workItemResultBeen);

                            for (int i = 0; i < workItemResultBeen.size(); i++) {
                                String picurlUrl = workItemResultBeen.get(i).getPic_url();
                                String content = workItemResultBeen.get(i).getText();
                                // Both audio paths come back relative and get the configured base
                                // URL prefixed, so the chains can pass them straight to the
                                // player.
                                String myRecordUrl = KConfig.getBaseUrl() + workItemResultBeen.get(i).getStudent_audio_url();
                                String fanyinUrl = KConfig.getBaseUrl() + workItemResultBeen.get(i).getAudio_url();

                                picurls.add(picurlUrl);
                                contents.add(content);
                                myRecordUrls.put(i,myRecordUrl);
                                fanyinUrls.add(fanyinUrl);
                            }

                            // The adapter receives the picture and text lists in item order, so
                            // page i is the one the chains select while audio i plays.
                            CommitRecordVpAdapter adapter = new CommitRecordVpAdapter(ReplyRecordActivity.this,picurls,contents);
                            bindingView.replyVp.setAdapter(adapter);

                            // The loading state is removed only once the pager has content.
                            goneNetStateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The error view is shown; retrying it goes through reloadNet.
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

    /**
     * Idle state for the student controls: the start view is shown and the sample controls are
     * made clickable again.
     */
    private void showMyRecordStart(){
        bindingView.replyMyrecordStart.setVisibility(View.VISIBLE);
        bindingView.replyMyrecordStop.setVisibility(View.INVISIBLE);
        bindingView.replyFanyinStart.setClickable(true);
        bindingView.replyFanyinStop.setClickable(true);
    }

    /**
     * Playing state for the student controls. The sample buttons are made unclickable so the two
     * chains cannot both drive currentIndex.
     */
    private void showMyRecordStop(){
        bindingView.replyMyrecordStart.setVisibility(View.INVISIBLE);
        bindingView.replyMyrecordStop.setVisibility(View.VISIBLE);
        bindingView.replyFanyinStart.setClickable(false);
        bindingView.replyFanyinStop.setClickable(false);
    }

    /**
     * Idle state for the sample controls; the student buttons are made clickable again.
     */
    private void showFanyinStart(){
        bindingView.replyFanyinStart.setVisibility(View.VISIBLE);
        bindingView.replyFanyinStop.setVisibility(View.INVISIBLE);
        bindingView.replyMyrecordStart.setClickable(true);
        bindingView.replyMyrecordStop.setClickable(true);
    }

    /**
     * Playing state for the sample controls. It locks the student buttons for the same
     * shared-index reason.
     */
    private void showFanyinStop(){
        bindingView.replyFanyinStart.setVisibility(View.INVISIBLE);
        bindingView.replyFanyinStop.setVisibility(View.VISIBLE);
        bindingView.replyMyrecordStart.setClickable(false);
        bindingView.replyMyrecordStop.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replyrecord_back:
                finish();
                break;
            // Share opens the popup. The popup's own icons later dismiss it and call wxShare.
            case R.id.replyrecord_share:
                // Nothing to share until the homework-result callback has filled the titles.
                if (shareTitles.isEmpty()) {
                    break;
                }
                // Playback is reset before the share popup opens, so no chain keeps running behind
                // it, and the next start begins again at item 0.
                mAudioPlayManager.reset();
                currentIndex = 1;
                bindingView.replyVp.setCurrentItem(0);
                popupWindow = Utils.showPopwindow(pop_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.showAtLocation((View) findViewById(R.id.reply), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.replyrecord_teacher_record:
                // The teacher's reply plays through the shared manager with a listener that does
                // nothing, so currentIndex, the pager and the play/stop buttons are left
                // untouched.
                mAudioPlayManager.startPlay(ReplyRecordActivity.this, KConfig.getBaseUrl() + teacher_record, new IAudioPlayListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            // Stop for the student chain. It resets the player and rewinds the index and pager the
            // same way the end of the chain does.
            case R.id.reply_myrecord_stop:
                mAudioPlayManager.reset();
                currentIndex = 1;
                bindingView.replyVp.setCurrentItem(0);
                break;
            case R.id.reply_myrecord_start:
                // A run always starts at item 0; onComplete then carries on from currentIndex,
                // which each reset leaves at 1.
                mAudioPlayManager.startPlay(ReplyRecordActivity.this, myRecordUrls.get(0), myrecordIAudioPlayListener);
                break;

            case R.id.reply_fanyin_stop:
                mAudioPlayManager.reset();
                currentIndex = 1;
                bindingView.replyVp.setCurrentItem(0);
                break;
            case R.id.reply_fanyin_start:
                // The sample chain starts the same way, from item 0, with its own listener.
                mAudioPlayManager.startPlay(ReplyRecordActivity.this, fanyinUrls.get(0), fanyinIAudioPlayListener);
                break;
            case R.id.reply_getstar:

                // The server must accept the claim before anything changes on screen.
                RetrofitClient.getService().claimStar(homework_result_id+"")
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new BaseSubscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);

                                // The fly-in animation and the star-sound chain start together.
                                // The button is then locked and shows the claimed image, so the
                                // same result cannot be claimed twice from this screen.
                                initAnimation();
                                mHandler.sendEmptyMessage(STARTPLAYSOUND);

                                bindingView.replyGetstar.setClickable(false);
                                bindingView.replyGetstar.setImageResource(R.mipmap.getedstar);
                            }

                            @Override
                            public void onFail(ApiException e) {
                                super.onFail(e);

                                // On failure a toast is shown and the screen closes.
                                Utils.showShort(ReplyRecordActivity.this,"重新领取吧");
                                finish();
                            }
                        });

                break;
            case R.id.share_wx:
                // The share page URL carries the lesson, homework and result ids as query
                // parameters.
                String url1 = KConfig.getBaseUrl()+"static_page/sharePage/homework/index.html?lesson="+lesssonid+"&homework="+homeworkid+"&result="+homework_result_id+"&school_sid=iplayabc";
                popupWindow.dismiss();
                // Flag 0 sends to a single chat; a random title and a random description are
                // chosen on their own.
                wxShare(0,url1,shareTitles.get(random.nextInt(5)),shareDesc.get(random.nextInt(5)));
                break;
            case R.id.share_group:
                String url2 = KConfig.getBaseUrl()+"static_page/sharePage/homework/index.html?lesson="+lesssonid+"&homework="+homeworkid+"&result="+homework_result_id+"&school_sid=iplayabc";
                popupWindow.dismiss();
                // Flag 1 posts to Moments, with the same URL and random text choice.
                wxShare(1,url2,shareTitles.get(random.nextInt(5)),shareDesc.get(random.nextInt(5)));
                break;
        }
    }

    /**
     * Runs once after a successful claim. It raises the shared star total, flies the five base
     * stars to the counter and then the score-dependent extras, and schedules the overlay hide
     * after the last star.
     */
    private void initAnimation() {

        // The counter text is updated at once, before any star has arrived.
        Constant.OWNSTARNUM += score;

        bindingView.replyReceivestertx.setText(Constant.OWNSTARNUM+"");

        // Each base star takes 400 ms. The AnticipateInterpolator pulls it back slightly before it
        // shoots toward the counter.
        TranslateAnimation mTranslateAnimation1 = new TranslateAnimation(0, star1TransX, 0, star1TransY);
        mTranslateAnimation1.setDuration(400);
        mTranslateAnimation1.setInterpolator(new AnticipateInterpolator());
        bindingView.replyStar1.startAnimation(mTranslateAnimation1);
        // The listener is attached after startAnimation; this works because the animation only
        // runs and fires callbacks on later frames of the same UI thread.
        mTranslateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation does not keep its end position, so the star is hidden here;
                // otherwise it would jump back to where it started.
                bindingView.replyStar1.setVisibility(View.INVISIBLE);
                // Each arrival pulses the counter background from 70% to full size around its
                // centre for 100 ms.
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation mTranslateAnimation2 = new TranslateAnimation(0, star2TransX, 0, star2TransY);
        mTranslateAnimation2.setDuration(400);
        // Base stars are staggered 200 ms apart, at 0, 200, 400, 600 and 800 ms.
        mTranslateAnimation2.setStartOffset(200);
        mTranslateAnimation2.setInterpolator(new AnticipateInterpolator());
        bindingView.replyStar2.startAnimation(mTranslateAnimation2);
        mTranslateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyStar2.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation mTranslateAnimation3 = new TranslateAnimation(0, star3TransX, 0, star3TransY);
        mTranslateAnimation3.setDuration(400);
        mTranslateAnimation3.setStartOffset(400);
        mTranslateAnimation3.setInterpolator(new AnticipateInterpolator());
        bindingView.replyStar3.startAnimation(mTranslateAnimation3);
        mTranslateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyStar3.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation mTranslateAnimation4 = new TranslateAnimation(0, star4TransX, 0, star4TransY);
        mTranslateAnimation4.setDuration(400);
        mTranslateAnimation4.setStartOffset(600);
        mTranslateAnimation4.setInterpolator(new AnticipateInterpolator());
        bindingView.replyStar4.startAnimation(mTranslateAnimation4);
        mTranslateAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyStar4.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation mTranslateAnimation5 = new TranslateAnimation(0, star5TransX, 0, star5TransY);
        mTranslateAnimation5.setDuration(400);
        // The last base star starts at 800 ms and lands at 1200 ms. Its pulse ends at 1300 ms, so
        // for scores up to 5 the overlay hides at about 2300 ms.
        mTranslateAnimation5.setStartOffset(800);
        mTranslateAnimation5.setInterpolator(new AnticipateInterpolator());
        bindingView.replyStar5.startAnimation(mTranslateAnimation5);
        mTranslateAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyStar5.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // For scores up to 5 the overlay is hidden 1000 ms after the fifth base
                        // star's pulse. For higher scores, the last extra star of that score
                        // schedules the hiding instead.
                        if (score <=5){
                            mHandler.sendEmptyMessageDelayed(FIRSTGONE,1000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Extras start at 1000 ms, 200 ms apart. With score 10 the fifth starts at 1800 ms, lands
        // at 2200, ends its pulse at 2300, and the overlay hides at about 3300 ms.
        if (score == 6) {
            showSingularThird(1000);
        }

        if (score == 7) {
            showDoubleSecond(1000);
            showDoubleThird(1200);
        }

        if (score == 8) {
            showSingularSecond(1000);
            showSingularThird(1200);
            showSingularFourth(1400);
        }

        if (score == 9) {
            showDoubleFirst(1000);
            showDoubleSecond(1200);
            showDoubleThird(1400);
            showDoubleFourth(1600);
        }

        if (score == 10) {

            showSingularFirst(1000);
            showSingularSecond(1200);
            showSingularThird(1400);
            showSingularFourth(1600);
            showSingularFifth(1800);
        }
    }

    /**
     * Flies replySingular star 1 using the offsets from initCoord, starting after startTime ms. It
     * is used only by score 10 and never schedules the hide.
     */
    private void showSingularFirst(int startTime) {
        TranslateAnimation singularAnimation = new TranslateAnimation(0, singular_star1TransX, 0, singular_star1TransY);
        singularAnimation.setDuration(400);
        singularAnimation.setStartOffset(startTime);
        singularAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replySingularStar1.startAnimation(singularAnimation);
        singularAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replySingularStar1.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replySingular star 2; used by scores 8 and 10, neither of which ends on this star, so
     * no hide is scheduled here.
     */
    private void showSingularSecond(int startTime) {
        TranslateAnimation singularAnimation = new TranslateAnimation(0, singular_star2TransX, 0, singular_star2TransY);
        singularAnimation.setDuration(400);
        singularAnimation.setStartOffset(startTime);
        singularAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replySingularStar2.startAnimation(singularAnimation);
        singularAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replySingularStar2.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replySingular star 3; used by scores 6, 8 and 10. Only for 6 is it the last extra, so
     * only then does its pulse schedule the hide.
     */
    private void showSingularThird(int startTime) {
        TranslateAnimation singularAnimation = new TranslateAnimation(0, singular_star3TransX, 0, singular_star3TransY);
        singularAnimation.setDuration(400);
        singularAnimation.setStartOffset(startTime);
        singularAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replySingularStar3.startAnimation(singularAnimation);
        singularAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replySingularStar3.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Scores 8 and 10 let their later stars schedule the hide instead.
                        if (score == 6) {
                            mHandler.sendEmptyMessageDelayed(FIRSTGONE, 1000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replySingular star 4; for score 8 it is the last extra, and for 10 the fifth star
     * follows it.
     */
    private void showSingularFourth(int startTime) {
        TranslateAnimation singularAnimation = new TranslateAnimation(0, singular_star4TransX, 0, singular_star4TransY);
        singularAnimation.setDuration(400);
        singularAnimation.setStartOffset(startTime);
        singularAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replySingularStar4.startAnimation(singularAnimation);
        singularAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replySingularStar4.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Score 8 hides the overlay here, 1000 ms after this star's pulse ends
                        // (about 2500 ms in).
                        if (score == 8) {
                            mHandler.sendEmptyMessageDelayed(FIRSTGONE, 1000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replySingular star 5, used only by score 10 and always the last star of that score.
     */
    private void showSingularFifth(int startTime) {
        TranslateAnimation singularAnimation = new TranslateAnimation(0, singular_star5TransX, 0, singular_star5TransY);
        singularAnimation.setDuration(400);
        singularAnimation.setStartOffset(startTime);
        singularAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replySingularStar5.startAnimation(singularAnimation);
        singularAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replySingularStar5.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (score == 10) {
                            mHandler.sendEmptyMessageDelayed(FIRSTGONE, 1000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replyDouble star 1, used only by score 9; it never schedules the hide.
     */
    private void showDoubleFirst(int startTime) {
        TranslateAnimation doubleAnimation = new TranslateAnimation(0, double_star1TransX, 0, double_star1TransY);
        doubleAnimation.setDuration(400);
        doubleAnimation.setStartOffset(startTime);
        doubleAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replyDoubleStar1.startAnimation(doubleAnimation);
        doubleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyDoubleStar1.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replyDouble star 2; used by scores 7 and 9, and neither ends on it.
     */
    private void showDoubleSecond(int startTime) {
        TranslateAnimation doubleAnimation = new TranslateAnimation(0, double_star2TransX, 0, double_star2TransY);
        doubleAnimation.setDuration(400);
        doubleAnimation.setStartOffset(startTime);
        doubleAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replyDoubleStar2.startAnimation(doubleAnimation);
        doubleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyDoubleStar2.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replyDouble star 3; it is the last extra for score 7 but not for 9.
     */
    private void showDoubleThird(int startTime) {
        TranslateAnimation doubleAnimation = new TranslateAnimation(0, double_star3TransX, 0, double_star3TransY);
        doubleAnimation.setDuration(400);
        doubleAnimation.setStartOffset(startTime);
        doubleAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replyDoubleStar3.startAnimation(doubleAnimation);
        doubleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyDoubleStar3.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // For score 7 this star lands at 1600 ms and its pulse ends at 1700, so
                        // the overlay hides at about 2700 ms.
                        if (score == 7) {
                            mHandler.sendEmptyMessageDelayed(FIRSTGONE, 1000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Flies replyDouble star 4, the last extra for score 9; the hide follows its pulse.
     */
    private void showDoubleFourth(int startTime) {
        TranslateAnimation doubleAnimation = new TranslateAnimation(0, double_star4TransX, 0, double_star4TransY);
        doubleAnimation.setDuration(400);
        doubleAnimation.setStartOffset(startTime);
        doubleAnimation.setInterpolator(new AnticipateInterpolator());
        bindingView.replyDoubleStar4.startAnimation(doubleAnimation);
        doubleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bindingView.replyDoubleStar4.setVisibility(View.INVISIBLE);
                ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mScaleAnimation.setDuration(100);
                bindingView.replyReceivesterBg.startAnimation(mScaleAnimation);

                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (score == 9) {
                            mHandler.sendEmptyMessageDelayed(FIRSTGONE, 1000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Sends a web-page share through the API registered in onCreate: a flag of 0 targets a chat,
     * and any other value targets Moments.
     */
    public void wxShare(int flag, String url, String title, String description) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = title;
    msg.description = description;
    // The thumbnail is decoded from a bundled image on each share; setThumbImage places it in the
    // message.
    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shareicon);

    msg.setThumbImage(thumb);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the transaction tag that labels this request.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = (flag == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
    api.sendReq(req);
}

    /**
     * Cleanup when the screen is torn down: it stops shared playback so no chain goes on driving
     * this screen's views.
     */
    @Override
    protected void deInitUIandEvent() {
        if (mAudioPlayManager!=null){
            mAudioPlayManager.reset();
        }
        // The star sound chain ends here too, and its last player is released.
        mHandler.removeCallbacksAndMessages(null);
        // Null until the first STARTPLAYSOUND message, which runs only after a successful claim.
        if (star_sound!=null){
            star_sound.release();
        }
    }
}
