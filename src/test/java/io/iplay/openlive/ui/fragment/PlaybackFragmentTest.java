/*
 * Hosts PlaybackFragment in a bare FragmentActivity after Host.server() has run once for the
 * class, signs in, and walks the list. It checks the first page, then a tap on a replay row that
 * opens the player and a tap on one that opens the course page with a toast. It then scrolls to
 * the end, which adds one footer row, and pulls to refresh, which brings the count back to five.
 */
package io.iplay.openlive.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.PlayBackActivity;

import static io.iplay.openlive.ui.fragment.HuiWanFragmentTest.byText;
import static io.iplay.openlive.ui.fragment.HuiWanFragmentTest.next;
import static io.iplay.openlive.ui.fragment.HuiWanFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The paged replay list hosted by a plain activity: rows, next page, pull to refresh, row tap. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackFragmentTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void pagedListOpensReplaysThroughThePurchaseGate() throws Exception {
        Host.signIn("13900000021");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction before it returns, so the fragment's views already exist
        // for the lookup on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PlaybackFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        Host.until(() -> list.getAdapter().getItemCount() == 5);   // all 5 replays, newest first
        assertNotNull(byText(row(list, 0), "Family"));

        byText(row(list, 0), "看回放").performClick();   // replay 5, free
        // A free replay goes straight to PlayBackActivity, passing its id as the playback_id
        // extra.
        assertEquals(5, next(PlayBackActivity.class).getIntExtra("playback_id", 0));
        byText(row(list, 1), "看回放").performClick();   // replay 4, product 2 not bought
        // A replay whose product is not bought opens CourseDetailActivity instead of the player,
        // together with the toast checked below.
        next(CourseDetailActivity.class);
        assertEquals("尚未购买此课程", ShadowToast.getTextOfLatestToast());

        list.scrollBy(0, 5000);   // to the end: the next page is empty, a footer row follows
        Host.until(() -> list.getAdapter().getItemCount() == 6);
        assertNotNull(byText(row(list, 5), "上拉加载更多"));

        NewPlaybackFragmentTest.pull((SwipeRefreshLayout) host.findViewById(R.id.swipe_layout));
        Host.until(() -> list.getAdapter().getItemCount() == 5);   // reloaded from the top
        // This is checked only after the count is back to five, so the reload has finished before
        // the netstate view is expected to be GONE.
        assertEquals(View.GONE, host.findViewById(R.id.netstate).getVisibility());
    }
}
