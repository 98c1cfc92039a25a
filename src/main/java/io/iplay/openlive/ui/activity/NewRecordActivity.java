/*
 * Runs a homework screen for one lesson. Each page of a ViewPager shows a picture and text with a
 * reference audio clip, and the student records, replays and uploads one MP3 take per page.
 * Loading runs createRecord only when no result id was passed, then getRecordDetail; that call
 * fills parallel lists and index-keyed maps, which the pager, the dot strip and every control read
 * through currentIndex. Playback and recording report progress through mHandler, which reposts its
 * own messages every 100 ms to count down. A finished take is uploaded from one fixed cache file
 * one second after the recorder stops. Each playback or recording mode has a lock/unlock method
 * pair that toggles the other controls, and the upload callbacks re-enable swiping and the record
 * button.
 */
package io.iplay.openlive.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.czt.mp3recorder.MP3Recorder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.RecordVpAdapter;
import io.iplay.openlive.bean.CreateWorkBean;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.bean.LessonItemBean;
import io.iplay.openlive.bean.UploadBean;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.ARecordBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.recordutils.AudioPlayManager;
import io.iplay.openlive.recordutils.IAudioPlayListener;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity whose views are reached through the ARecordBinding held in bindingView, and which
 * handles every button click itself in onClick.
 */
public class NewRecordActivity extends BaseActivity<ARecordBinding> implements View.OnClickListener {

    public static final String TAG = "NewRecordActivity";
    private LinearLayout dotCont;
    private LinearLayout currentCout;
    private MP3Recorder mRecorder;
    private RecordVpAdapter vpadapter;

    private AudioPlayManager mAudioPlayManager;

    /**
     * Message codes for mHandler: 2 and 3 are 100 ms countdown ticks for playback and recording, 4
     * uploads the saved take and 5 starts the play-all chain.
     */
    public static final int SHOWMYRECORD = 1;
    private static final int STARTPLAYMYRECORD = 2;
    private static final int STARTRECORDING = 3;
    private static final int  UPLOADRECORD= 4;
    private static final int PLAYALLFANYIN = 5;

    /**
     * Ids read from the launching Intent; homework_result_id 0 means no result exists yet, and
     * createRecord replaces it with the server's insert id.
     */
    private int lesssonid;
    private int homeworkid;
    private int homework_result_id;
    private int currentIndex;//当前item条目
    /**
     * Next index the play-all chain starts in onComplete; it begins at 1 because PLAYALLFANYIN
     * plays index 0 itself, and it is set back to 1 when the chain runs out or is stopped by the
     * button.
     */
    private int currentFanyinIndex = 1;
    /**
     * Per-page data filled in server order by getRecordDetail: fanyinUrls holds complete URLs,
     * while myRecordUrls maps each page index to the student's relative path, empty when the page
     * has no take.
     */
    private ArrayList<String> fanyinUrls;
    private Map<Integer,String> myRecordUrls;
    /**
     * Length of each page's take as returned by getAudioTime, treated as milliseconds by the
     * countdown; 0 for pages without a take.
     */
    private Map<Integer,Integer> myRecordTimes;
    private ArrayList picurls;
    private ArrayList contents;
    /**
     * Server item id per page, sent after an upload so the take is tied to the right item.
     */
    private ArrayList<Integer> itemIds;
    /**
     * Set to false as soon as one page lacks a take; the submit button is made visible only when
     * it stays true.
     */
    private boolean isShowCommit=true;
    /**
     * Both recording counters start at 30000 and drop by 100 per tick: currentRecordTime feeds the
     * progress bar, recordingMaxTime the seconds label and the end test.
     */
    private int currentRecordTime;
    private int recordingMaxTime;
    /**
     * Same pair for replaying a take, started from the page's stored length.
     */
    private int myRecordMaxtime;
    private int currentMyRecordTime;
    /**
     * Sizes chosen by the last initDot call; the strip's touch listener maps a finger position to
     * a page with them, so they must match the drawn dots.
     */
    private int dotWidth;
    private int lineWidth;
    private int dotContainerWidth;
    /**
     * Page to open after a reload asked for by a RECORD_INDEX event; -1 leaves the pager on its
     * first page.
     */
    private int tabIndex =-1;
    /**
     * Name of the single take file in the cache dir; every new recording overwrites it, and
     * UPLOADRECORD reads the same path.
     */
    private String audioName;
    private DecimalFormat df;

    /**
     * Bound to the thread that builds the activity; the two countdown cases repost themselves
     * every 100 ms, and their loops end only through the below-zero test or removeMessages.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case SHOWMYRECORD:
                    // Picks the my-record panel for the current page: playable when its stored
                    // path is non-empty, otherwise the no-recording state.
                    if(!TextUtils.isEmpty(myRecordUrls.get(currentIndex))){
                        showMyRecordStart();
                    }else {
                        showMyRecordNo();
                    }
                    break;
                case PLAYALLFANYIN:
                    // Moves to the first page before playing its clip so the shown page matches
                    // the audio; onComplete advances both from there.
                    bindingView.recordVp.setCurrentItem(0);
                    mAudioPlayManager.startPlay(NewRecordActivity.this, fanyinUrls.get(0), iAudioPlayListener);
                    break;
                case STARTPLAYMYRECORD:
                    // Example: a 2500 ms take shows 2 秒 after the first tick (2400/1000), switches
                    // to the fixed 1 秒 label once 1000 or less remains, and stops playback on the
                    // tick that takes it to -100.
                    currentMyRecordTime = (currentMyRecordTime-100);
                    myRecordMaxtime = myRecordMaxtime-100;
                        if(myRecordMaxtime<0){
                            mAudioPlayManager.stopPlay();
                            mHandler.removeMessages(STARTPLAYMYRECORD);
                        }else if(myRecordMaxtime>1000){
                            bindingView.recordMyrecordProgress.setProgress(currentMyRecordTime);
                            bindingView.recordMyrecordProgress.setText(myRecordMaxtime/1000+" 秒");
                            mHandler.sendEmptyMessageDelayed(STARTPLAYMYRECORD,100);
                        }else{
                            bindingView.recordMyrecordProgress.setProgress(currentMyRecordTime);
                            bindingView.recordMyrecordProgress.setText("1 秒");
                            mHandler.sendEmptyMessageDelayed(STARTPLAYMYRECORD,100);
                        }
                        break;
                case STARTRECORDING:
                    currentRecordTime = (currentRecordTime-100);
                    recordingMaxTime = recordingMaxTime-100;
                        // A 30000 ms take ends on the 301st tick, when the value reaches -100, so
                        // the limit is about 30.1 s; this end path runs the same steps as the stop
                        // button, including queuing the upload.
                        if(recordingMaxTime<0){
                            fanyinState(false);//录音结束 停留一秒
                            mRecorder.stop();
                            stopRecord();
                            mHandler.sendEmptyMessageDelayed(UPLOADRECORD, 1 * 1000);
                            showStartRecordSave();
                            mHandler.removeMessages(STARTRECORDING);
                        }else if(recordingMaxTime>1000){
                            bindingView.recordStartrecordProgress.setProgress(currentRecordTime);
                            bindingView.recordStartrecordProgress.setText(recordingMaxTime/1000+"秒");
                            mHandler.sendEmptyMessageDelayed(STARTRECORDING,100);
                        }else{
                            bindingView.recordStartrecordProgress.setProgress(currentRecordTime);
                            bindingView.recordStartrecordProgress.setText("1"+"秒");
                            mHandler.sendEmptyMessageDelayed(STARTRECORDING,100);
                        }
                        break;
                case UPLOADRECORD:
                    // Builds the same path the recorder was created with in initData, so the
                    // upload picks up the take just written.
                    String audioPath = getDiskCacheDir(NewRecordActivity.this) + "/" + audioName;
                    uploadRecord(audioPath);
                    break;
            }
            return false;
        }
    });
    /**
     * Scratch layout params that initView and initDot replace on every call.
     */
    private LinearLayout.LayoutParams dotlp;
    private LinearLayout.LayoutParams linelp;
    private RelativeLayout.LayoutParams dotContlp;
    private LinearLayout.LayoutParams currentCoutlp;


    /**
     * Listener shared by every clip of the play-all chain; onComplete starts the next clip with
     * this same listener, so the chain continues until the list runs out or playback is halted.
     */
    private IAudioPlayListener iAudioPlayListener = new IAudioPlayListener(){

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
            // Playback halted mid-chain: the start button returns and the controls that
            // playAllfanyin locked are unlocked.
            bindingView.recordPlayStartallfanyin.setVisibility(View.VISIBLE);
            bindingView.recordPlayStopallfanyin.setVisibility(View.GONE);
            stopAllfanyin();
        }

        @Override
        public void onComplete() {
            // With three clips: index 0 plays first, its completion plays 1 (index becomes 2),
            // then 2 (index becomes 3), and the next completion finds 3 not below 3, returns to
            // page 0 and resets to 1.
            if (currentFanyinIndex < fanyinUrls.size()) {
                    mAudioPlayManager = AudioPlayManager.getInstance();
                    mAudioPlayManager.startPlay(NewRecordActivity.this, fanyinUrls.get(currentFanyinIndex), iAudioPlayListener);
                    bindingView.recordVp.setCurrentItem(currentFanyinIndex);
                    currentFanyinIndex++;
            } else {
                bindingView.recordVp.setCurrentItem(0);
                currentFanyinIndex = 1;
                bindingView.recordPlayStartallfanyin.setVisibility(View.VISIBLE);
                bindingView.recordPlayStopallfanyin.setVisibility(View.GONE);
                stopAllfanyin();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_record);
        // Missing extras default to 0, and a zero homework_result_id makes initData create a new
        // draft result; the loading view stays until getRecordDetail hides it or shows the error
        // view.
        lesssonid = getIntent().getIntExtra("lesssonid", 0);
        homeworkid = getIntent().getIntExtra("homeworkid", 0);
        homework_result_id = getIntent().getIntExtra("homework_result_id", 0);
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        showLoading();
        initView();
        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reads the strip's measured width once the window has focus and layout has run.
        dotContainerWidth = bindingView.lineardot.getMeasuredWidth();
    }

    @Override
    protected void update(EventMessage message) {
        super.update(message);
        // A RECORD_INDEX event carries the page to open; the whole screen is rebuilt, and once the
        // items are loaded again the pager jumps to that page.
        if(message.getMsgId()==EventCode.RECORD_INDEX){
            this.tabIndex= (int) message.getObject();
            initView();
            initData();
        }
    }

    private void initView() {
        // The guide overlay appears only on the first visit: the flag is stored before it is
        // shown, and the record_ikonw button hides it.
        boolean newrocordFirst= ShareUtils.getInstance().getBoolean("newrocord_first");
        if(!newrocordFirst){
            ShareUtils.getInstance().putBoolean("newrocord_first",true);
            bindingView.newrecordFirst.setVisibility(View.VISIBLE);
        }
        // Fresh containers on each call: initDot fills dotCont (horizontal, centered) with dots
        // and lines, and currentCout (vertical) stacks the small marker over the enlarged current
        // dot.
        dotCont = new LinearLayout(this);
        dotContlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dotCont.setOrientation(LinearLayout.HORIZONTAL);
        dotContlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dotCont.setLayoutParams(dotContlp);

        currentCout = new LinearLayout(this);
        currentCoutlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        currentCout.setOrientation(LinearLayout.VERTICAL);
        currentCoutlp.gravity = Gravity.CENTER;
        currentCout.setLayoutParams(currentCoutlp);

        bindingView.recordMyrecordStart.setOnClickListener(this);
        bindingView.recordMyrecordStop.setOnClickListener(this);
        bindingView.recordStartrecordStart.setOnClickListener(this);
        bindingView.recordStartrecordStop.setOnClickListener(this);
        bindingView.recordPlayStartallfanyin.setOnClickListener(this);
        bindingView.recordPlayStopallfanyin.setOnClickListener(this);
        bindingView.recordAllmyrecord.setOnClickListener(this);
        bindingView.recordBack.setOnClickListener(this);
        bindingView.recordIkonw.setOnClickListener(this);
        bindingView.recordVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, by swipe, setCurrentItem or a dot, redraws the strip and
                // updates currentIndex, which every play, record and upload step reads.
                initDot(picurls.size(), position, myRecordUrls);
                NewRecordActivity.this.currentIndex = position;//切换页面该页面为当前页
                mHandler.sendEmptyMessage(SHOWMYRECORD);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindingView.lineardot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // x is measured from the strip's left edge. Page 0 takes 0 < x < dotWidth;
                        // a page i > 0 takes the line before it plus its dot. With dotWidth 30 and
                        // lineWidth 15, page 1 covers 30 < x < 75 and page 2 covers 75 < x < 120.
                        int currentMoveX = (int) event.getX();
                        int startMoveX = 0;
                        int endMoveX = dotWidth;
                        for (int i = 0; i < picurls.size(); i++) {
                            if (i == 0) {
                                if (startMoveX < currentMoveX && currentMoveX < endMoveX) {
                                    initDot(picurls.size(), i, myRecordUrls);
                                    bindingView.recordVp.setCurrentItem(i);
                                }
                            } else if (dotWidth * i + startMoveX+(i-1)*lineWidth < currentMoveX && currentMoveX < (lineWidth+dotWidth) * i + endMoveX) {
                                initDot(picurls.size(), i, myRecordUrls);
                                bindingView.recordVp.setCurrentItem(i);
                            }
                        }
                        break;
                }
                // Returning true for every event, ACTION_DOWN included, keeps the strip receiving
                // the rest of the gesture, so MOVE events arrive.
                return true;
            }
        });
    }

    private void initData() {
        // Every list and map is recreated, so a reload starts from empty, and isShowCommit goes
        // back to true before getRecordDetail tests each page.
        picurls = new ArrayList();
        contents = new ArrayList();
        fanyinUrls = new ArrayList<String>();
        myRecordUrls = new HashMap();
        myRecordTimes = new HashMap();
        itemIds = new ArrayList();
        isShowCommit = true;
        df = new DecimalFormat("0.00");
        mAudioPlayManager = AudioPlayManager.getInstance();
        audioName = "audio.mp3";

        // The recorder targets the fixed take file and is created again on each reload.
        mRecorder = new MP3Recorder(new File(getDiskCacheDir(this), audioName));
        //课程名字
        RetrofitClient.getService().getLesson("" + lesssonid, "" + homeworkid)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<LessonItemBean>() {
                    @Override
                    public void onNext(LessonItemBean lessonItemBean) {
                        super.onNext(lessonItemBean);
                        String lesson_name = lessonItemBean.getTitle();
                        // An empty title falls back to a placeholder label.
                        if (!TextUtils.isEmpty(lesson_name)) {
                            bindingView.recordTitle.setText(lesson_name);
                        } else {
                            bindingView.recordTitle.setText("未命名");
                        }
                    }
                });

        // Without a result id, createRecord first creates a draft and then loads the items;
        // otherwise the items of the existing result load directly.
        if(homework_result_id==0){
            //获取result_id
            createRecord();
        }else{
            getRecordDetail(homework_result_id);
        }

    }

    private void createRecord() {
        // Creates a draft result for this lesson and question; the server's insertId becomes
        // homework_result_id for later uploads and the submit screen. On failure the screen closes
        // with a retry hint.
        Map map = new HashMap();
        map.put("homework_question_id", homeworkid);
        map.put("lesson_id", lesssonid);
        map.put("status", Constant.WORK_STATUS.DRAFT);
        RetrofitClient.getService().createWork("" + lesssonid, "" + homeworkid, map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<CreateWorkBean>() {
                    @Override
                    public void onNext(CreateWorkBean createWorkBean) {
                        super.onNext(createWorkBean);
                        homework_result_id = createWorkBean.getInsertId();
                        getRecordDetail(homework_result_id);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        finish();
                        Utils.showShort(NewRecordActivity.this,"重试一下吧");
                    }
                });
    }

    /**
     * Loads the items of one result, fills the per-page lists in server order, then builds the dot
     * strip, the pager adapter and its per-page reference player, and hides the loading view; an
     * error shows the error view, from which reloadNet starts over.
     */
    public void getRecordDetail(int homework_result_id) {
        RetrofitClient.getService().getWorkItemResult("" + lesssonid, "" + homeworkid, "" + homework_result_id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<List<WorkItemResultBean>>() {
                    @Override
                    public void onNext(List<WorkItemResultBean> workItemResultBeen) {
                        super.onNext(workItemResultBeen);
                        for (int i = 0; i < workItemResultBeen.size(); i++) {
                            String picurlUrl = workItemResultBeen.get(i).getPic_url();
                            String content = workItemResultBeen.get(i).getText();
                            // Reference URLs are stored complete, while student paths stay
                            // relative: an empty relative path is what marks a page as unrecorded,
                            // and the base URL is added only when a take is played or measured.
                            String fanyinUrl = KConfig.getBaseUrl()+workItemResultBeen.get(i).getAudio_url();
                            String  myRecordUrl = workItemResultBeen.get(i).getStudent_audio_url();
                            int  homework_question_item_id = workItemResultBeen.get(i).getId();
                            LogUtils.i("BaseSubscriber","myRecordUrl = "+myRecordUrl);
                            picurls.add(picurlUrl);
                            contents.add(content);
                            fanyinUrls.add(fanyinUrl);
                            myRecordUrls.put(i, myRecordUrl);
                            int recordLength = 0;
                            if(TextUtils.isEmpty(myRecordUrl)){
                                isShowCommit = false;
                            }else{
                                // The length of an existing take is fetched while the list loads,
                                // so its playback countdown has a starting value.
                                recordLength = mAudioPlayManager.getAudioTime(KConfig.getBaseUrl()+myRecordUrl);
                            }
                            myRecordTimes.put(i,recordLength);

                            itemIds.add(homework_question_item_id);
                        }
                        if(isShowCommit){
                            bindingView.recordAllmyrecord.setVisibility(View.VISIBLE);
                        }
                        // The strip is first drawn with page 0 current; moving the pager to
                        // tabIndex later fires onPageSelected, which redraws it. SHOWMYRECORD is
                        // only queued here and is handled after this callback returns, so it reads
                        // currentIndex as set below.
                        initDot(workItemResultBeen.size(), 0, myRecordUrls);
                        mHandler.sendEmptyMessage(SHOWMYRECORD);
                        vpadapter = new RecordVpAdapter(NewRecordActivity.this,picurls, contents, fanyinUrls, mAudioPlayManager);
                        bindingView.recordVp.setPageMargin(20);
                        bindingView.recordVp.setAdapter(vpadapter);
                        if(tabIndex!=-1){
                            bindingView.recordVp.setCurrentItem(tabIndex);
                        }
                        // setAdapter shows page 0 without onPageSelected, so the index follows the page shown.
                        currentIndex = bindingView.recordVp.getCurrentItem();
                        vpadapter.setOnItemClickListener(new RecordVpAdapter.OnItemClickListener() {
                            @Override
                            public void ItemClickListener(View view, int position, final View stopRecord) {
                                // stopRecord here is the page's own stop view, shown while the
                                // clip plays and hidden again by either end callback; the clip
                                // played is the one for currentIndex.
                                stopRecord.setVisibility(View.VISIBLE);
                                playFanyin();
                                final SimpleDraweeView trumptegif = view.findViewById(R.id.recordvp_trumptegif);
                                final ImageView trumpte = view.findViewById(R.id.recordvp_trumpte);
                                final RelativeLayout playFanyin = view.findViewById(R.id.recordvp_play_fanyin);
                                final TextView whichTx = view.findViewById(R.id.recordvp_which_tx);

                                // Swaps the static trumpet icon for an animated image loaded from
                                // a resource URI, with autoplay on so it animates while the clip
                                // plays.
                                DraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setUri(Uri.parse("res:///" + R.mipmap.trumpet_anim))
                                        .setAutoPlayAnimations(true)
                                        .build();
                                trumptegif.setController(controller);

                                String fanyinUrl = fanyinUrls.get(currentIndex);
                                // Both end callbacks undo the same changes: unlock what playFanyin
                                // locked and return the page button to its idle colors.
                                mAudioPlayManager.startPlay(NewRecordActivity.this,fanyinUrl, new IAudioPlayListener() {
                                    @Override
                                    public void onStart() {
                                        trumpte.setVisibility(View.INVISIBLE);
                                        trumptegif.setVisibility(View.VISIBLE);
                                        playFanyin.setBackgroundResource(R.drawable.retc_6bdfc1);
                                        whichTx.setTextColor(getResources().getColor(R.color.color_6BDFC1));
                                    }

                                    @Override
                                    public void onStop() {
                                        LogUtils.i("BaseSubscriber","onStop");
                                        stopFanyin();
                                        stopRecord.setVisibility(View.GONE);
                                        trumpte.setVisibility(View.VISIBLE);
                                        trumptegif.setVisibility(View.INVISIBLE);
                                        playFanyin.setBackgroundResource(R.drawable.retc_50d8eb);
                                        whichTx.setTextColor(getResources().getColor(R.color.color_50d8eb));
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogUtils.i("BaseSubscriber","onComplete");
                                        stopFanyin();
                                        stopRecord.setVisibility(View.GONE);
                                        trumpte.setVisibility(View.VISIBLE);
                                        trumptegif.setVisibility(View.INVISIBLE);
                                        playFanyin.setBackgroundResource(R.drawable.retc_50d8eb);
                                        whichTx.setTextColor(getResources().getColor(R.color.color_50d8eb));
                                    }
                                });
                            }
                        });
                        goneNetStateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError();
                    }
                });
    }


    /**
     * Retry from the error view rebuilds views and data from scratch; by then homework_result_id
     * holds any draft already created, so loading goes straight to its items.
     */
    @Override
    protected void reloadNet() {
        super.reloadNet();
        initView();
        initData();
    }

    /**
     * Rebuilds the page-indicator strip with one dot per page and a 2 px line before every dot
     * after the first. The current page is drawn 1.5 times larger under a small solid marker, and
     * pages that already have a take are drawn solid; the sizes chosen are kept for the touch
     * listener.
     */
    private void initDot(int dotNums, int currentItem, Map<Integer,String> myRecordUrls) {
        // Both reused containers are detached from their parents first; Android throws if a view
        // that still has a parent is added again.
        bindingView.lineardot.removeAllViews();
        dotCont.removeAllViews();
        currentCout.removeAllViews();
        int totalWidth = bindingView.lineardot.getWidth();
        lineWidth = 15;
        dotWidth = 30;
        int currentDotWidth = (int)(1.5*dotWidth);
        if((lineWidth+dotWidth)*(dotNums-1)+currentDotWidth>totalWidth){
            dotWidth=18;//当前普通点宽
             currentDotWidth=(int)(1.5*dotWidth);//当前选中点的宽度
            lineWidth=(totalWidth-(dotWidth*(dotNums-1)+currentDotWidth))/(dotNums-1);
        }
        for (int i = 0; i < dotNums; i++) {
            if(i==0){
                View dot;
                // The first page has no line before it; when it is current, its marker and
                // enlarged dot go into currentCout.
                if (i == currentItem) {
                    dot = new View(this);
                    // The tag carries the page index that setVpIndex reads back on click.
                    dot.setTag(i);
                    dot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setVpIndex(v);
                        }
                    });
                    dot.setBackgroundResource(R.drawable.record_dot);
                    dotlp = new LinearLayout.LayoutParams(currentDotWidth, currentDotWidth);
                    dotlp.gravity = Gravity.CENTER_HORIZONTAL;
                    dotlp.bottomMargin = 15;
                    dot.setLayoutParams(dotlp);
                    View currentDot = new View(this);
                    currentDot.setBackgroundResource(R.drawable.record_soliddot);
                    LinearLayout.LayoutParams currentDotlp = new LinearLayout.LayoutParams(10, 10);
                    currentDotlp.gravity = Gravity.CENTER_HORIZONTAL;
                    currentDotlp.bottomMargin = 5;
                    currentDot.setLayoutParams(currentDotlp);
                    currentCout.addView(currentDot);
                    currentCout.addView(dot);
                    dotCont.addView(currentCout);
                } else {
                    dot = new View(this);
                    dot.setTag(i);
                    dot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setVpIndex(v);
                        }
                    });
                    dot.setBackgroundResource(R.drawable.record_dot);
                    dotlp = new LinearLayout.LayoutParams(dotWidth, dotWidth);
                    dotlp.gravity = Gravity.CENTER;
                    dot.setLayoutParams(dotlp);
                    dotCont.addView(dot);
                }
                // A non-empty stored path marks a recorded page, and the outline background is
                // replaced with the solid one.
                if(!TextUtils.isEmpty(myRecordUrls.get(i))){
                    dot.setBackgroundResource(R.drawable.record_soliddot);
                }
            }else{
                View dot;
                // For a later page the line goes in before its dot or, when the page is current,
                // before the whole marker column.
                if (i == currentItem) {
                    dot = new View(this);
                    View line = new View(this);
                    dot.setTag(i);
                    dot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setVpIndex(v);
                        }
                    });
                    dot.setBackgroundResource(R.drawable.record_dot);
                    line.setBackgroundColor(getResources().getColor(R.color.color_61d1df));
                    dotlp = new LinearLayout.LayoutParams(currentDotWidth, currentDotWidth);
                    linelp = new LinearLayout.LayoutParams(lineWidth, 2);
                    linelp.gravity = Gravity.CENTER;
                    dotlp.gravity = Gravity.CENTER;
                    dotlp.bottomMargin = 15;
                    dot.setLayoutParams(dotlp);
                    line.setLayoutParams(linelp);
                    View currentDot = new View(this);
                    currentDot.setBackgroundResource(R.drawable.record_soliddot);
                    LinearLayout.LayoutParams currentDotlp = new LinearLayout.LayoutParams(10, 10);
                    currentDotlp.gravity = Gravity.CENTER;
                    currentDotlp.bottomMargin = 5;
                    currentDot.setLayoutParams(currentDotlp);
                    currentCout.addView(currentDot);
                    currentCout.addView(dot);
                    dotCont.addView(line);
                    dotCont.addView(currentCout);
                } else {
                    dot = new View(this);
                    View line = new View(this);
                    dot.setTag(i);
                    dot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setVpIndex(v);
                        }
                    });
                    dot.setBackgroundResource(R.drawable.record_dot);
                    line.setBackgroundColor(getResources().getColor(R.color.color_61d1df));
                    dotlp = new LinearLayout.LayoutParams(dotWidth, dotWidth);
                    linelp = new LinearLayout.LayoutParams(lineWidth, 2);
                    linelp.gravity = Gravity.CENTER;
                    dotlp.gravity = Gravity.CENTER;
                    dot.setLayoutParams(dotlp);
                    line.setLayoutParams(linelp);
                    dotCont.addView(line);
                    dotCont.addView(dot);
                }
                if(!TextUtils.isEmpty(myRecordUrls.get(i))){
                    dot.setBackgroundResource(R.drawable.record_soliddot);
                }
            }
        }
        // Only the outer container is attached to the strip; the marker column sits inside it.
        bindingView.lineardot.addView(dotCont);
    }

    /**
     * Jumps to the clicked dot's page and redraws the strip; when the page actually changes,
     * onPageSelected redraws it again with the same index.
     */
    private void setVpIndex(View view) {
        int i = (int) view.getTag();
        bindingView.recordVp.setCurrentItem(i);
        initDot(picurls.size(), i, myRecordUrls);
    }

    //我的录音可以播放
    private void showMyRecordStart() {
        bindingView.recordMyrecordNo.setVisibility(View.GONE);
        bindingView.recordMyrecordStop.setVisibility(View.GONE);
        bindingView.recordMyrecordStart.setVisibility(View.VISIBLE);
        bindingView.recordMyrecordTx.setText("我的录音");
        bindingView.recordMyrecordTx.setTextColor(getResources().getColor(R.color.color_61ddec));
    }

    //我的录音正在播放
    private void showMyRecordStop() {
        bindingView.recordMyrecordNo.setVisibility(View.GONE);
        bindingView.recordMyrecordStop.setVisibility(View.VISIBLE);
        bindingView.recordMyrecordStart.setVisibility(View.GONE);
        bindingView.recordMyrecordTx.setText("播放录音中...");
        bindingView.recordMyrecordTx.setTextColor(getResources().getColor(R.color.color_3195A3));
    }

    //我的录音暂无录音
    private void showMyRecordNo() {
        bindingView.recordMyrecordNo.setVisibility(View.VISIBLE);
        bindingView.recordMyrecordStop.setVisibility(View.GONE);
        bindingView.recordMyrecordStart.setVisibility(View.GONE);
        bindingView.recordMyrecordTx.setText("我的录音");
        bindingView.recordMyrecordTx.setTextColor(getResources().getColor(R.color.color_ababab));
    }

    //录音可以录制
    private void showStartRecordStart() {
        // Ready state, restored after each upload answer, success or failure.
        bindingView.recordStartrecordStart.setVisibility(View.VISIBLE);
        bindingView.recordStartrecordStop.setVisibility(View.GONE);
        bindingView.recordStartrecordTx.setText("录音");
    }

    //录音正在保存
    private void showStartRecordSave() {
        bindingView.recordStartrecordStart.setVisibility(View.VISIBLE);
        bindingView.recordStartrecordStop.setVisibility(View.GONE);
        bindingView.recordStartrecordTx.setText("保存中");
        // No new take over the file being saved: the upload's answer frees the button again.
        bindingView.recordStartrecordStart.setClickable(false);
    }

    //录音正在录制
    private void showStartRecordStop() {
        bindingView.recordStartrecordStart.setVisibility(View.GONE);
        bindingView.recordStartrecordStop.setVisibility(View.VISIBLE);
        bindingView.recordStartrecordTx.setText("点击停止");
    }

    //所有范音播放时
    private void playAllfanyin() {
        // Locks page changes, the per-page reference buttons, my-record and record while the chain
        // runs; stopAllfanyin clears exactly these flags.
        bindingView.recordVp.setScroll(false);
        vpadapter.setClickable(false);
        bindingView.recordMyrecordStart.setClickable(false);
        bindingView.recordStartrecordStart.setClickable(false);
        bindingView.lineardot.setEnabled(false);

    }

    //停止所有范音时
    private void stopAllfanyin() {
        bindingView.recordVp.setScroll(true);
        vpadapter.setClickable(true);
        bindingView.recordMyrecordStart.setClickable(true);
        bindingView.recordStartrecordStart.setClickable(true);
        bindingView.lineardot.setEnabled(true);
    }

    //播放单个范音时
    private void playFanyin() {
        // Single clip: the play-all button is locked, while the adapter's own clickable flag is
        // left alone; stopFanyin clears the same flags.
        bindingView.recordVp.setScroll(false);
        bindingView.recordPlayStartallfanyin.setClickable(false);
        bindingView.recordMyrecordStart.setClickable(false);
        bindingView.recordStartrecordStart.setClickable(false);
        bindingView.lineardot.setEnabled(false);
    }

    //停止单个范音时
    private void stopFanyin() {
        bindingView.recordVp.setScroll(true);
        bindingView.recordPlayStartallfanyin.setClickable(true);
        bindingView.recordMyrecordStart.setClickable(true);
        bindingView.recordStartrecordStart.setClickable(true);
        bindingView.lineardot.setEnabled(true);
    }

    //播放我的录音时
    private void playMyRecord() {
        // While a take plays, its start button is hidden by showMyRecordStop rather than locked;
        // every other control stays locked until stopMyRecord.
        bindingView.recordVp.setScroll(false);
        bindingView.recordPlayStartallfanyin.setClickable(false);
        vpadapter.setClickable(false);
        bindingView.recordStartrecordStart.setClickable(false);
        bindingView.lineardot.setEnabled(false);
    }

    //停止播放我的录音时
    private void stopMyRecord() {
        bindingView.recordVp.setScroll(true);
        bindingView.recordPlayStartallfanyin.setClickable(true);
        vpadapter.setClickable(true);
        bindingView.recordStartrecordStart.setClickable(true);
        bindingView.lineardot.setEnabled(true);
    }

    /**
     * Recording locks every control that could start audio or change page. stopRecord re-enables
     * them, but swiping and, once the take is saving, recording stay off until the upload returns.
     */
    private void startRecord() {
        bindingView.recordStartrecordStart.setClickable(false);
        vpadapter.setClickable(false);
        bindingView.recordMyrecordStart.setClickable(false);
        bindingView.recordPlayStartallfanyin.setClickable(false);
        bindingView.lineardot.setEnabled(false);
    }

    /**
     * Every end path calls this before showStartRecordSave, so the record button is unlocked here
     * and locked again there until the upload answers.
     */
    private void stopRecord() {
        bindingView.recordStartrecordStart.setClickable(true);
        vpadapter.setClickable(true);
        bindingView.recordMyrecordStart.setClickable(true);
        bindingView.recordPlayStartallfanyin.setClickable(true);
        bindingView.lineardot.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_back:
                finish();
                break;
            case R.id.record_play_startallfanyin:
                playAllfanyin();
                bindingView.recordPlayStopallfanyin.setVisibility(View.VISIBLE);
                bindingView.recordPlayStartallfanyin.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(PLAYALLFANYIN);
                break;
            case R.id.record_play_stopallfanyin:
                bindingView.recordPlayStopallfanyin.setVisibility(View.GONE);
                bindingView.recordPlayStartallfanyin.setVisibility(View.VISIBLE);
                // reset ends the chain, and currentFanyinIndex returns to 1 so the next play-all
                // continues from the clip after the first.
                mAudioPlayManager.reset();
                currentFanyinIndex=1;
                break;
            case R.id.record_myrecord_stop:
                mAudioPlayManager.stopPlay();
                break;
            case R.id.record_myrecord_start:
                LogUtils.i(TAG,"myRecordUrls"+myRecordUrls.get(currentIndex));
                playMyRecord();
                // Plays the current page's take; the countdown is armed in onStart from that
                // page's stored length, and both end callbacks cancel the ticks, refresh the panel
                // and unlock.
                mAudioPlayManager.startPlay(NewRecordActivity.this, KConfig.getBaseUrl()+myRecordUrls.get(currentIndex), new IAudioPlayListener() {
                    @Override
                    public void onStart() {
                        showMyRecordStop();
                        // Max and progress start equal, so the bar begins full and empties as the
                        // ticks subtract 100.
                        myRecordMaxtime =myRecordTimes.get(currentIndex);
                        currentMyRecordTime = myRecordTimes.get(currentIndex);
                        bindingView.recordMyrecordProgress.setText(myRecordMaxtime/1000+"秒");
                        bindingView.recordMyrecordProgress.setMax(myRecordMaxtime);
                        bindingView.recordMyrecordProgress.setProgress(currentMyRecordTime);
                        mHandler.sendEmptyMessageDelayed(STARTPLAYMYRECORD,100);
                    }

                    @Override
                    public void onStop() {
                        mHandler.removeMessages(STARTPLAYMYRECORD);
                        mHandler.sendEmptyMessage(SHOWMYRECORD);
                        stopMyRecord();
                    }

                    @Override
                    public void onComplete() {
                        mHandler.removeMessages(STARTPLAYMYRECORD);
                        mHandler.sendEmptyMessage(SHOWMYRECORD);
                        stopMyRecord();
                    }
                });
                break;
            case R.id.record_startrecord_stop:
                    // Ticks are cancelled first so the countdown cannot also reach zero and end
                    // the take a second time.
                    mHandler.removeMessages(STARTRECORDING);
                    fanyinState(false);//录音结束 停留一秒
                    mRecorder.stop();
                    stopRecord();
                    mHandler.sendEmptyMessageDelayed(UPLOADRECORD, 1 * 1000);
                    showStartRecordSave();
                break;
            case R.id.record_startrecord_start:
                fanyinState(true);
                // Swiping is switched off here and back on by the upload callbacks or by a failed
                // start below.
                bindingView.recordVp.setScroll(false);
                if (mAudioPlayManager != null) {
                    // Any clip still playing is halted before the recorder starts.
                    mAudioPlayManager.resetMediaPlayer();
                }
                startRecord();

                try {
                    mRecorder.start();
                    showStartRecordStop();
                    // A take may last up to 30000 ms; both counters start full, and the first tick
                    // is queued 100 ms later.
                    currentRecordTime = 30 * 1000;
                    recordingMaxTime = 30 * 1000;
                    bindingView.recordStartrecordProgress.setText(recordingMaxTime/1000+"秒");
                    bindingView.recordStartrecordProgress.setMax(recordingMaxTime);
                    bindingView.recordStartrecordProgress.setProgress(currentRecordTime);
                    mHandler.sendEmptyMessageDelayed(STARTRECORDING,100);

                } catch (IOException e) {
                    e.printStackTrace();
                    // No take: the page and the controls are freed again.
                    fanyinState(false);
                    stopRecord();
                    bindingView.recordVp.setScroll(true);
                    Utils.showShort(NewRecordActivity.this, "录音失败");
                }

                break;
            case R.id.record_allmyrecord:
                //提交完毕
                Intent intent = new Intent(this, CommitRecordActivity.class);
                intent.putExtra("lesssonid",lesssonid);
                intent.putExtra("homeworkid",homeworkid);
                intent.putExtra("homework_result_id",homework_result_id);
                startActivity(intent);
                break;
            case R.id.record_ikonw:
                    // Hides the first-run guide that initView shows.
                    bindingView.newrecordFirst.setVisibility(View.GONE);

                break;

        }

    }

    //上传录音文件
    private void uploadRecord(String audioPath) {
        // Sends the take as a multipart form with a type field of 2 and the file under the part
        // name file, using its full path as file name; the request runs on an I/O thread and
        // answers on the main thread.
        File file = new File(audioPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "2");
        RequestBody requestBody = RequestBody.create(MediaType.parse("mp3"), file);
        builder.addFormDataPart("file", audioPath, requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitClient.getService().upload(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UploadBean>() {
                    @Override
                    public void onNext(UploadBean uploadBean) {
                        super.onNext(uploadBean);
                        // The buttons locked while saving are freed first.
                        isShowCommit = true;
                        bindingView.recordStartrecordStart.setClickable(true);
                        bindingView.recordMyrecordStart.setClickable(true);

                        //上传参数设置
                        int res_id = uploadBean.getExtraData().getRes_id();
                        int homework_question_item_id = itemIds.get(currentIndex);
                        String myRecordUrl = uploadBean.getRes().getUrl();
                        // The returned URL is stored for currentIndex, then each index from 0 to
                        // the map size minus one is checked; one empty entry keeps the submit
                        // button hidden.
                        myRecordUrls.put(currentIndex,myRecordUrl);
                        for(int i=0;i < myRecordUrls.size();i++){
                            if(TextUtils.isEmpty(myRecordUrls.get(i))){
                                isShowCommit = false;
                            }
                        }

                        if(isShowCommit){
                            bindingView.recordAllmyrecord.setVisibility(View.VISIBLE);
                        }
                        // The new take's length is measured so its countdown is ready, and the
                        // strip is redrawn with this page solid.
                        int recordLength = mAudioPlayManager.getAudioTime(KConfig.getBaseUrl()+myRecordUrl);
                        myRecordTimes.put(currentIndex,recordLength);
                        initDot(myRecordUrls.size(), currentIndex, myRecordUrls);
                        bindingView.recordVp.setScroll(true);
                        mHandler.sendEmptyMessage(SHOWMYRECORD);
                        Utils.showShort(NewRecordActivity.this, "保存录音成功");
                        showStartRecordStart();

                        // A second request links the uploaded resource to this result and item;
                        // its answer is handled only by a plain BaseSubscriber.
                        Map map = new HashMap();
                        map.put("homework_result_id", homework_result_id);
                        map.put("homework_question_id", homeworkid);
                        map.put("homework_question_item_id", homework_question_item_id);
                        map.put("res_id", res_id);
                        map.put("type", 2);
                        RetrofitClient.getService().uploadRecord("" + lesssonid, "" + homeworkid, "" + homework_result_id, map)
                                .compose(TransformUtils.defaultSchedulers())
                                .subscribe(new BaseSubscriber());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bindingView.recordStartrecordStart.setClickable(true);
                        bindingView.recordMyrecordStart.setClickable(true);
                        bindingView.recordVp.setScroll(true);
                        Utils.showShort(NewRecordActivity.this, "保存录音失败");
                        showStartRecordStart();
                    }
                });

    }

    //获取缓存路径
    public String getDiskCacheDir(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAudioPlayManager != null) {
            mAudioPlayManager.reset();
        }
        if(mRecorder.isRecording()){
            mHandler.removeMessages(STARTRECORDING);
            fanyinState(false);//录音结束 停留一秒
            mRecorder.stop();
            stopRecord();
            mHandler.sendEmptyMessageDelayed(UPLOADRECORD, 1 * 1000);
            showStartRecordSave();
        }
    }

    @Override
    protected void deInitUIandEvent() {
        if (mAudioPlayManager != null) {
            mAudioPlayManager.reset();
        }
        if(mRecorder.isRecording()){
            mHandler.removeMessages(STARTRECORDING);
            fanyinState(false);//录音结束 停留一秒
            mRecorder.stop();
            stopRecord();
            mHandler.sendEmptyMessageDelayed(UPLOADRECORD, 1 * 1000);
            showStartRecordSave();
        }
    }

    /**
     * Restyles the reference-audio button of the page the adapter reports as primary: recording
     * colors with the trumpet icon hidden while recording, and otherwise the idle look with the
     * icon shown, the same look the single-clip callbacks restore.
     */
    private void fanyinState(boolean isRecording){
        View view = vpadapter.getPrimaryItem();
        RelativeLayout fanyin = view.findViewById(R.id.recordvp_play_fanyin);
        TextView whichTx = view.findViewById(R.id.recordvp_which_tx);
        ImageView trumpte = view.findViewById(R.id.recordvp_trumpte);

        if(isRecording){
            fanyin.setBackgroundResource(R.drawable.bg_ff8484_retc);
            whichTx.setTextColor(getResources().getColor(R.color.color_ff8484));
            trumpte.setVisibility(View.GONE);
        }else{
            fanyin.setBackgroundResource(R.drawable.retc_50d8eb);
            whichTx.setTextColor(getResources().getColor(R.color.color_50d8eb));
            trumpte.setVisibility(View.VISIBLE);
        }
    }
}
