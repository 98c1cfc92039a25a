/*
 * Shows one order, fetched by the id passed in the launching intent, and lets the user pay for it
 * through the WeChat SDK. onCreate registers the WeChat API and wires the clicks. Every onResume
 * resets the pay button and reads a shared payment-result code in Constant.ORDERPAYSTATE to show a
 * success or failure popup. It then refetches the order through initData, which fills the views
 * and, for an unpaid order, asks checkStatus for the live payment state. The pay button runs
 * payWeixin, which gets prepay parameters from the server and hands them to WeChat.
 */
package io.iplay.openlive.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.IsPayBean;
import io.iplay.openlive.bean.OrderDetailBean;
import io.iplay.openlive.bean.WXOrderBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.AOrderdetailBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.Utils;
import io.iplay.openlive.view.ObservableScrollView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity<AOrderdetailBinding> implements
        View.OnClickListener {

    private TextView comment, tx;
    private TextView title;
    private ImageView back;
    private Button pay, btnToPay;
    private SimpleDraweeView icon;
    private DecimalFormat df;

    private TextView newmoney;
    private TextView invite;
    private RelativeLayout rl;
    private ArgbEvaluator evaluator;
    /**
     * Order id from the "id" intent extra; it is used both to fetch the details and to create the
     * payment.
     */
    private String id;
    private PopupWindow popupWindow;
    private IWXAPI api;
    private String TAG = "OrderDetailActivity";
    private View pop;
    private ImageView iv;
    /**
     * Last order received in initData; it is replaced on each refetch.
     */
    private OrderDetailBean data;
    private float scope = 200;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    break;
            }
            return false;
        }
    });

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_orderdetail);
        // Created and registered under the app id before any payment is sent; payWeixin uses this
        // instance both to check that WeChat is installed and to send the pay request.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled with the "Pay now" label on every resume, which undoes the disabled "Paying"
        // state that payWeixin leaves behind once the user returns.
        bindingView.orderDetailPay.setClickable(true);
        bindingView.orderDetailPay.setText("立即支付");
        MobclickAgent.onPageStart("OrderDetailActivity");
        MobclickAgent.onResume(this);
        // The hint popup view is inflated anew on each resume; its root LinearLayout routes taps
        // to onClick, which dismisses the popup.
        pop = View.inflate(this, R.layout.pop_hint, null);
        rl = (RelativeLayout) pop.findViewById(R.id.pophint_top);
        iv = (ImageView) pop.findViewById(R.id.pophint_pic);
        tx = (TextView) pop.findViewById(R.id.pophint_text);
        LinearLayout ln = (LinearLayout) pop.findViewById(R.id.pophint);
        ln.setOnClickListener(this);
        // Copied before posting because the runnable resets the shared field; the switch acts on
        // the value seen at this resume.
        final int orderPayState = Constant.ORDERPAYSTATE;
        // Posted to the decor view so the popup is shown after the window is set up rather than
        // during onResume itself.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                switch (orderPayState) {
                    // 0 marks a successful payment. The code is reset to 100, which matches
                    // neither case, so a later resume does not show the popup again, and the
                    // button is locked as paid.
                    case 0:
                        Constant.ORDERPAYSTATE = 100;
                        bindingView.orderDetailPay.setText("已支付");
                        bindingView.orderDetailPay.setClickable(false);
                        bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_000000));
                        bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blackline);

                        iv.setImageResource(R.mipmap.hintright);
                        tx.setText("支付成功");
                        rl.setBackgroundResource(R.drawable.bg_pophint_rignt);
                        popupWindow = Utils.showPopwindow(pop, -1, -1);
                        popupWindow.showAtLocation((View) findViewById(R.id.order), Gravity.CENTER, 0, 0);

                        break;
                    // -2 marks a failed payment: after the same reset the button stays payable and
                    // an error popup is shown. Any other value shows nothing.
                    case -2:
                        Constant.ORDERPAYSTATE = 100;
                        bindingView.orderDetailPay.setText("立即支付");
                        bindingView.orderDetailPay.setClickable(true);
                        iv.setImageResource(R.mipmap.hinterror);
                        tx.setText("支付失败");
                        rl.setBackgroundResource(R.drawable.bg_pophint_error);
                        popupWindow = Utils.showPopwindow(pop, -1, -1);
                        popupWindow.showAtLocation((View) findViewById(R.id.order), Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // Runs on every resume, so the order and its button state are refetched whenever the user
        // comes back to this screen.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderDetailActivity"); // 统计页面
        MobclickAgent.onPause(this);
    }


    private void initView() {

        bindingView.orderDetailBack.setOnClickListener(this);
        bindingView.orderDetailPay.setOnClickListener(this);


        evaluator = new ArgbEvaluator();
        ObservableScrollView scrollView = bindingView.orderDetailScroll;
    }

    private void initData() {
        // Prices are always shown with two decimals: a payPrice of 9.9 prints as "9.90".
        df = new DecimalFormat("0.00");
        RetrofitClient.getService().getOrderDetail(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean order) {
                        data = order;
                        String imgurl = order.getRes_url();
                        String inviteCode = order.getVendor_code();
                        String commentStr = order.getProduct_comment();
                        String teacherName = order.getTeacher_name();
                        List<String> volumeName = order.getVolume_name_path();
                        // Copied into the shared Constant.WX_ORDERID on every successful fetch.
                        Constant.WX_ORDERID = order.getWx_order_id();
                        // Prices arrive in hundredths. A price of 990 and a product_price of 1990
                        // give a payPrice of 9.90, a proPrice of 19.90 and a discount of 10.0.
                        float payPrice = order.getPrice() / 100f;
                        float proPrice = order.getProduct_price() / 100f;
                        float discount = proPrice - payPrice;
                        int status = order.getStatus();
                        if (TextUtils.isEmpty(commentStr)) {
                            commentStr = "无描述内容";
                        }
                        String titleName = order.getProduct_name();
                        if (!TextUtils.isEmpty(imgurl)) {
                            bindingView.orderDetailIcon.setImageURI(Uri.parse(KConfig.getBaseUrl() + imgurl));
                        }
                        if (!TextUtils.isEmpty(titleName)) {
                            bindingView.orderDetailTitle.setText(titleName);
                        }
                        if (!TextUtils.isEmpty(teacherName)) {
                            bindingView.orderDetailTeachername.setText(teacherName);
                        }
                        // Up to two volume names fill the two subtitle views; a list of any other
                        // size leaves both views as the layout sets them.
                        if (volumeName.size() == 1) {
                            bindingView.orderDetailFtitle.setVisibility(View.VISIBLE);
                            bindingView.orderDetailFtitle.setText(volumeName.get(0));
                        } else if (volumeName.size() == 2) {
                            bindingView.orderDetailFtitle.setVisibility(View.VISIBLE);
                            bindingView.orderDetailStitle.setVisibility(View.VISIBLE);
                            bindingView.orderDetailFtitle.setText(volumeName.get(0));
                            bindingView.orderDetailStitle.setText(volumeName.get(1));
                        }
                        bindingView.orderDetailDesc.setText(commentStr);
                        if (!TextUtils.isEmpty(inviteCode)) {
                            bindingView.orderDetailInvitecodeRight.setVisibility(View.VISIBLE);
                            bindingView.orderDetailInvitecodeRightInvitecode.setText("已使用邀请码：" + inviteCode);
                        }
                        // Only an unpaid order triggers checkStatus, which may restyle the button
                        // from the live payment state or close the screen if the order is gone.
                        if (status == Constant.ORDER_STATUS.NOTPAY) {
                            bindingView.orderDetailPay.setText("立即支付");
                            bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_5BDAEB));
                            bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blueline_shape);
                            checkStatus(order.getWx_order_id());
                        } else if (status == Constant.ORDER_STATUS.PAID) {
                            bindingView.orderDetailPay.setText("已支付");
                            bindingView.orderDetailPay.setClickable(false);
                            bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_000000));
                            bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blackline);
                        } else if (status == Constant.ORDER_STATUS.EXPIRED) {
                            bindingView.orderDetailPay.setText("已过期");
                            bindingView.orderDetailPay.setClickable(false);
                            bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_000000));
                            bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blackline);
                        }
                        // Picks the price layout. With no discount, the single price is shown.
                        // With a discount but no invite code, the paid price is black above the
                        // struck-through original. With an invite code, the paid price is white on
                        // the invite background and nudged down 2 px. In the example above the
                        // discount is 10.0, so one of the two later branches runs.
                        if (discount == 0) {
                            bindingView.orderDetailMoney.setVisibility(View.VISIBLE);
                            bindingView.orderDetailMoney.setText("￥" + df.format(payPrice));
                        } else if (TextUtils.isEmpty(inviteCode)) {
                            bindingView.orderDetailHasinvite.setVisibility(View.VISIBLE);
                            bindingView.orderDetailTopMoney.setText("￥" + df.format(payPrice));
                            bindingView.orderDetailTopMoney.setTextColor(getResources().getColor(R.color.color_000000));
                            bindingView.orderDetailBottomMoney.setText("原价：" + df.format(proPrice));
                            bindingView.orderDetailBottomMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            bindingView.orderDetailHasinvite.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bindingView.orderDetailTopMoney.getLayoutParams();
                            lp.setMargins(0, 2, 0, 0);
                            bindingView.orderDetailTopMoney.setText("￥" + df.format(payPrice));
                            bindingView.orderDetailTopMoney.setTextColor(getResources().getColor(R.color.color_ffffff));
                            bindingView.orderDetailBottomMoney.setText("原价：" + df.format(proPrice));
                            bindingView.orderDetailTopMoney.setBackgroundResource(R.mipmap.bg_invite);
                            bindingView.orderDetailBottomMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                    }
                });

    }

    /**
     * Asks the server for the payment state of a WeChat order id and styles the pay button the
     * same way initData does for the three known statuses. On failure, only an error whose data
     * contains "ORDERNOTEXIST" is handled here: the user is told the order is missing and the
     * screen closes.
     */
    private void checkStatus(String wx_order_id) {
        BaseSubscriber<IsPayBean> subscriber = new BaseSubscriber<IsPayBean>() {
            @Override
            public void onNext(IsPayBean isPayBean) {
                int status = isPayBean.getStatus();
                if (status == Constant.ORDER_STATUS.NOTPAY) {
                    bindingView.orderDetailPay.setText("立即支付");
                    bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_5BDAEB));
                    bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blueline_shape);
                } else if (status == Constant.ORDER_STATUS.PAID) {
                    bindingView.orderDetailPay.setText("已支付");
                    bindingView.orderDetailPay.setClickable(false);
                    bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_000000));
                    bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blackline);
                } else if (status == Constant.ORDER_STATUS.EXPIRED) {
                    bindingView.orderDetailPay.setText("已过期");
                    bindingView.orderDetailPay.setClickable(false);
                    bindingView.orderDetailPay.setTextColor(getResources().getColor(R.color.color_000000));
                    bindingView.orderDetailPay.setBackgroundResource(R.drawable.bg_blackline);
                }
            }

            @Override
            public void onFail(ApiException e) {
                String data = e.getData();
                if (data != null && data.indexOf("ORDERNOTEXIST") >= 0) {
                    Utils.showShort(getApplicationContext(), "订单异常或不存在");
                    finish();
                }
            }
        };
        subscriber.setReplaceCommentApiHandler(true);
        // Subscribed on the io scheduler and observed on the main thread, because onNext and
        // onFail touch views and may call finish.
        RetrofitClient.getService().getPayStatus(wx_order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen, the pay button starts payment, and a tap on the hint popup
        // dismisses it; popupWindow is assigned before that popup is ever shown.
        switch (v.getId()) {
            case R.id.order_detail_back:
                finish();
                break;
            case R.id.order_detail_pay:
                payWeixin();
                break;
            case R.id.pophint:
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is created only when onResume saw a payment result, so it is dismissed only if
        // one exists, and its window does not outlive the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Disables the button and shows "Paying" before any network call, so repeated taps do not
     * start another request until onResume restores the button. Sets the shared
     * Constant.ORDERDETAIL flag, then, if WeChat is installed, posts the order id to payOrder to
     * get prepay data.
     */
    public void payWeixin() {
        bindingView.orderDetailPay.setClickable(false);
        bindingView.orderDetailPay.setText("支付中");
        Constant.ORDERDETAIL = true;
        if (!api.isWXAppInstalled()) {
            Utils.showShort(this, "您还未安装微信客户端！");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("school_id", 1000);
            RetrofitClient.getService().payOrder(id, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<WXOrderBean>() {
                        @Override
                        public void onNext(WXOrderBean wxOrderBean) {
                            super.onNext(wxOrderBean);
                            // Builds the WeChat pay request from the server's prepay response,
                            // with partnerId and timeStamp converted to strings. sendReq hands the
                            // request to the WeChat app; the payment outcome is not read here.
                            PayReq request = new PayReq();
                            request.appId = Constant.WX_APP_ID;
                            request.partnerId = wxOrderBean.getPartnerid() + "";
                            request.prepayId = wxOrderBean.getPrepayid();
                            request.packageValue = wxOrderBean.getPackageX();
                            request.nonceStr = wxOrderBean.getNoncestr();
                            request.timeStamp = wxOrderBean.getTimestamp() + "";
                            request.sign = wxOrderBean.getSign();
                            api.sendReq(request);
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // The base failure handling runs first, then the user is asked to
                            // refresh and retry.
                            super.onFail(e);
                            Utils.showShort(OrderDetailActivity.this, "支付失败，请刷新后重试");
                        }
                    });
        }

    }


}
