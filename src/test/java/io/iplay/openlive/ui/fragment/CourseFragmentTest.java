/*
 * Checks that the course fragment, added to a bare FragmentActivity, fills its grid from the
 * server and that tapping a card opens the course detail for that product. The grid fills
 * asynchronously, so the test waits for all three cards before it reads the second card's name and
 * price and taps it.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.ui.activity.CourseDetailActivity;

import static org.junit.Assert.assertEquals;

/** The course grid, hosted in an activity as a screen would, and a tap to the detail. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void showsProductsAndOpensDetail() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment()).commitNow();
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.course_recycle);
        // Waiting for three children guarantees that index 1 below is a bound card.
        Host.until(() -> grid.getChildCount() == 3);
        View second = grid.getChildAt(1);
        assertEquals("Level 2 Unit 1", ((TextView) second.findViewById(R.id.course_item_name)).getText().toString());
        assertEquals("￥49.00", ((TextView) second.findViewById(R.id.course_item_price)).getText().toString());

        second.performClick();
        Intent detail = Host.nextStarted();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id travels as a string extra, so the check compares with "2" and not with an
        // int.
        assertEquals("2", detail.getStringExtra("id"));
    }
}
