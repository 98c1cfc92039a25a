/*
 * Walks the sign-up flow across screens started from each other. The flow goes from
 * `Register1Activity` (phone and SMS code) to a password screen, then a child-profile screen, and
 * ends at `MainActivity`. Each next screen is taken from the intent the previous one started and
 * launched with `Host.launch`. The happy path then checks the saved profile and a login with the
 * new password against the server. The second test covers a wrong code, an already registered
 * phone, and a profile missing its birthday and gender.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.fourmob.datetimepicker.date.DatePickerDialog;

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
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.presenter.RetrofitHttpClient;

import static io.iplay.openlive.ui.activity.LoginActivityTest.popup;
import static io.iplay.openlive.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

/** Phone + SMS code, password, child profile, then Main. */
@RunWith(RobolectricTestRunner.class)
public class Register1ActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Register1 with the phone typed and an SMS code asked for and sent. */
    private static Activity codeFor(String phone) throws Exception {
        Activity reg = Robolectric.buildActivity(Register1Activity.class).setup().get();
        type(reg, R.id.register_phone, phone);
        reg.findViewById(R.id.register_get).performClick();
        // The toast confirms the send. The assertion after it checks that the code the SDK last
        // sent is the same code the server holds for the phone.
        Host.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SMSSDK.lastCode, Host.server().smsCode(phone));
        return reg;
    }

    @Test
    public void registersThroughToMain() throws Exception {
        Activity reg = codeFor("13900000201");
        type(reg, R.id.register_code, SMSSDK.lastCode);
        reg.findViewById(R.id.register).performClick();
        Activity pw = Host.launch(Host.nextStarted());
        type(pw, R.id.register2_password, "pass201");
        pw.findViewById(R.id.register2_commit).performClick();
        FragmentActivity baby = Host.launch(Host.nextStarted());
        type(baby, R.id.baby_nickname, "Tom201");
        baby.findViewById(R.id.baby_birthday).performClick();
        // The date picker is added as a fragment tagged "datepicker" after the click, so the test
        // polls until it appears.
        Host.until(() -> baby.getSupportFragmentManager().findFragmentByTag("datepicker") != null);
        DatePickerDialog picker = (DatePickerDialog) baby.getSupportFragmentManager().findFragmentByTag("datepicker");
        // Months are counted from 0 here, so month 2 is March and the server stores 2015-03-05.
        picker.onDayOfMonthSelected(2015, 2, 5);   // a tap on 5 March 2015, then "Done"
        picker.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        baby.findViewById(R.id.baby_man).performClick();
        baby.findViewById(R.id.baby_enter).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        PersonalInfoBean me = (PersonalInfoBean) Host.call(RetrofitClient.getService().getPersonalInfo());
        // The gender is 1 after `baby_man` is clicked.
        assertEquals("Tom201 2015-03-05 1", me.getNickname() + " " + me.getBirthday() + " " + me.getGender());
        // Receiving a `LoginBean` shows that the password set on the second screen is the one the
        // server checks.
        assertEquals(LoginBean.class, Host.call(RetrofitClient.getService()
                .login(new RetrofitHttpClient.LoginUser("13900000201", "pass201", 1000))).getClass());
    }

    @Test
    public void refusesWrongCodeTakenPhoneAndIncompleteProfile() throws Exception {
        Activity reg = codeFor("13900000202");
        // Prefixing "x" guarantees that the code differs from the one sent.
        type(reg, R.id.register_code, "x" + SMSSDK.lastCode);
        reg.findViewById(R.id.register).performClick();
        Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A second account is created on another phone so that asking for a code with that phone
        // hits the already-registered case on the same screen.
        LoginActivityTest.account("13900000203", "pass203");
        type(reg, R.id.register_phone, "13900000203");
        reg.findViewById(R.id.register_get).performClick();
        Host.until(() -> "该手机号已经注册过，请换个手机号".equals(popup(R.id.poploginhint_tx)));

        Activity baby = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
        type(baby, R.id.baby_nickname, "Tom203");
        // Only the nickname is filled in, so entering is refused with a toast and no request is
        // made.
        baby.findViewById(R.id.baby_enter).performClick();
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
    }
}
