package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.ui.activity.LiveWebActivity;
import io.iplay.openlive.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E1: the live lesson card, hosted in MainActivity's container (LessonSubscriber needs that host). */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void pagesThroughLessonsAndEntersTheOpenOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveFragment live = new LiveFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, live).commitNow();
        final View card = live.getView();
        final TextView name = (TextView) card.findViewById(R.id.text_first), title = (TextView) card.findViewById(R.id.text_title);
        TextView enter = (TextView) card.findViewById(R.id.text_in);
        View left = card.findViewById(R.id.left_image), right = card.findViewById(R.id.right_image);

        Host.until(() -> "Weather".equals(name.getText().toString()));
        assertEquals("已结束", enter.getText().toString());
        assertFalse(enter.isEnabled() || left.isEnabled());

        right.performClick();
        assertEquals("Toys", name.getText().toString());
        assertEquals("正在上课", enter.getText().toString());
        assertTrue(enter.isEnabled() && left.isEnabled());

        Thread.sleep(600);   // the arrows ignore a second tap within 500 ms
        right.performClick();
        assertEquals("Food", name.getText().toString());
        assertTrue(title.getText().toString().startsWith("上课时间：明天 "));
        assertEquals("未开始", enter.getText().toString());
        assertFalse(enter.isEnabled() || right.isEnabled());

        left.performClick();
        enter.performClick();
        Intent room = Host.nextStarted();
        assertEquals(LiveWebActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("102", ((LessonBean) room.getSerializableExtra("lesson")).getId());
    }
}
