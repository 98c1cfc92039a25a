/*
 * Covers phone-and-password login on `LoginActivity` against the local server. `account()` creates
 * a user with a password, so a login has something to match; other test classes in this package
 * also reuse it, along with `type()` and `popup()`. Each test types into the two fields, clicks
 * login, and then checks either that the screen finishes with a stored token or which hint popup
 * shows.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.utils.ShareUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, and the popups that stop it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** An account with a password whose token is stored, as after registering. */
    static void account(String phone, String password) throws Exception {
        // `signIn` leaves a token stored, and the `password` call that follows uses that token to
        // set the password on the same account.
        Host.signIn(phone);
        Host.call(RetrofitClient.getService().password(new RetrofitHttpClient.Password(password)));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the popup on screen, or null when none shows. */
    static String popup(int textId) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed still counts as the latest one, so the `isShowing` check is
        // what makes a closed popup read as none.
        return p == null || !p.isShowing() ? null : ((TextView) p.getContentView().findViewById(textId)).getText().toString();
    }

    @Test
    public void logsInAndCloses() throws Exception {
        account("13900000101", "pass101");
        // The token is emptied so that the length check at the end can only pass if the login
        // stores a fresh one.
        ShareUtils.getInstance().putString("token", "");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The spaces around the phone number are deliberate: login must still succeed with them.
        type(login, R.id.login_phone, " 13900000101 ");
        type(login, R.id.login_password, "pass101");
        login.findViewById(R.id.login).performClick();
        Host.until(login::isFinishing);
        assertTrue(ShareUtils.getInstance().getString("token").length() > 0);
    }

    @Test
    public void popupsForEmptyBadUnknownAndWrong() throws Exception {
        account("13900000102", "pass102");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds a phone, a password and the hint expected. The rows cover an empty
        // password, a ten-digit phone, an unregistered phone and a wrong password.
        String[][] cases = {{"13900000102", "", "账号或密码不能为空"}, {"1390000010", "x", "手机号格式不正确"},
                {"13900000199", "x", "请先注册"}, {"13900000102", "wrong", "账号或密码错误，请重新填写"}};
        for (String[] c : cases) {
            type(login, R.id.login_phone, c[0]);
            type(login, R.id.login_password, c[1]);
            login.findViewById(R.id.login).performClick();
            // The popup is dismissed at the end of each case. Without that, the next case's wait
            // would see the old hint still showing and compare the wrong text.
            Host.until(() -> popup(R.id.poploginhint_tx) != null);
            assertEquals(c[2], popup(R.id.poploginhint_tx));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.poploginhint_continue).performClick();   // "继续"
        }
        assertFalse(login.isFinishing());
    }

    @Test
    public void leavingWhileTheRequestRunsShowsNoPopup() throws Exception {
        account("13900000103", "pass103");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.login_phone, "13900000103");
        type(login.get(), R.id.login_password, "wrong");
        login.get().findViewById(R.id.login).performClick();
        // The screen is destroyed while the login request is still in flight, so any answer
        // arrives after destroy.
        login.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2000;   // time for the check and the login to answer
        // This busy-waits two seconds through `Host.until` to give a late answer time to try to
        // show a popup.
        Host.until(() -> System.currentTimeMillis() > end);
        assertNull(popup(R.id.poploginhint_tx));
    }
}
