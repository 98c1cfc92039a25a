/*
 * Tests the home tab of MainActivity: the banner, the list of latest replays and the star badge,
 * plus which screen a replay tap opens depending on sign-in and purchases. The static helpers
 * (next, row, byText, home, tapBanner) are shared with NewPlaybackFragmentTest, which builds its
 * own screens on home(). Each helper waits through Host.until for asynchronous loads rather than
 * assuming they have already landed.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.ui.activity.BannerWebActivity;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.ui.activity.OrderActivityTest;
import io.iplay.openlive.ui.activity.PlayBackActivity;

import static org.junit.Assert.assertEquals;

/** The home tab (banner, latest replays, star badge) and the replay purchase gate. */
@RunWith(RobolectricTestRunner.class)
public class HuiWanFragmentTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The next screen the app starts, checked to be screen. */
    static Intent next(Class<?> screen) throws Exception {
        Intent intent = Host.nextStarted();
        // Fails the test right here if the app opened a different screen, so callers read extras
        // knowing which activity they belong to.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list's row at position, scrolled into view. */
    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // The view holder exists only once the list has laid out the scrolled position, so this
        // wait keeps the itemView lookup from hitting null.
        Host.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown view under root whose text holds text, else null. */
    static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case; an
        // empty result gives null, so callers can assert on presence.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Main on the home tab once the latest replays are listed. */
    static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.huiwan_rv);
        // Both the adapter and the banner are required, because list rows and banner taps come
        // from separate loads.
        Host.until(() -> list.getAdapter() != null && main.findViewById(R.id.banner) != null);
        return main;
    }

    /** Taps the banner's picture at page. */
    static void tapBanner(MainActivity main, int page) throws Exception {
        // The banner's first child is taken as its pager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Waiting for three pages keeps the page indexes the tests pass (0 to 2) valid.
        Host.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(page, false);
        // ViewPager's children are in no fixed page order, so the page each child holds is read
        // from the private position field of its layout params.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int k = 0; k < pager.getChildCount(); k++) {
            // Only a child whose position equals page is clicked; a page not yet created as a
            // child gets no click.
            if (position.getInt(pager.getChildAt(k).getLayoutParams()) == page) pager.getChildAt(k).performClick();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsLatestReplaysWithStarsAndBannerLinks() throws Exception {
        Host.signIn("13900000001");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.huiwan_rv);
        // Five items are expected: the banner first, then the four newest replays.
        assertEquals(5, list.getAdapter().getItemCount());   // the banner, then the 4 newest replays
        assertEquals("Family", text(row(list, 1), R.id.adapter_huiwan_name));
        assertEquals("公开", text(row(list, 1), R.id.adapter_huiwan_tag));
        // The badge shows only after the signed-in user's stars load; a new account reads 0.
        Host.until(() -> main.findViewById(R.id.huiwan_starbg).getVisibility() == View.VISIBLE);
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.huiwan_starnum));

        tapBanner(main, 0);   // web_url
        assertEquals(Host.server().baseUrl() + "static_page/activity.html",
                next(BannerWebActivity.class).getStringExtra("bannerweb"));
        tapBanner(main, 1);   // replay 2 of product 1, not bought
        assertEquals("1", next(CourseDetailActivity.class).getStringExtra("id"));
        // This toast accompanies the redirect to the course page in place of the replay.
        assertEquals("尚未购买此课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replayGateFollowsTokenProductAndPurchase() throws Exception {
        RecyclerView list = home().findViewById(R.id.huiwan_rv);
        row(list, 1).performClick();   // logged out
        next(LoginActivity.class);

        Host.signIn("13900000002");
        // The purchase is made by creating an order for product 1 and marking it paid on the
        // server before home() is built again.
        Host.server().markOrderPaid(Integer.parseInt(OrderActivityTest.order(1)));   // product 1 bought
        // A new home() is built so the list is fetched again after the sign-in and the purchase.
        list = home().findViewById(R.id.huiwan_rv);
        row(list, 1).performClick();   // replay 5, free
        Intent free = next(PlayBackActivity.class);
        assertEquals(5, free.getIntExtra("playback_id", 0));
        // imgUrl is read as an int extra, unlike the string ids on the course page.
        assertEquals(205, free.getIntExtra("imgUrl", 0));
        row(list, 2).performClick();   // replay 4, product 2 not bought
        assertEquals("2", next(CourseDetailActivity.class).getStringExtra("id"));
        assertEquals("尚未购买此课程", ShadowToast.getTextOfLatestToast());
        row(list, 3).performClick();   // replay 3, product 1 bought
        assertEquals(3, next(PlayBackActivity.class).getIntExtra("playback_id", 0));
    }
}
