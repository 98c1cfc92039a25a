/*
 * Drives the course purchase screen against the local host. Each test opens product 2 for a fresh
 * account and may apply an invite code before tapping pay. It then runs the started WeChat pay
 * activity, brings the course screen back through pause and resume, and reads the only order from
 * the server. Typing, accounts and popup reading come from LoginActivityTest, and the order's
 * price is checked in cents, so the invite code's effect is measured on what the server stored.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.OrderBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.wxapi.WXPayEntryActivity;

import static io.iplay.openlive.ui.activity.LoginActivityTest.popup;
import static io.iplay.openlive.ui.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

/** Buy a course with an invite code; WeChat answers unpaid, the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The course page of product 2 (invite codes allowed) for a new account, loaded. */
    private static ActivityController<CourseDetailActivity> open(String phone) throws Exception {
        LoginActivityTest.account(phone, "pw");
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("id", "2")).setup();
        // The course title appearing means the product detail has arrived from the server before
        // any price or button is read or touched.
        Host.until(() -> text(c.get(), R.id.course_detail_title).equals("Level 2 Unit 1"));
        return c;
    }

    @SuppressWarnings("unchecked")
    private static OrderBean onlyOrder() throws Exception {
        // Each test uses its own new phone number, so the account holds exactly one order and a
        // second one would fail the size check.
        List<OrderBean> orders = (List<OrderBean>) Host.call(RetrofitClient.getService().getOrder());
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    @Test
    public void buysWithInviteCodeAndWeChatAnswersUnpaid() throws Exception {
        ActivityController<CourseDetailActivity> c = open("13900000501");
        Activity a = c.get();
        assertEquals("￥49.00", text(a, R.id.course_detail_top_money));
        type(a, R.id.course_detail_invitecode, "IPLAY50");
        a.findViewById(R.id.course_detail_usenvitecode).performClick();
        Host.until(() -> text(a, R.id.course_detail_invitecode_right_invitecode).equals("已使用邀请码：IPLAY50"));
        // The code takes 5.00 off: 49.00 becomes 44.00, which the server stores as 4400 below.
        assertEquals("￥44.00", text(a, R.id.course_detail_top_money));

        a.findViewById(R.id.course_detail_pay).performClick();
        Intent wx = Host.nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        assertEquals("支付中", text(a, R.id.course_detail_pay));
        Host.launch(wx);
        // The failure popup is awaited only after this pause and resume, which bring the course
        // screen back as on returning from the WeChat screen.
        c.pause().resume();
        Host.until(() -> "支付失败".equals(popup(R.id.pophint_text)));
        assertEquals("立即支付", text(a, R.id.course_detail_pay));
        OrderBean order = onlyOrder();
        // Status 1 is the unpaid state the order keeps after the failed payment.
        assertEquals(1, order.getStatus());
        assertEquals(4400, order.getPrice());
    }

    @Test
    public void rejectedInviteCodeIsNotSentWithTheOrder() throws Exception {
        ActivityController<CourseDetailActivity> c = open("13900000502");
        Activity a = c.get();
        type(a, R.id.course_detail_invitecode, "NOPE");
        a.findViewById(R.id.course_detail_usenvitecode).performClick();
        // The error view appearing means the server refused the code; the pay tap that follows
        // must carry no code, so the stored price stays 4900, the full 49.00.
        Host.until(() -> a.findViewById(R.id.course_detail_invitecode_error).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.course_detail_pay).performClick();
        Host.launch(Host.nextStarted());
        c.pause().resume();
        Host.until(() -> "支付失败".equals(popup(R.id.pophint_text)));
        assertEquals(4900, onlyOrder().getPrice());
    }
}
