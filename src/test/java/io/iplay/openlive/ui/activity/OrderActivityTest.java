/*
 * Checks `OrderActivity` against orders placed on the server through the same service call the app
 * uses. `order()` creates an order for a product id and returns the new id;
 * `OrderDetailActivityTest` reuses it. One test lists a paid and an unpaid order, then taps the
 * unpaid one to check the detail intent. The other test shows that an account with no orders gets
 * the empty image.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.WXOrderBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;

import static org.junit.Assert.assertEquals;

/** The order list with its status texts, and a tap to the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Places an order for the product as the course page does; returns its id. */
    public static String order(int product) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("product_id", product);
        // The body carries only "product_id". The id is read from the `WXOrderBean` the call
        // returns.
        return ((WXOrderBean) Host.call(RetrofitClient.getService().creatOrder(body))).getOrderId();
    }

    @Test
    public void listsOrdersAndOpensOne() throws Exception {
        LoginActivityTest.account("13900000601", "pw");
        String unpaid = order(1);
        order(3);   // free after its discount: paid at once
        Activity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.order_listview);
        // The rows are built after the list request answers, so the test waits for exactly two.
        Host.until(() -> list.getChildCount() == 2);
        // Row 0 is the order placed second, the free one, and row 1 is the first order, unpaid at
        // 89.00.
        assertEquals("已支付 ￥0.00", status(list.getChildAt(0)));
        assertEquals("待支付 ￥89.00", status(list.getChildAt(1)));

        // The unpaid row is tapped, and its order id must travel to the detail screen as the "id"
        // extra.
        list.getChildAt(1).performClick();
        Intent detail = Host.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid, detail.getStringExtra("id"));
    }

    @Test
    public void noOrdersShowsEmptyImage() throws Exception {
        LoginActivityTest.account("13900000602", "pw");
        Activity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Host.until(() -> a.findViewById(R.id.order_image_empty).getVisibility() == View.VISIBLE);
    }

    private static String status(View row) {
        // This joins the pay-status text and the amount with one space, for example "待支付 ￥89.00".
        return ((TextView) row.findViewById(R.id.order_adapter_pay)).getText() + " "
                + ((TextView) row.findViewById(R.id.order_adapter_sum)).getText();
    }
}
