/*
 * Exercises `MainActivity`'s bottom tabs, its token renewal and profile load on resume, the result
 * dialog fed by a "web_msg" extra, and the jump to the playback tab. It also holds the helpers
 * other tests in this package share. `signIn` creates an account and optionally sets its profile,
 * `next` names the next started activity, and `shown` reports the single visible tab fragment.
 * Most checks poll with `Host.until`, because tab switches and network answers land after the
 * click that causes them.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.ui.fragment.HuiWanFragment;
import io.iplay.openlive.ui.fragment.MeFragment;
import io.iplay.openlive.ui.fragment.NewPlaybackFragment;
import io.iplay.openlive.utils.ShareUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's three tabs, the token refresh on resume, the web_msg dialog and show_playback. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Registers a new account through the SMS stand-in, stores its token as the app does and sets
     * the profile fields given as key, value pairs; returns the token.
     */
    public static String signIn(String phone, Object... profile) throws Exception {
        String token = Host.signIn(phone);
        Map<String, Object> info = new HashMap<>();
        // The varargs are read as pairs. For example, ("nickname", "Tabby") becomes
        // {nickname=Tabby}. An odd count throws at `profile[k + 1]`, and no pairs skip the update
        // call entirely.
        for (int k = 0; k < profile.length; k += 2) info.put((String) profile[k], profile[k + 1]);
        if (!info.isEmpty()) Host.call(RetrofitClient.getService().updateInfo(info));
        return token;
    }

    /** The class name of the next activity the app starts. */
    public static String next() throws Exception {
        // This expects an explicit intent, since it reads the component's class name.
        return Host.nextStarted().getComponent().getClassName();
    }

    /** The one tab fragment of the activity that is not hidden. */
    public static Class<?> shown(FragmentActivity activity) {
        Class<?> out = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                // This fails the test as soon as a second tab fragment is found visible, so it
                // checks that exactly one tab shows at a time.
                assertNull(out);
                out = f.getClass();
            }
        }
        return out;
    }

    private static void tap(Activity main, int tab) {
        ((ViewGroup) main.findViewById(tab)).getChildAt(0).performClick();
    }

    @Test
    public void tabsHideAndShowTheirFragments() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HuiWanFragment.class, shown(main));
        tap(main, R.id.tab2);
        Host.until(() -> shown(main) == NewPlaybackFragment.class);
        assertTrue(main.findViewById(R.id.tab2).findViewById(R.id.image).isSelected());
        tap(main, R.id.tab3);
        Host.until(() -> shown(main) == MeFragment.class);
        tap(main, R.id.tab1);
        Host.until(() -> shown(main) == HuiWanFragment.class);
        // Tabs are indexed from 0, so coming back from tab3 to tab1 leaves 2 as the previous
        // index.
        assertEquals(2, main.getPreviousTabIndex());
    }

    @Test
    public void resumeWithTokenRenewsItAndLoadsTheProfile() throws Exception {
        String old = signIn("13711000001", "nickname", "Tabby");
        // An 8-byte image is uploaded as the avatar, so the profile loaded on resume carries an
        // icon URL under the server's "up/" path.
        Host.call(RetrofitClient.getService().uploadIcon(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "me.png", RequestBody.create(MediaType.parse("image/png"), new byte[8])).build().parts()));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both conditions are needed: the stored token must differ from the one sign-in gave, and
        // the nickname must have been loaded into `Constant`.
        Host.until(() -> !old.equals(ShareUtils.getInstance().getString("token")) && "Tabby".equals(Constant.OWNNAME));
        assertTrue(Constant.OWNIMAGE.startsWith(Host.server().baseUrl() + "up/"));   // tab 3 shows the avatar
        // This call sends the stored token, the renewed one, so getting the profile back shows the
        // server accepts it.
        PersonalInfoBean me = (PersonalInfoBean) Host.call(RetrofitClient.getService().getPersonalInfo());
        assertEquals("Tabby", me.getNickname());   // the renewed token is the server's
    }

    @Test
    public void webMessageDialogAndShowPlayback() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // This delivers a result for request code 1000 with `RESULT_OK` and a "web_msg" extra. The
        // activity answers by showing that text in a dialog.
        shadowOf(main).callOnActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("web_msg", "本节课已结束"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("本节课已结束", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        ViewPager pages = (ViewPager) main.findViewById(R.id.newplayback_vp);
        // The playback pager has to have its adapter before the new intent arrives, because
        // otherwise the page cannot be selected.
        Host.until(() -> pages.getAdapter() != null);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("show_playback", true).putExtra("volume_path", "2"));
        Host.until(() -> shown(main) == NewPlaybackFragment.class);
        // With "volume_path" set to "2", the pager lands on item 1.
        assertEquals(1, pages.getCurrentItem());
    }
}
