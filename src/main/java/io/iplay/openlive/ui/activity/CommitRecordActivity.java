/*
 * Shows a student's submitted recording homework and lets them replay it, redo one item or submit
 * it. The lesson, homework and result ids come from the launching intent and go into three
 * requests: the user's profile for the header, the lesson title, and the result items that fill a
 * non-swipeable pager with pictures and texts. Play starts the current page's recording, and each
 * completion moves currentIndex and the pager on until the last item, then returns to page 0. The
 * click handler, the pager touch listener and the audio callbacks all share currentIndex and
 * isClickStop.
 */
package io.iplay.openlive.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.CommitRecordVpAdapter;
import io.iplay.openlive.bean.LessonItemBean;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.ACommitrecordBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.recordutils.AudioPlayManager;
import io.iplay.openlive.recordutils.IAudioPlayListener;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CommitRecordActivity extends BaseActivity<ACommitrecordBinding> implements View.OnClickListener {
    private static final String TAG = "CommitRecordActivity";
    /**
     * Ids default to 0 when the extra is missing; they are turned into strings for every request
     * path and passed on unchanged to the next screen.
     */
    private int lesssonid;
    private int homeworkid;
    private int homework_result_id;
    private ArrayList<String> picurls;
    private ArrayList<String> contents;

    /**
     * Keys are the positions 0..n-1 in the result list, so a key equals the pager page showing the
     * same item.
     */
    private Map<Integer, String> myRecordUrls;//学生录音集合
    private int currentIndex = 0;//当前位置
    private AudioPlayManager mAudioPlayManager;
    /**
     * When false, onStop leaves the play and replay buttons hidden; a pager touch sets it true and
     * finishing the whole list sets it false.
     */
    private boolean isClickStop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_commitrecord);
        // Extra keys must match the caller's spelling exactly, including "lesssonid".
        lesssonid = getIntent().getIntExtra("lesssonid", 0);
        homeworkid = getIntent().getIntExtra("homeworkid", 0);
        homework_result_id = getIntent().getIntExtra("homework_result_id", 0);

        mAudioPlayManager = AudioPlayManager.getInstance();

        // The loading state is cleared by goneNetStateView when the result list arrives, or
        // replaced by showError if that request fails.
        showLoading();
        initView();
        initData();

    }

    private void initView() {
        bindingView.commitrecordBack.setOnClickListener(this);
        bindingView.commitrecordCommit.setOnClickListener(this);
        bindingView.commitrecordCommitagain.setOnClickListener(this);
        bindingView.commitrecordPlay.setOnClickListener(this);
        // Profile errors are ignored, so the avatar and name simply stay unset.
        RetrofitClient.getService().getPersonalInfo().compose(TransformUtils.<PersonalInfoBean>defaultSchedulers()).subscribe(new Subscriber<PersonalInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PersonalInfoBean personalInfoBean) {
                if (TextUtils.isEmpty(personalInfoBean.getHead_img_url())) {
                    bindingView.commitrecordOwnicon.setImageURI(Uri.parse("res:///" + R.mipmap.default_avatar));
                } else {
                    bindingView.commitrecordOwnicon.setImageURI(KConfig.getBaseUrl() + personalInfoBean.getHead_img_url());
                }
                String name = personalInfoBean.getNickname();
                if (TextUtils.isEmpty(name)) {
                    name="未命名";
                }
                // Example: name "Amy" gives "Amy\n的录音作业" with nameLen 3, so characters 0..3 get
                // the 50px size and 3..end, newline included, get translucent black.
                String str = name + "\n的录音作业";
                Spannable text = new SpannableString(str);
                int nameLen = name.length();
                int allLen = str.length();
                LogUtils.i(TAG, " nameLen =" + nameLen);
                LogUtils.i(TAG, " allLen =" + allLen);
                text.setSpan(new AbsoluteSizeSpan(50), 0, nameLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);  //50为大小，单位为像素
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#4d000000")), nameLen, allLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                bindingView.commitrecordOwnname.setText(text);

            }
        });

        // Pages change only through setCurrentItem from the playback code.
        bindingView.commitrecordVp.setScroll(false);//禁止左右滑动
        // Any touch stops playback and marks the stop as user-made so onStop shows the buttons
        // again; returning false lets the pager still handle the event.
        bindingView.commitrecordVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.i(TAG,"  onTouch  currentIndex ="+currentIndex);
                isClickStop = true;
                mAudioPlayManager.reset();
                return false;
            }
        });
    }

    IAudioPlayListener myrecordIAudioPlayListener = new IAudioPlayListener() {
        @Override
        public void onStart() {
            // Both buttons are hidden while any recording plays; onStop or onComplete brings them
            // back.
            bindingView.commitrecordPlay.setVisibility(View.GONE);
            bindingView.commitrecordCommitagain.setVisibility(View.GONE);
        }

        @Override
        public void onStop() {
            if (isClickStop) {
                bindingView.commitrecordPlay.setVisibility(View.VISIBLE);
                bindingView.commitrecordCommitagain.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onComplete() {
            LogUtils.i(TAG, "currentIndex =" + currentIndex);
            // Example with 3 recordings: finishing index 0 plays index 1 and turns the pager to
            // page 1; finishing index 2 gives 3, which is not below 3, so the else branch runs.
            currentIndex += 1;//进到下一个item
            if (currentIndex < myRecordUrls.size()) {
                mAudioPlayManager = AudioPlayManager.getInstance();
                mAudioPlayManager.startPlay(CommitRecordActivity.this, myRecordUrls.get(currentIndex), myrecordIAudioPlayListener);
                bindingView.commitrecordVp.setCurrentItem(currentIndex);
            } else {//全部播放完
                // Clearing the flag before reset means an onStop callback keeps both buttons
                // hidden; only play is shown again, below.
                isClickStop = false;
                mAudioPlayManager.reset();
                // Without this, the next play tap would look up a key past the end of the map.
                currentIndex = 0;//记得重置为0
                bindingView.commitrecordVp.setCurrentItem(currentIndex);
                bindingView.commitrecordPlay.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initData() {

        // New collections on each call, so reloadNet rebuilds the lists instead of appending to
        // the old ones.
        myRecordUrls = new HashMap();
        picurls = new ArrayList();
        contents = new ArrayList();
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


        RetrofitClient.getService().getWorkItemResult(lesssonid + "", homeworkid + "", homework_result_id + "").compose(TransformUtils.<List<WorkItemResultBean>>defaultSchedulers()).subscribe(new BaseSubscriber<List<WorkItemResultBean>>() {
            @Override
            public void onNext(List<WorkItemResultBean> workItemResultBeen) {
                super.onNext(workItemResultBeen);
                // All three collections are filled in list order, so index i names the same item
                // in picurls, contents and myRecordUrls.
                for (int i = 0; i < workItemResultBeen.size(); i++) {
                    String picurlUrl = workItemResultBeen.get(i).getPic_url();
                    String content = workItemResultBeen.get(i).getText();
                    // The student audio path is stored relative and is made absolute with the base
                    // URL here.
                    String myRecordUrl = KConfig.getBaseUrl() + workItemResultBeen.get(i).getStudent_audio_url();
                    picurls.add(picurlUrl);
                    contents.add(content);
                    myRecordUrls.put(i, myRecordUrl);
                }
                // The adapter is built only once the whole list is in, so page count equals the
                // number of recordings.
                CommitRecordVpAdapter adapter = new CommitRecordVpAdapter(CommitRecordActivity.this, picurls, contents);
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
        // Both init steps run again, which re-registers the listeners and refetches the profile as
        // well as the lesson data.
        super.reloadNet();
        initView();
        initData();
    }

    private MediaPlayer mediaPlayer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.commitrecord_back:
                finish();
                break;
            case R.id.commitrecord_play:
                // Plays only the current page; the listener's onComplete chains the rest of the
                // list.
                mAudioPlayManager.startPlay(CommitRecordActivity.this, myRecordUrls.get(currentIndex), myrecordIAudioPlayListener);
                break;
            case R.id.commitrecord_commitagain:

                // Sends the current page index so the receiver knows which item to record again,
                // then closes this screen.
                EventPush.ins().send(EventCode.RECORD_INDEX, currentIndex);
                finish();
                break;
            case R.id.commitrecord_commit:
                // A new player is made on each tap and released in its own completion listener;
                // the dialog opens at once, without waiting for the sound.
                mediaPlayer = MediaPlayer.create(this, R.raw.commit_sound);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                new android.app.AlertDialog.Builder(this).setTitle("确定提交作业").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commitHomeWork();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

                break;
            default:
                break;
        }
    }

    private void commitHomeWork() {
        // The body repeats the homework and lesson ids that are already in the path, along with
        // the commit status.
        Map<String, Object> params = new HashMap<>();
        params.put("status", Constant.WORK_STATUS.COMMIT);//提交
        params.put("homework_question_id", homeworkid);
        params.put("lesson_id", lesssonid);

        RetrofitClient.getService().updataStatus(lesssonid + "", homeworkid + "", homework_result_id + "", params)
                .compose(TransformUtils.<Object>defaultSchedulers()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // On success the same three ids are forwarded, and whichEnter 1 marks entry from
                // this recording screen; this activity is not finished here.
                Intent intent = new Intent(CommitRecordActivity.this, CommitedActivity.class);
                intent.putExtra("lesssonid", lesssonid);
                intent.putExtra("homeworkid", homeworkid);
                intent.putExtra("homework_result_id", homework_result_id);
                intent.putExtra("whichEnter",1);//从录音界面过来的
                CommitRecordActivity.this.startActivity(intent);

            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                // Nothing changes on failure, so the user can tap commit again.
                Utils.showShort(CommitRecordActivity.this, "失败了，重试一下吧");
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {
        // Resets the player taken from getInstance so playback stops when the screen is torn down.
        if (mAudioPlayManager != null) {
            mAudioPlayManager.reset();
        }
    }
}
