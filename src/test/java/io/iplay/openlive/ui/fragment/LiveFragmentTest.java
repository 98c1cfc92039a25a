/*
 * Drives the live lesson card: paging through three lessons with the arrow buttons, the enter
 * button's state for each lesson, and where enter leads as sign-in and purchase change. The
 * fragment is added to MainActivity's container because LessonSubscriber needs that host. The
 * second test feeds LessonSubscriber a network error directly, checking the card's empty state
 * without any server.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.bean.WXOrderBean;
import io.iplay.openlive.databinding.FLiveBinding;
import io.iplay.openlive.http.LessonSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LiveWebActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live lesson card, hosted in MainActivity's container (LessonSubscriber needs that host). */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void pagesThroughLessonsAndEntersTheOpenOneOnceBought() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        // commitNow runs the add at once, so getView() below returns the card.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, live).commitNow();
        final View card = live.getView();
        final TextView name = (TextView) card.findViewById(R.id.text_first), title = (TextView) card.findViewById(R.id.text_title);
        TextView enter = (TextView) card.findViewById(R.id.text_in);
        View left = card.findViewById(R.id.left_image), right = card.findViewById(R.id.right_image);

        // Weather is the first lesson, shown once the first load lands.
        Host.until(() -> "Weather".equals(name.getText().toString()));
        // The card loads on create and again on resume; the arrows belong to the second load.
        Thread.sleep(1000);
        // After the pause, idling the main looper runs whatever the second load posted, so the
        // button states checked below are the settled ones.
        shadowOf(Looper.getMainLooper()).idle();
        // The first lesson has ended: enter is off, and left is off because nothing comes before
        // it.
        assertEquals("已结束", enter.getText().toString());
        assertFalse(enter.isEnabled() || left.isEnabled());

        // One tap moves one lesson; Toys is in progress, so enter and the left arrow both turn on.
        right.performClick();
        assertEquals("Toys", name.getText().toString());
        assertEquals("正在上课", enter.getText().toString());
        assertTrue(enter.isEnabled() && left.isEnabled());

        Thread.sleep(600);   // the arrows ignore a second tap within 500 ms
        right.performClick();
        assertEquals("Food", name.getText().toString());
        // Food is scheduled for tomorrow, so the title starts with that prefix and enter waits;
        // right is off at the last lesson.
        assertTrue(title.getText().toString().startsWith("上课时间：明天 "));
        assertEquals("未开始", enter.getText().toString());
        assertFalse(enter.isEnabled() || right.isEnabled());

        // Back to Toys, the one open lesson, before tapping enter.
        left.performClick();
        enter.performClick();   // Toys is paid: signed out, the token error opens Login
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.signIn("13900000901");
        // Pauses of 600 ms separate these taps from the previous ones, longer than the 500 ms in
        // which the arrows ignore a repeat.
        Thread.sleep(600);
        enter.performClick();   // not bought yet
        Intent course = Host.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));
        assertEquals("尚未购买此课程", ShadowToast.getTextOfLatestToast());

        // The order for product 2 is made through the same service the app uses and then marked
        // paid, which is what lets enter open the room.
        WXOrderBean order = (WXOrderBean) Host.call(RetrofitClient.getService()
                .creatOrder(Collections.singletonMap("product_id", 2)));
        Host.server().markOrderPaid(Integer.parseInt(order.getOrderId()));
        Thread.sleep(600);
        enter.performClick();
        Intent room = Host.nextStarted();
        assertEquals(LiveWebActivity.class.getName(), room.getComponent().getClassName());
        // The room receives the whole lesson as a serializable extra, and its id identifies the
        // Toys lesson.
        assertEquals("102", ((LessonBean) room.getSerializableExtra("lesson")).getId());
    }

    @Test
    public void failedLoadStopsTheSpinnerAndSaysNoLesson() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The binding is inflated unattached, so only LessonSubscriber acts on it.
        FLiveBinding card = DataBindingUtil.inflate(main.getLayoutInflater(), R.layout.f_live, null, false);
        card.swipeLayout.setRefreshing(true);
        // Calling onError directly simulates a failed lesson load without any network.
        new LessonSubscriber(main, card).onError(new IOException("offline"));
        assertFalse(card.swipeLayout.isRefreshing());
        assertEquals(View.VISIBLE, card.content.getVisibility());
        assertEquals(main.getString(R.string.no_more_lesson), card.textTitle.getText().toString());
        // With no lesson to show, neither arrow can move.
        assertFalse(card.leftImage.isEnabled() || card.rightImage.isEnabled());
    }
}
