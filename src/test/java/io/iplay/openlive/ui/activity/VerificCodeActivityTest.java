/*
 * Exercises SMS-code login against the Host server: ask for a code, type it back, then check the
 * resulting screen, toast and stored token. login() is the shared path, and the tests vary the
 * number's history, the typed code, and whether the SMS service can be reached.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;
import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.utils.ShareUtils;

import static io.iplay.openlive.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in by SMS code; a new number is registered on the way. */
@RunWith(RobolectricTestRunner.class)
public class VerificCodeActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Asks for a code for the phone, then logs in with code + suffix. */
    private static Activity login(String phone, String suffix) throws Exception {
        Activity a = Robolectric.buildActivity(VerificCodeActivity.class).setup().get();
        type(a, R.id.verificcode_phone, phone);
        a.findViewById(R.id.verificcode_get).performClick();
        // Waits until the success toast has shown and the code SMSSDK last received matches what
        // the server issued for this phone, so the code typed next is the current one.
        Host.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())
                && SMSSDK.lastCode.equals(Host.server().smsCode(phone)));
        // An empty suffix types the exact code; any other suffix, such as "9", makes it wrong.
        type(a, R.id.verificcode_code, SMSSDK.lastCode + suffix);
        a.findViewById(R.id.verificcode_login).performClick();
        return a;
    }

    @Test
    public void newNumberRegistersThenLogsInAgain() throws Exception {
        // The first login for an unused number registers it, stores a token and finishes the code
        // screen.
        Activity first = login("13900000401", "");
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        String token = ShareUtils.getInstance().getString("token");
        assertTrue(token.length() > 0);

        // Logging in again with the same number goes through a fresh code, and the stored token
        // must differ from the first one.
        login("13900000401", "");
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(token.equals(ShareUtils.getInstance().getString("token")));
    }

    @Test
    public void wrongCodeFails() throws Exception {
        // The account is created first, so the failure comes from the code and not from an unknown
        // number.
        LoginActivityTest.account("13900000402", "pw");
        login("13900000402", "9");
        Host.until(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unsentCodeSaysSo() throws Exception {
        Activity a = Robolectric.buildActivity(VerificCodeActivity.class).setup().get();
        type(a, R.id.verificcode_phone, "13900000403");
        // Set after the activity is built, so only the send request meets the closed port.
        System.setProperty("openlive.server", "http://127.0.0.1:1/");   // the SMS service is unreachable
        try {
            a.findViewById(R.id.verificcode_get).performClick();
            Host.until(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Placed in finally, so it runs even if the wait throws.
            Host.server();
        }
        assertEquals("验证码发送失败", ShadowToast.getTextOfLatestToast());
    }
}
