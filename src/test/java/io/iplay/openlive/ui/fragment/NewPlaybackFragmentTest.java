/*
 * Tests the replays tab: its volume and unit pagers, the lesson rows of Level 1 Unit 1, the banner
 * link that jumps to a unit, and where a row's homework button leads by sign-in, purchase,
 * watching and homework status. replaysTab() builds on HuiWanFragmentTest.home() and then switches
 * tabs, so every test here starts from the same home screen. Server state, such as a watched
 * replay or submitted homework, is changed through the app's own service calls. The list is then
 * built again or refreshed so it shows the change.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.adapter.PLaybackClassChildAdapter;
import io.iplay.openlive.bean.CreateWorkBean;
import io.iplay.openlive.bean.GradeBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.ui.activity.CommitedActivity;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.ui.activity.NewRecordActivity;
import io.iplay.openlive.ui.activity.PlayBackActivity;
import io.iplay.openlive.ui.activity.ReplyRecordActivity;

import static io.iplay.openlive.ui.fragment.HuiWanFragmentTest.byText;
import static io.iplay.openlive.ui.fragment.HuiWanFragmentTest.next;
import static io.iplay.openlive.ui.fragment.HuiWanFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The replays tab: volumes, units and their lessons, the jump to a unit; homework from a row. */
@RunWith(RobolectricTestRunner.class)
public class NewPlaybackFragmentTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Main switched to the replays tab once Level 1 / Unit 1 is listed (Hello! free, Colours of product 1). */
    private static MainActivity replaysTab() throws Exception {
        // Starting from home() keeps the banner available for the jump test and reuses that
        // method's load waits.
        MainActivity main = HuiWanFragmentTest.home();
        ((ViewGroup) main.findViewById(R.id.tab2)).getChildAt(0).performClick();
        // The unit list view exists only after the tab switch inflates the fragment, so the null
        // check comes before the adapter check.
        Host.until(() -> main.findViewById(R.id.playback_class_child_rv) != null
                && ((RecyclerView) main.findViewById(R.id.playback_class_child_rv)).getAdapter() != null);
        return main;
    }

    private static RecyclerView unit1() throws Exception {
        // Each call builds a new Main, so the list reflects the current sign-in and server state.
        return replaysTab().findViewById(R.id.playback_class_child_rv);
    }

    private static TextView work(RecyclerView list, int position) throws Exception {
        return row(list, position).findViewById(R.id.adapter_playbackfragment_child_work);
    }

    /** Pulled down past the trigger: the refresh listener runs (the spinner animation that calls it never ends without drawing). */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // mListener is private, so reflection reaches it; calling onRefresh does what a completed
        // pull would, without the animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void volumesAndUnitsListTheirReplaysAndTheBannerJumpsToAUnit() throws Exception {
        MainActivity main = replaysTab();
        // Index 1 is the replays fragment, the second one in Main's fragment manager.
        Fragment replays = main.getSupportFragmentManager().getFragments().get(1);
        assertNotNull(byText(replays.getView(), "Unit 2"));
        RecyclerView unit1 = main.findViewById(R.id.playback_class_child_rv);
        // Unit 1 lists two lessons, Hello! and Colours.
        assertEquals(2, unit1.getAdapter().getItemCount());
        // Colours, in row 1, carries the paid tag.
        assertNotNull(byText(row(unit1, 1), "付费"));
        // Hello! has homework, so its button is shown.
        assertEquals(View.VISIBLE, work(unit1, 0).getVisibility());
        List<GradeBean> unit2 = (List<GradeBean>) Host.call(RetrofitClient.getService().getGradeClass("12"));
        ((PLaybackClassChildAdapter) unit1.getAdapter()).setNewData(unit2);   // Animals, no homework, in Hello!'s row
        Host.until(() -> byText(row(unit1, 0), "Animals") != null);
        // The rebound row hides the button for a lesson without homework, so a reused row keeps no
        // button from its previous lesson.
        assertEquals(View.GONE, work(unit1, 0).getVisibility());
        ViewPager volumes = main.findViewById(R.id.newplayback_vp);
        byText(main.findViewById(R.id.newplayback_tab), "Level 2").performClick();
        // Tapping the Level 2 tab turns the volume pager to page 1.
        assertEquals(1, volumes.getCurrentItem());

        ((ViewGroup) main.findViewById(R.id.tab1)).getChildAt(0).performClick();
        // Moving to the home tab hides the replays fragment; waiting for that lets the banner
        // jump's return to it be seen.
        Host.until(replays::isHidden);
        HuiWanFragmentTest.tapBanner(main, 2);   // volume_path "1-12": Level 1, Unit 2
        ViewPager units = main.findViewById(R.id.playbackclass_vp);   // Level 1's
        // The jump shows the replays fragment again and turns Level 1's unit pager to Unit 2.
        Host.until(() -> !replays.isHidden() && units.getCurrentItem() == 1);
        // The volume pager comes back to Level 1 from the Level 2 it was left on.
        assertEquals(0, volumes.getCurrentItem());
    }

    @Test
    public void homeworkOpensOnceTheReplayIsWatched() throws Exception {
        Host.signIn("13900000011");
        RecyclerView list = unit1();
        // Before the replay is watched, the row shows the locked text.
        assertEquals("作业未解锁", work(list, 0).getText());
        work(list, 0).performClick();
        // The popup is created on tap, so the test waits for it before reading its content view.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.pop_watchclass_watch).performClick();
        Intent watch = next(PlayBackActivity.class);
        assertEquals(1, watch.getIntExtra("playback_id", 0));
        // Launching the replay screen performs the watch, and its title filling in shows that the
        // replay loaded.
        TextView title = Host.launch(watch).findViewById(R.id.app_video_title);
        Host.until(() -> title.getText().length() > 0);   // watched

        // The list's parent is its SwipeRefreshLayout; refreshing reads the lesson's homework
        // state again.
        pull((SwipeRefreshLayout) list.getParent());
        Host.until(() -> "课后练习".equals(work(list, 0).getText().toString()));
        work(list, 0).performClick();
        Intent record = next(NewRecordActivity.class);
        // The extra keys are spelled as the receiving screen reads them, lesssonid included.
        assertEquals(201, record.getIntExtra("lesssonid", 0));
        assertEquals(301, record.getIntExtra("homeworkid", 0));
    }

    @Test
    public void homeworkGoesToLoginCourseOrTheResultByItsStatus() throws Exception {
        work(unit1(), 0).performClick();   // logged out
        next(LoginActivity.class);

        Host.signIn("13900000012");
        work(unit1(), 1).performClick();   // Colours: product 1 not bought
        assertEquals("1", next(CourseDetailActivity.class).getStringExtra("id"));
        assertEquals("尚未购买此课程", ShadowToast.getTextOfLatestToast());

        Host.call(RetrofitClient.getService().getReplay("1"));   // watched Hello!, then submitted its homework
        int result = ((CreateWorkBean) Host.call(RetrofitClient.getService()
                .createWork("201", "301", new HashMap<String, String>()))).getInsertId();
        // The status update goes to the result just created, addressed by lesson, homework and
        // result id.
        Host.call(RetrofitClient.getService().updataStatus("201", "301", "" + result, Collections.singletonMap("status", 4)));
        // A fresh list is built after these calls, so the row reflects the new status.
        RecyclerView list = unit1();
        work(list, 0).performClick();
        assertEquals(result, next(CommitedActivity.class).getIntExtra("homework_result_id", 0));
        // No refresh happens between the two taps, yet after evaluation the same row opens the
        // reply record.
        Host.server().evaluate(result, 3, "Well done");
        work(list, 0).performClick();
        next(ReplyRecordActivity.class);
    }
}
