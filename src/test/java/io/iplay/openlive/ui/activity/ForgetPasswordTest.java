/*
 * Walks the password reset screens in order with the local host. Forget1 checks the phone and
 * starts Forget2 with it as an extra. Forget2 sends an SMS code and accepts it, and Forget3 takes
 * the new password and leads to MainActivity. The forget2 helper does the first two steps for both
 * tests, and the last check logs in through the API with the new password.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;
import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.LoginBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.utils.ShareUtils;

import static io.iplay.openlive.ui.activity.LoginActivityTest.popup;
import static io.iplay.openlive.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Forget1 (check mobile) -> Forget2 (SMS code login) -> Forget3 (new password), then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Forget1 -> Forget2 for the phone, with an SMS code sent. */
    private static Activity forget2(String phone) throws Exception {
        Activity f1 = Robolectric.buildActivity(Forget1Activity.class).setup().get();
        type(f1, R.id.forget1_phone, phone);
        f1.findViewById(R.id.forget1_next).performClick();
        Intent i = Host.nextStarted();
        assertEquals(phone, i.getStringExtra("phone"));
        SMSSDK.unregisterAllEventHandler();   // no earlier screen left listening
        Activity f2 = Host.launch(i);
        f2.findViewById(R.id.forget2_getcode).performClick();
        Host.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())
                && SMSSDK.lastCode.equals(Host.server().smsCode(phone)));
        assertNull(popup(R.id.poploginhint_tx));
        return f2;
    }

    @Test
    public void resetsPasswordAndLogsInWithIt() throws Exception {
        LoginActivityTest.account("13900000301", "old301");
        // An empty token makes the flow start without a signed-in session.
        ShareUtils.getInstance().putString("token", "");
        Activity f2 = forget2("13900000301");
        type(f2, R.id.forget2_code, SMSSDK.lastCode);
        f2.findViewById(R.id.forget2_next).performClick();
        Activity f3 = Host.launch(Host.nextStarted());
        type(f3, R.id.forget3_password, "new301");
        f3.findViewById(R.id.forget3_enter).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("更改密码成功", ShadowToast.getTextOfLatestToast());
        // A successful login returns a LoginBean, so the class check proves the server accepts
        // new301 for this phone.
        assertEquals(LoginBean.class, Host.call(RetrofitClient.getService()
                .login(new RetrofitHttpClient.LoginUser("13900000301", "new301", 1000))).getClass());
    }

    @Test
    public void unknownPhoneAndWrongCode() throws Exception {
        Activity f1 = Robolectric.buildActivity(Forget1Activity.class).setup().get();
        type(f1, R.id.forget1_phone, "13900000399");
        f1.findViewById(R.id.forget1_next).performClick();
        // 13900000399 has no account, so Forget1 stops with this toast instead of starting
        // Forget2.
        Host.until(() -> "请先注册".equals(ShadowToast.getTextOfLatestToast()));

        LoginActivityTest.account("13900000302", "old302");
        Activity f2 = forget2("13900000302");
        // Any text other than the issued code is refused on Forget2 through the login-hint popup.
        type(f2, R.id.forget2_code, "x");
        f2.findViewById(R.id.forget2_next).performClick();
        Host.until(() -> "验证码输入错误，请重新输入".equals(popup(R.id.poploginhint_tx)));
    }
}
