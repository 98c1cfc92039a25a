/*
 * Shows the user's order list, fetched again on every resume and handed each time to a new
 * OrderAdapter. When orders arrive the instance publishes itself in the static orderActivity
 * field, and destruction clears that field only if it still points to this instance. A null or
 * empty list shows the empty-state image. onCreate also creates a WeChat API handle and registers
 * the shared app id in a static field.
 */
package io.iplay.openlive.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.OrderAdapter;
import io.iplay.openlive.bean.OrderBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.AOrderBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;

import java.util.List;

public class OrderActivity extends BaseActivity<AOrderBinding> implements View.OnClickListener {


    /**
     * Static, so each new instance replaces the handle created by the one before it.
     */
    private static IWXAPI api;


    public static OrderActivity orderActivity;
    private OrderAdapter adapter;

    @Override
    protected void deInitUIandEvent() {
        // The identity check stops an older instance being destroyed from clearing a newer
        // instance that has already taken the field.
        if (orderActivity == this) {
            orderActivity = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_order);


        api = WXAPIFactory.createWXAPI(OrderActivity.this, Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);

    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("OrderActivity");  //统计页面
        MobclickAgent.onResume(this);          //统计时长

        // Fetching here instead of in onCreate reloads the list and re-sets the back listener each
        // time the screen returns to the foreground.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderActivity");
        MobclickAgent.onPause(this);
    }

    private void initData() {
        bindingView.orderBack.setOnClickListener(this);

        RetrofitClient.getService().getOrder()
                .compose(TransformUtils.<List<OrderBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<List<OrderBean>>() {
                    @Override
                    public void onNext(List<OrderBean> orderBeans) {
                        super.onNext(orderBeans);
                            // Exposes this instance through the static field once orders arrive,
                            // until it is destroyed.
                            orderActivity = OrderActivity.this;
                            // A new adapter is built for every response, so the list always
                            // reflects the latest fetch.
                            adapter = new OrderAdapter(orderActivity, orderBeans);
                            // A null or empty list shows the empty-state layout and a later list
                            // hides it again; the adapter is still set either way.
                            if (orderBeans == null || orderBeans.size() < 1) {
                                findViewById(R.id.order_image_empty).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.order_image_empty).setVisibility(View.GONE);
                            }
                            bindingView.orderListview.setAdapter(adapter);

                    }
                });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_back:
                finish();
                break;
        }
    }
}
