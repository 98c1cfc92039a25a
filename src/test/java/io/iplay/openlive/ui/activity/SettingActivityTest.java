/*
 * Tests `SettingActivity` and the feedback screen it opens, against the local server and the
 * values stored in `ShareUtils`. The tests cover the data-hint switch that survives a new screen,
 * bind prompting a login while logged out, a WeChat bind that fails, unbinding that empties
 * `wx_uid` on the server, and logging out, which empties the token. The feedback test checks the
 * 500-character limit on the text. `popup()` waits for a showing hint popup itself, and
 * `rawInfo()` reads the profile JSON unparsed so an empty field can be seen as written.
 */
package io.iplay.openlive.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.wxapi.WXEntryActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static io.iplay.openlive.ui.activity.MainActivityTest.next;
import static io.iplay.openlive.ui.activity.MainActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings switches, WeChat bind and unbind, version and log out; feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The text of the hint popup the screen shows last, once it is showing. */
    private static String popup() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Unlike `LoginActivityTest.popup`, this waits until a popup is showing, so callers need
        // no polling of their own.
        Host.until(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return ((TextView) app.getLatestPopupWindow().getContentView().findViewById(R.id.pophint_text)).getText().toString();
    }

    /** The caller's profile as the server sends it, raw. */
    private static String rawInfo() throws Exception {
        // The token goes in a "token" header, so the profile returned is the signed-in user's own.
        Request get = new Request.Builder().url(Host.server().baseUrl() + "api/app/user/info")
                .header("token", ShareUtils.getInstance().getString("token")).build();
        return new OkHttpClient().newCall(get).execute().body().string();
    }

    @Test
    public void loggedOutHintSwitchVersionAndBindAsksToLogIn() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Ver 1.0.0", ((TextView) setting.findViewById(R.id.setting_code)).getText().toString());
        assertEquals(View.GONE, setting.findViewById(R.id.setting_exit).getVisibility());
        ((SwitchButton) setting.findViewById(R.id.switch_button)).toggle();
        // The toggle is saved asynchronously. A second screen built afterwards must read the saved
        // value back and show the switch on.
        Host.until(() -> ShareUtils.getInstance().getBoolean("isShowNetDataHint", false));
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(((SwitchButton) again.get().findViewById(R.id.switch_button)).isChecked());

        ((SwitchButton) again.get().findViewById(R.id.setting_isbind)).toggle();
        // While logged out, the bind switch starts `LoginActivity` instead of WeChat.
        assertEquals(LoginActivity.class.getName(), next());
        again.pause();
        Host.signIn("13711000010");   // logged in there, then back
        // Resuming after sign-in must re-read the login state, which makes the log-out row
        // visible.
        again.resume();
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.setting_exit).getVisibility());
    }

    @Test
    public void weChatBindDeniedShowsFailure() throws Exception {
        Host.signIn("13711000003");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        ((SwitchButton) controller.get().findViewById(R.id.setting_isbind)).toggle();
        Intent wx = Host.nextStarted();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        controller.pause();
        // The WeChat entry screen finishes at once. The read defaults to true, so the assertion
        // holds only if false was actually stored.
        assertTrue(Host.launch(wx).isFinishing());
        assertFalse(ShareUtils.getInstance().getBoolean("isBindWx", true));
        controller.resume();
        assertEquals("绑定失败", popup());
    }

    @Test
    public void unbindClearsWeChatThenLogOutDropsTheToken() throws Exception {
        // `wx_uid` is set on the server and `isBindWx` is stored locally, so the screen opens with
        // the bind switch on and unbinding has something to clear.
        signIn("13711000004", "wx_uid", "wx-13711000004");
        ShareUtils.getInstance().putBoolean("isBindWx", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton bind = (SwitchButton) setting.findViewById(R.id.setting_isbind);
        assertTrue(bind.isChecked());
        bind.toggle();
        assertEquals("已解除绑定", popup());
        // After unbinding, the raw JSON holds `wx_uid` as an empty string.
        assertTrue(rawInfo().contains("\"wx_uid\":\"\""));

        setting.findViewById(R.id.setting_exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until(setting::isFinishing);
        // Logging out stores an empty token instead of leaving the old one.
        assertEquals("", ShareUtils.getInstance().getString("token"));
    }

    @Test
    public void feedbackOfAtMost500CharactersIsSent() throws Exception {
        Host.signIn("13711000009");
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_problem).performClick();
        FeedBackActivity feedback = Host.launch(Host.nextStarted());
        // The text is 501 copies of one character, one over the limit the screen checks.
        char[] text = new char[501];
        Arrays.fill(text, '好');
        EditText box = (EditText) feedback.findViewById(R.id.problem_text);
        box.setText(new String(text));
        feedback.findViewById(R.id.problem_submit).performClick();
        assertEquals("文本不能超过500字", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The first 500 characters exactly meet the limit, so this time the submit succeeds and
        // the screen finishes.
        box.setText(new String(text, 0, 500));
        feedback.findViewById(R.id.problem_submit).performClick();
        Host.until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
