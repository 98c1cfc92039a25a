/*
 * Follows one unpaid order through `OrderDetailActivity`. The test loads the order's title and
 * prices, taps pay, and launches the `WXPayEntryActivity` the tap starts. It then resumes the
 * screen, so it rechecks the order with the server. While the server still has the order unpaid,
 * resuming shows a failure popup and resets the button. After `markOrderPaid`, a second resume
 * shows the order as paid and the button stops taking clicks.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.wxapi.WXPayEntryActivity;

import static io.iplay.openlive.ui.activity.CourseDetailActivityTest.text;
import static io.iplay.openlive.ui.activity.LoginActivityTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Pay an unpaid order (WeChat answers unpaid), then the server marks it paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void paysUnpaidOrderThenShowsPaid() throws Exception {
        LoginActivityTest.account("13900000701", "pw");
        String id = OrderActivityTest.order(1);
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", id)).setup();
        Activity a = c.get();
        // The details come from the server, so the test waits until the title has been filled in
        // before checking prices.
        Host.until(() -> text(a, R.id.order_detail_title).equals("Level 1 全册"));
        assertEquals("￥89.00 原价：99.00", text(a, R.id.order_detail_top_money) + " " + text(a, R.id.order_detail_bottom_money));
        assertEquals("立即支付", text(a, R.id.order_detail_pay));

        a.findViewById(R.id.order_detail_pay).performClick();
        // The button changes to the paying label as part of the click itself, before any answer
        // comes back.
        assertEquals("支付中", text(a, R.id.order_detail_pay));
        Intent wx = Host.nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        Host.launch(wx);
        // Pausing and resuming makes the screen ask the server for the pay status, which is still
        // unpaid at this point.
        c.pause().resume();
        Host.until(() -> "支付失败".equals(popup(R.id.pophint_text)));
        assertEquals("立即支付", text(a, R.id.order_detail_pay));
        long end = System.currentTimeMillis() + 1000;   // time for the reload and its pay-status check
        // This waits one second so the reload triggered by the first resume finishes before the
        // server state changes.
        Host.until(() -> System.currentTimeMillis() > end);

        // The order id is parsed as an int here, so a non-numeric id would throw
        // `NumberFormatException`.
        Host.server().markOrderPaid(Integer.parseInt(id));
        c.pause().resume();
        Host.until(() -> text(a, R.id.order_detail_pay).equals("已支付"));
        assertFalse(a.findViewById(R.id.order_detail_pay).isClickable());
    }
}
