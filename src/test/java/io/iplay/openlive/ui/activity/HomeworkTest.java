/*
 * Covers the homework screens against the local host, almost all on homework 305 of lesson 205.
 * The lists are in MyWorkActivity, recording in NewRecordActivity, review and submit in
 * CommitRecordActivity, the submit reward in CommitedActivity and the evaluation in
 * ReplyRecordActivity. Each test signs in a fresh student, creates homework results straight
 * through the API with result(status), and launches a screen with lesson, homework and result ids
 * as extras. Status 1 is a draft and 4 submitted, and Host.server().evaluate adds a score and
 * remark. opened() turns a started intent into one comparable string.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.CreateWorkBean;
import io.iplay.openlive.bean.LessonResultBean;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.bean.WorkItemResultBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My homework lists, recording the answers, submitting, the submit reward and the teacher's
 * evaluation. Mostly homework 305 of lesson 205 ("Family", two items), given by watching replay 5.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Every clip opens as one second of sound (the host decodes none). */
    @Before
    public void sounds() {
        // The zero is the preparation delay, so playback can start at once and each clip ends
        // after 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void myWorkTabsListEachKindAndOpenItsScreen() throws Exception {
        student("13900003001");
        Host.call(RetrofitClient.getService().getReplay("1"));   // homework 301 of lesson 201 is new
        // Two results both set to status 4, and only the second is evaluated, so the submitted and
        // evaluated lists each open a different result id.
        int submitted = result(4), evaluated = result(4);
        Host.server().evaluate(evaluated, 9, "Good");

        Activity work = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class));
        // A new homework has no result yet, which the intent carries as result id 0.
        assertEquals("NewRecordActivity 201 301 0", opened(tap(work, R.id.newwork_rv, "Hello! 跟读练习")));
        // The tab bar's first child holds one view per tab: index 1 is the submitted list and 2
        // the evaluated one.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) work.findViewById(R.id.mywork_tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals("CommitedActivity 205 305 " + submitted, opened(tap(work, R.id.commitwork_rv, "Family 跟读练习")));
        tabs.getChildAt(2).performClick();
        assertEquals("ReplyRecordActivity 205 305 " + evaluated, opened(tap(work, R.id.replywork_rv, "Family 跟读练习")));
    }

    @Test
    public void myWorkRowsStayWhileTwoRefreshesArePending() throws Exception {
        student("13900003002");
        Host.call(RetrofitClient.getService().getReplay("1"));
        int submitted = result(4), evaluated = result(4);
        Host.server().evaluate(evaluated, 9, "Good");

        Activity work = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class));
        assertEquals("NewRecordActivity 201 301 0", opened(pulledTwice(work, R.id.newwork_rv, R.id.newwork_swipeLayout, "Hello! 跟读练习")));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) work.findViewById(R.id.mywork_tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals("CommitedActivity 205 305 " + submitted, opened(pulledTwice(work, R.id.commitwork_rv, R.id.commitwork_swipeLayout, "Family 跟读练习")));
        tabs.getChildAt(2).performClick();
        assertEquals("ReplyRecordActivity 205 305 " + evaluated, opened(pulledTwice(work, R.id.replywork_rv, R.id.replywork_swipeLayout, "Family 跟读练习")));
    }

    @Test
    public void recordsEachItemPlaysItBackAndOffersCommit() throws Exception {
        student("13900004001");
        // Result 0 opens the record screen as for a new homework; record_title getting text marks
        // the lesson as loaded.
        final Activity rec = open(NewRecordActivity.class, 0, R.id.record_title);
        final ViewPager pages = (ViewPager) rec.findViewById(R.id.record_vp);
        Host.until(() -> pages.getChildCount() > 0);
        final LessonResultBean draft = (LessonResultBean) Host.call(RetrofitClient.getService().getLessonResult("205", "305"));
        // Once the record screen has opened, the homework has a result in status 1, whose id ties
        // the recorded items to the review screen below.
        assertEquals(1, draft.getStatus());

        rec.findViewById(R.id.record_startrecord_start).performClick();
        rec.findViewById(R.id.record_startrecord_stop).performClick();
        assertFalse(rec.findViewById(R.id.record_startrecord_start).isClickable());   // no new take over the one being saved
        Host.until(() -> "录音".equals(text(rec, R.id.record_startrecord_tx)));
        // Only the first of two items has a take, so the button to review all recordings stays
        // hidden.
        assertEquals(View.GONE, rec.findViewById(R.id.record_allmyrecord).getVisibility());

        rec.findViewById(R.id.record_myrecord_start).performClick();
        Host.until(() -> "播放录音中...".equals(text(rec, R.id.record_myrecord_tx)));
        // The text changes while the take plays and returns once the one-second clip set in
        // sounds() ends.
        Host.until(() -> "我的录音".equals(text(rec, R.id.record_myrecord_tx)));

        pages.setCurrentItem(1);   // the second item; this take ends with the 30 s countdown
        rec.findViewById(R.id.record_startrecord_start).performClick();
        Host.until(() -> rec.findViewById(R.id.record_allmyrecord).getVisibility() == View.VISIBLE);
        final List<WorkItemResultBean> mine = items(draft.getId());
        // Both items of the draft must now carry an uploaded audio URL.
        assertFalse(mine.get(0).getStudent_audio_url().isEmpty() || mine.get(1).getStudent_audio_url().isEmpty());

        rec.findViewById(R.id.record_allmyrecord).performClick();
        Intent review = Host.nextStarted();
        assertEquals("CommitRecordActivity 205 305 " + draft.getId(), opened(review));

        // "record again" on the review screen comes back on the first page: a new take replaces the first item's only
        Host.launch(review).findViewById(R.id.commitrecord_commitagain).performClick();
        Host.until(() -> pages.getCurrentItem() == 0 && "录音".equals(text(rec, R.id.record_startrecord_tx)));
        rec.findViewById(R.id.record_startrecord_start).performClick();
        rec.findViewById(R.id.record_startrecord_stop).performClick();
        // The new take is detected by the first item's URL differing from the one kept in mine.
        Host.until(() -> !items(draft.getId()).get(0).getStudent_audio_url().equals(mine.get(0).getStudent_audio_url()));
        assertEquals(mine.get(1).getStudent_audio_url(), items(draft.getId()).get(1).getStudent_audio_url());
    }

    @Test
    public void aRecorderThatCannotStartLeavesTheScreenUsable() throws Exception {
        student("13900015001");
        final Activity rec = open(NewRecordActivity.class, 0, R.id.record_title);
        Host.until(() -> ((ViewPager) rec.findViewById(R.id.record_vp)).getChildCount() > 0);
        // The recorder writes to audio.mp3 in the external cache; turning that path into a
        // directory makes opening it fail.
        File take = new File(rec.getExternalCacheDir(), "audio.mp3");
        take.delete();
        assertTrue(take.mkdirs());   // the recorder's file cannot be opened
        rec.findViewById(R.id.record_startrecord_start).performClick();
        // After the failure the start button stays clickable and a toast reports it, so another
        // try is possible.
        assertTrue(rec.findViewById(R.id.record_startrecord_start).isClickable());
        assertEquals("录音失败", ShadowToast.getTextOfLatestToast());
        // Removing the directory frees the path again for later recordings.
        take.delete();
    }

    @Test
    public void submitsOnlyOnceConfirmed() throws Exception {
        student("13900005001");
        // A draft in status 1 is the state the review screen submits from.
        int draft = result(1);
        Activity review = open(CommitRecordActivity.class, draft, R.id.commitrecord_title);

        review.findViewById(R.id.commitrecord_commit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定提交作业", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the dialog leaves the result a draft.
        assertEquals(1, status());

        review.findViewById(R.id.commitrecord_commit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent done = Host.nextStarted();
        assertEquals("CommitedActivity 205 305 " + draft, opened(done));
        // whichEnter 1 marks CommitedActivity as opened right after submitting, the case in which
        // the next test expects the reward panel.
        assertEquals(1, done.getIntExtra("whichEnter", 0));
        assertEquals(4, status());
    }

    @Test
    public void rewardsFiveStarsOnceRightAfterSubmitting() throws Exception {
        student("13900006001");
        // OWNSTARNUM is a static count in the app process, so the expected totals are measured
        // from its value before the claim rather than from zero.
        int submitted = result(4), stars = Constant.OWNSTARNUM;
        final Activity done = Host.launch(intent(CommitedActivity.class, submitted).putExtra("whichEnter", 1));
        final View reward = done.findViewById(R.id.commitrecord_first);
        assertEquals(View.VISIBLE, reward.getVisibility());

        done.findViewById(R.id.commitrecord_getstar).performClick();
        assertEquals(stars + 5, Constant.OWNSTARNUM);
        assertEquals("" + (stars + 5), text(done, R.id.commitrecord_receivestertx));
        assertFalse(done.findViewById(R.id.commitrecord_getstar).isClickable());
        // The reward panel is hidden once the stars are claimed.
        Host.until(() -> reward.getVisibility() == View.GONE);

        done.findViewById(R.id.commitrecord_back).performClick();
        Intent list = Host.nextStarted();
        assertEquals(MyWorkActivity.class.getName(), list.getComponent().getClassName());
        // The list is started with the updata extra, and the done screen finishes instead of
        // staying under it.
        assertTrue(list.hasExtra("updata") && done.isFinishing());
        // opened from the submitted list: no reward; the back key leaves for the list too
        Activity again = open(CommitedActivity.class, submitted, R.id.commitrecord_title);
        assertEquals(View.GONE, again.findViewById(R.id.commitrecord_first).getVisibility());
        // The back key takes the same path as the back button.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MyWorkActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void showsTheEvaluationClaimsItsStarsOnceAndShares() throws Exception {
        student("13900007001");
        int result = result(4), stars = Constant.OWNSTARNUM;
        Host.server().evaluate(result, 8, "Well read!");
        Activity reply = open(ReplyRecordActivity.class, result, R.id.replyrecord_teacher_tx);
        assertEquals("8", text(reply, R.id.replyrecord_grade));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.reply_first).getVisibility());

        reply.findViewById(R.id.reply_getstar).performClick();
        Host.until(() -> Constant.OWNSTARNUM == stars + 8);
        // The claim is stored on the server too: for this fresh account the star count equals the
        // score of 8.
        assertEquals(8, ((PersonalInfoBean) Host.call(RetrofitClient.getService().getPersonalInfo())).getStar());
        assertFalse(reply.findViewById(R.id.reply_getstar).isClickable());

        // sharing while the second recording plays: its next start is on the first page again
        final ViewPager pages = (ViewPager) reply.findViewById(R.id.reply_vp);
        reply.findViewById(R.id.reply_myrecord_start).performClick();
        // Playback moves through the recordings page by page; with one-second clips the pager
        // reaches the second item.
        Host.until(() -> pages.getCurrentItem() == 1);
        reply.findViewById(R.id.replyrecord_share).performClick();
        assertEquals(0, pages.getCurrentItem());
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_wx).performClick();
        // Choosing WeChat closes the share popup and starts WXEntryActivity, which finishes as
        // soon as it is launched here.
        assertFalse(share.isShowing());
        Intent wechat = Host.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        assertTrue(Host.launch(wechat).isFinishing());
        // cashed: opened again, no claim is offered
        assertEquals(View.GONE, open(ReplyRecordActivity.class, result, R.id.replyrecord_teacher_tx).findViewById(R.id.reply_first).getVisibility());
    }

    @Test
    public void aLowScoreHidesItsRewardOnceClaimed() throws Exception {
        student("13900015002");
        int result = result(4);
        Host.server().evaluate(result, 4, "Read it again");
        final Activity reply = open(ReplyRecordActivity.class, result, R.id.replyrecord_teacher_tx);
        reply.findViewById(R.id.reply_getstar).performClick();
        // Even a score of 4 offers a claim, and the reward panel hides once it is taken.
        Host.until(() -> reply.findViewById(R.id.reply_first).getVisibility() == View.GONE);
    }

    /** Taps the first homework row (under its lesson header) of a list. */
    private static Intent tap(final Activity work, final int list, String title) throws Exception {
        // The list may not exist or be bound yet, so both the view and the row at position 1 must
        // be present; position 0 is the lesson header.
        Host.until(() -> work.findViewById(list) != null
                && ((RecyclerView) work.findViewById(list)).findViewHolderForAdapterPosition(1) != null);
        View row = ((RecyclerView) work.findViewById(list)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.newwork_item_title)).getText().toString());
        row.performClick();
        // The intent the row started is returned for the caller to check with opened().
        return Host.nextStarted();
    }

    /**
     * Pulls a shown list to refresh twice and taps its first homework row before either reply;
     * once the replies are in, the list has as many rows as before.
     */
    private static Intent pulledTwice(Activity work, int list, int swipe, String title) throws Exception {
        tap(work, list, title);
        RecyclerView rv = (RecyclerView) work.findViewById(list);
        int rows = rv.getAdapter().getItemCount();
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test fire onRefresh twice in a row without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(work.findViewById(swipe));
        pull.onRefresh();
        pull.onRefresh();
        // The row is tapped while both refreshes are still pending, so the list must keep its rows
        // in between.
        Intent opened = tap(work, list, title);
        Host.call(RetrofitClient.getService().getPersonalInfo());   // the list's replies come first
        // After both replies the row count equals the count before the pulls, so the two replies
        // together leave the same rows.
        assertEquals(rows, rv.getAdapter().getItemCount());
        return opened;
    }

    /** "Screen lesson homework result" of a started intent. */
    private static String opened(Intent i) {
        // The regex drops everything up to the last dot, leaving the simple class name; a missing
        // extra shows as -1, and a result gives for example "NewRecordActivity 201 301 0".
        return i.getComponent().getClassName().replaceAll(".*\\.", "") + " " + i.getIntExtra("lesssonid", -1) + " "
                + i.getIntExtra("homeworkid", -1) + " " + i.getIntExtra("homework_result_id", -1);
    }

    private static Intent intent(Class<?> screen, int result) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("lesssonid", 205).putExtra("homeworkid", 305).putExtra("homework_result_id", result);
    }

    /** The screen on homework 305, once its text view shows something. */
    private static Activity open(Class<?> screen, int result, final int shown) throws Exception {
        final Activity a = Host.launch(intent(screen, result));
        // The given view having text means the screen has loaded its data from the server.
        Host.until(() -> text(a, shown).length() > 0);
        return a;
    }

    /** A new result of homework 305, set to the status. */
    private static int result(int status) throws Exception {
        // The result is created as a draft in status 1 and then moved to the requested status by a
        // second call; for status 1 that call keeps it a draft.
        int id = ((CreateWorkBean) Host.call(RetrofitClient.getService()
                .createWork("205", "305", Collections.singletonMap("status", "1")))).getInsertId();
        Host.call(RetrofitClient.getService().updataStatus("205", "305", "" + id, Collections.singletonMap("status", status)));
        return id;
    }

    private static int status() throws Exception {
        return ((LessonResultBean) Host.call(RetrofitClient.getService().getLessonResult("205", "305"))).getStatus();
    }

    @SuppressWarnings("unchecked")
    private static List<WorkItemResultBean> items(int result) throws Exception {
        return (List<WorkItemResultBean>) Host.call(RetrofitClient.getService().getWorkItemResult("205", "305", "" + result));
    }

    /** A new user, logged in, who has watched replay 5. */
    private static void student(String phone) throws Exception {
        Host.signIn(phone);
        // Watching replay 5 is what gives the student homework 305 of lesson 205.
        Host.call(RetrofitClient.getService().getReplay("5"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
