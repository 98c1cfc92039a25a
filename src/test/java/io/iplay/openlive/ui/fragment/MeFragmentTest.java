/*
 * Tests the Me tab of MainActivity, signed out and signed in: the header's name, age and star
 * badge, and the screen that each menu row and the header open. meTab() opens Main with isshowme
 * set, as the pet splash does, and open() taps a menu row and returns the class name of the next
 * started screen. The signed-in case first earns stars through the app's own service calls, then
 * checks that the pet page loads with the token Main renewed.
 */
package io.iplay.openlive.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.CreateWorkBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.ui.activity.EditPersonalActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.ui.activity.MyWorkActivity;
import io.iplay.openlive.ui.activity.OrderActivity;
import io.iplay.openlive.ui.activity.PetActivity;
import io.iplay.openlive.ui.activity.SettingActivity;
import io.iplay.openlive.utils.ShareUtils;

import static io.iplay.openlive.ui.activity.MainActivityTest.next;
import static io.iplay.openlive.ui.activity.MainActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's header and menu, logged out and logged in; the pet page it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Main opened on the Me tab, as the pet splash's picture opens it. */
    private static MainActivity meTab() throws Exception {
        // Host.launch starts the activity from this intent, so the isshowme extra reaches it.
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isshowme", true));
    }

    /** Taps menu row (3 = the pet footer) and returns the screen it opens. */
    private static String open(Activity main, int row) throws Exception {
        ((ListView) main.findViewById(R.id.fragment_me_item)).performItemClick(null, row, row);
        // The item click goes in with a null view and the row as both position and id; next() then
        // names the screen it opened.
        return next();
    }

    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutEverythingButSettingsAsksToLogIn() throws Exception {
        MainActivity main = meTab();
        assertEquals("立即登录", text(main, R.id.fragment_me_name));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fragment_me_starbg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_edit).getVisibility());
        // Tapping the header while signed out goes to Login.
        main.findViewById(R.id.fragment_me_login).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        assertEquals(LoginActivity.class.getName(), open(main, 0));
        assertEquals(LoginActivity.class.getName(), open(main, 1));
        // Settings is the one row that opens without signing in.
        assertEquals(SettingActivity.class.getName(), open(main, 2));
        assertEquals(LoginActivity.class.getName(), open(main, 3));
    }

    @Test
    public void loggedInShowsProfileAgeStarsAndOpensTheMenu() throws Exception {
        // The birthday is 1 January five years before the current year, so the age is 5 on any
        // date of the current year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // signIn sets the nickname and birthday and returns the token from sign-in, kept here to
        // see it replaced.
        final String first = signIn("13711000002", "nickname", "Meg", "birthday", (year - 5) + ".1.1");
        // three stars earned the app's way: a free replay watched, its homework marked, stars claimed
        Host.call(RetrofitClient.getService().getReplay("1"));
        // createWork for lesson 201 and homework 301 returns the new result id, which both
        // evaluate and claimStar use.
        int result = ((CreateWorkBean) Host.call(RetrofitClient.getService().createWork("201", "301", new HashMap<String, String>()))).getInsertId();
        // Evaluating with 3 gives the result three stars, which claimStar then credits to the
        // account.
        Host.server().evaluate(result, 3, "Good");
        Host.call(RetrofitClient.getService().claimStar("" + result));

        MainActivity main = meTab();
        // Waiting on both the name and a changed token ensures Main's renewal has finished before
        // the URL check below reads the token.
        Host.until(() -> text(main, R.id.fragment_me_name).equals("Meg")
                && !first.equals(ShareUtils.getInstance().getString("token")));   // Main renewed it
        assertEquals("5岁", text(main, R.id.fragment_me_sign));
        assertEquals("3", text(main, R.id.fragment_me_starnum));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_me_starbg).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_me_edit).getVisibility());
        main.findViewById(R.id.fragment_me_login).performClick();
        assertEquals(EditPersonalActivity.class.getName(), next());
        assertEquals(OrderActivity.class.getName(), open(main, 0));
        assertEquals(MyWorkActivity.class.getName(), open(main, 1));
        assertEquals(PetActivity.class.getName(), open(main, 3));
        // PetActivity is built separately because open() only records the started intent; its
        // WebView's last URL must carry the current token.
        WebView pet = (WebView) Robolectric.buildActivity(PetActivity.class).setup().get().findViewById(R.id.pet_web);
        assertEquals(Host.server().baseUrl() + "student_app/pet.html?token=" + ShareUtils.getInstance().getString("token"),
                shadowOf(pet).getLastLoadedUrl());
    }
}
