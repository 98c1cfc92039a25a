/*
 * Shows one product's detail screen: it loads the product by the id in the launching intent, lets
 * the user check an invite code, and starts an in-app payment through IWXAPI. onCreate registers
 * the payment API, then calls initView and initData. initData fetches the product, turns its cent
 * prices into yuan fields and chooses which price views to show. A valid invite code sets
 * sendInviteCode and vendorPrice, and payWeixin then adds that code to the order request before it
 * hands the signed PayReq to the API. The static Constant.COURSEPAYSTATE is read in onResume to
 * show a success or failure popup, and is then reset to 100.
 */
package io.iplay.openlive.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.InviteBean;
import io.iplay.openlive.bean.ProductBean;
import io.iplay.openlive.bean.WXOrderBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.ACoursedetailBinding;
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

/**
 * Every ACoursedetailBinding view is reached through bindingView from BaseActivity, so it must be
 * set up by setContentView before initView or any click handler runs.
 */
public class CourseDetailActivity extends BaseActivity<ACoursedetailBinding> implements View.OnClickListener {

    /**
     * Product id taken from the intent extras; getProductDetail uses it, and reloadNet uses it
     * again.
     */
    private String id;
    /**
     * Payment API handle. It is created and registered in onCreate and used only by payWeixin.
     */
    private IWXAPI api;
    /**
     * Last product loaded. payWeixin reads its id and name, so paying before the fetch succeeds
     * finds it null.
     */
    private ProductBean data;
    /**
     * Set to true once isInvite accepts a code. payWeixin then adds vendor_code to the order.
     */
    private boolean sendInviteCode = false;
    /**
     * Trimmed text from the invite field, stored on every use-code click. payWeixin sends whatever
     * value it holds when pay is tapped.
     */
    private String inviteCode;
    /**
     * Numeric id from the loaded product. The invite check sends it with the code.
     */
    private int product_id;

    /**
     * Popup content. It is inflated again on every onResume, so iv, rl and tx always point at the
     * newest copy, and both onResume and payWeixin fill them in.
     */
    private View pop;
    private ImageView iv;
    private RelativeLayout rl;
    private TextView tx;
    /**
     * The popup shown last. It is replaced each time a result popup opens, and the pophint click
     * and onDestroy dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Pattern "0.00" always prints two decimals, so 179 becomes "179.00" and 19.5 becomes "19.50".
     */
    private DecimalFormat df;          //保留两位小数

    /**
     * All three prices are in yuan: the server's cent values divided by 100.
     */
    private float originPrice;   //原始价格
    private float actualPrice;   //减免后的实时价格
    private float vendorPrice;  //不带减免的邀请码实时价格

    private ArgbEvaluator evaluator;

    private String TAG = "CourseDetailActivity";
    private float scope = 200.0F;

    /**
     * The launching intent must carry extras with an "id" string, because getExtras() is
     * dereferenced directly. showLoading stays on screen until initData succeeds or fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_coursedetail);
        // The app must be registered with the same WX_APP_ID that payWeixin later puts into
        // PayReq.appId.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);
        id = getIntent().getExtras().getString("id");
        showLoading();
        initView();
        initData();
    }

    /**
     * Resets the pay button on each resume, so a button left disabled as "支付中" becomes tappable
     * again when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onResume here pair with onPageEnd and onPause in onPause, both using the
        // same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(true);
        ((ACoursedetailBinding) bindingView).courseDetailPay.setText("立即支付");
        pop = View.inflate(this, R.layout.pop_hint, null);
        rl = (RelativeLayout) pop.findViewById(R.id.pophint_top);
        iv = (ImageView) pop.findViewById(R.id.pophint_pic);
        tx = (TextView) pop.findViewById(R.id.pophint_text);
        LinearLayout ln = (LinearLayout) pop.findViewById(R.id.pophint);
        ln.setOnClickListener(this);
        // Copied into a final local before posting, so the runnable acts on the value seen at
        // resume even if the static changes before it runs.
        final int coursePayState = Constant.COURSEPAYSTATE;
        // Posting to the decor view delays the popup until the window is attached, because
        // showAtLocation needs an anchor that is already in a window.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // -2 shows the failure popup and 0 shows the success popup and locks the button as
                // paid. Any other value, such as the 100 written back, shows nothing.
                switch (coursePayState) {
                    case -2:
                        // Resetting to 100 before showing makes each state produce the popup once;
                        // the next resume falls through the switch.
                        Constant.COURSEPAYSTATE = 100;
                        ((ACoursedetailBinding) bindingView).courseDetailPay.setText("立即支付");
                        ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(true);
                        iv.setImageResource(R.mipmap.hinterror);
                        tx.setText("支付失败");
                        rl.setBackgroundResource(R.drawable.bg_pophint_error);
                        popupWindow = Utils.showPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.showAtLocation((View) findViewById(R.id.course), Gravity.CENTER, 0, 0);
                        break;
                    case 0:
                        Constant.COURSEPAYSTATE = 100;
                        ((ACoursedetailBinding) bindingView).courseDetailPay.setText("已支付");
                        ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(false);
                        ((ACoursedetailBinding) bindingView).courseDetailPay.setTextColor(getResources().getColor(R.color.color_000000));
                        ((ACoursedetailBinding) bindingView).courseDetailPay.setBackgroundResource(R.drawable.bg_blackline);
                        iv.setImageResource(R.mipmap.hintright);
                        tx.setText("支付成功");
                        rl.setBackgroundResource(R.drawable.bg_pophint_rignt);
                        popupWindow = Utils.showPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        popupWindow.showAtLocation((View) findViewById(R.id.course), Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });

    }

    /**
     * Only wires the back, use-code and pay views to onClick. reloadNet calls it again, which just
     * replaces the same listeners.
     */
    private void initView() {
        ((ACoursedetailBinding) bindingView).courseDetailUsenvitecode.setOnClickListener(this);
        ((ACoursedetailBinding) bindingView).courseDetailPay.setOnClickListener(this);
        ((ACoursedetailBinding) bindingView).courseDetailBack.setOnClickListener(this);
        ObservableScrollView courseDetailScroll = ((ACoursedetailBinding) bindingView).courseDetailScroll;
        evaluator = new ArgbEvaluator();
    }

    /**
     * Fetches the product on the io scheduler and handles the result on the main thread, so the
     * view updates inside onNext run on the UI thread.
     */
    private void initData() {
        df = new DecimalFormat("0.00");//保留两位小数的方法（不足两位也要小数补全）
        RetrofitClient.getService().getProductDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ProductBean>() {
                    @Override
                    public void onNext(ProductBean product) {
                        super.onNext(product);
                        data = product;
                        int vendorDiscount = product.getVendor_discount();
                        int discount = product.getDiscount();
                        product_id = product.getId();
                        // Prices arrive in cents. For example, a price of 19900 with discount 2000
                        // gives originPrice 199.00 and actualPrice 179.00, and with vendor
                        // discount 3000 gives vendorPrice 169.00.
                        originPrice = product.getPrice() / 100.0f;
                        actualPrice = (product.getPrice() - discount) / 100.0f;
                        vendorPrice = (product.getPrice() - vendorDiscount) / 100.0f;
                        String icon = KConfig.getBaseUrl() + product.getRes_url();
                        String title = product.getName();
                        String teacherName = product.getTeacher_name();
                        String desc = product.getComment();
                        List<String> volumeName = product.getVolume_name_path();
                        if (!TextUtils.isEmpty(icon)) {
                            //异步加载图片
                            Glide.with(CourseDetailActivity.this).load(icon).centerCrop().into(((ACoursedetailBinding) bindingView).courseDetailIcon);
                            ((ACoursedetailBinding) bindingView).courseDetailIcon.setImageURI(Uri.parse(icon));
                        }
                        if (!TextUtils.isEmpty(title)) {
                            ((ACoursedetailBinding) bindingView).courseDetailTitle.setText(title);
                        }
                        if (!TextUtils.isEmpty(teacherName)) {
                            ((ACoursedetailBinding) bindingView).courseDetailTeachername.setText(teacherName);
                        } else {
                            ((ACoursedetailBinding) bindingView).courseDetailTeachername.setText("kk");
                        }
                        if (!TextUtils.isEmpty(desc)) {
                            ((ACoursedetailBinding) bindingView).courseDetailDesc.setText(desc);
                        } else {
                            ((ACoursedetailBinding) bindingView).courseDetailDesc.setText("无描述内容");
                        }
                        // Only lists of size 1 or 2 reveal subtitle views. An empty list, or one
                        // with three or more entries, leaves both as the layout defines them.
                        if (volumeName.size() == 1) {
                            ((ACoursedetailBinding) bindingView).courseDetailFtitle.setVisibility(View.VISIBLE);
                            ((ACoursedetailBinding) bindingView).courseDetailFtitle.setText(volumeName.get(0));
                        } else if (volumeName.size() == 2) {
                            ((ACoursedetailBinding) bindingView).courseDetailFtitle.setVisibility(View.VISIBLE);
                            ((ACoursedetailBinding) bindingView).courseDetailStitle.setVisibility(View.VISIBLE);
                            ((ACoursedetailBinding) bindingView).courseDetailFtitle.setText(volumeName.get(0));
                            ((ACoursedetailBinding) bindingView).courseDetailStitle.setText(volumeName.get(1));
                        }
                        ((ACoursedetailBinding) bindingView).courseDetailMoney.setText("￥" + df.format(originPrice));
                        // A product discount hides the single price and shows the paired view: the
                        // reduced price on top and the struck-through original price below.
                        if (discount > 0) {   //满减
                            ((ACoursedetailBinding) bindingView).courseDetailMoney.setVisibility(View.GONE);
                            ((ACoursedetailBinding) bindingView).courseDetailHasinvite.setVisibility(View.VISIBLE);
                            ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setTextColor(Color.parseColor("#000000"));
                            ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setBackgroundColor(Color.parseColor("#ffffff"));
                            ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setText("￥" + df.format(actualPrice));
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setBackgroundColor(Color.parseColor("#ffffff"));
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setTextColor(Color.parseColor("#000000"));
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setText("原价：￥" + df.format(originPrice));
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        }
                        // Runs after the discount branch. When both discounts are positive, this
                        // overwrites the top and bottom texts, so the original price and the
                        // invite prompt win over the discounted price.
                        if (vendorDiscount > 0) {    //邀请码
                            ((ACoursedetailBinding) bindingView).courseDetailMoney.setVisibility(View.GONE);
                            ((ACoursedetailBinding) bindingView).courseDetailHasinvite.setVisibility(View.VISIBLE);   //显示优惠价格
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((ACoursedetailBinding) bindingView).courseDetailTopMoney.getLayoutParams();  //取控件textView当前的布局参数
                            // Margins are in pixels, not dp. The valid-code handler later changes
                            // this same params object to (0, 2, 0, 0) and applies it.
                            lp.setMargins(12, 1, 0, 0);
                            ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setTextColor(Color.parseColor("#000000"));
                            ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setBackgroundColor(Color.parseColor("#ffffff"));
                            ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setText("￥" + df.format(originPrice));
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setBackgroundResource(R.mipmap.bg_invite);
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setTextColor(Color.parseColor("#ffffff"));
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setText("输入邀请码立减优惠");
                            ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.getPaint().setFlags(0);
                            ((ACoursedetailBinding) bindingView).courseDetailInvite.setVisibility(View.VISIBLE);
                        }
                        // Hides the loading state started in onCreate. It is reached only after
                        // every view has been filled.
                        goneNetStateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Switches to the error state. The base class's retry path calls
                        // reloadNet, which repeats initView and initData.
                        showError();
                    }
                });

    }

    @Override
    protected void reloadNet() {
        super.reloadNet();
        initView();
        initData();
    }

    @Override
    protected void deInitUIandEvent() {
    }

    /**
     * Dispatches by view id across the back button, the invite check, the pay button and the popup
     * root.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_detail_back:
                finish();
                break;
            case R.id.course_detail_usenvitecode:   //使用邀请码
                inviteCode = ((ACoursedetailBinding) bindingView).courseDetailInvitecode.getText().toString().trim();
                // An empty or all-space entry never reaches the server and only shows a short
                // prompt.
                if (!TextUtils.isEmpty(inviteCode)) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("vendor_code", inviteCode);
                    map.put("product_id", product_id);
                    RetrofitClient.getService().isInvite(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<InviteBean>() {
                                @Override
                                public void onNext(InviteBean inviteBean) {
                                    super.onNext(inviteBean);
                                    final boolean available = inviteBean.isValid();
                                    // The server discount is in cents, so 2000 becomes 20.00 yuan,
                                    // shown as "20.00元".
                                    final float reducedprice = inviteBean.getDiscount() / 100.0f;
                                    if (available) {  //有效邀请码
                                        // The reduced-amount banner appears only for a nonzero
                                        // discount, but a zero-discount valid code still marks the
                                        // code as used.
                                        if (inviteBean.getDiscount() != 0) {
                                            ((ACoursedetailBinding) bindingView).courseDetailReducedprice.setText(df.format(reducedprice) + "元");
                                            ((ACoursedetailBinding) bindingView).courseDetailReduced.setVisibility(View.VISIBLE);
                                        }
                                        // Recomputed from the original price, not the product's
                                        // vendor discount. For example, 199.00 − 20.00 = 179.00,
                                        // which becomes the highlighted top price.
                                        vendorPrice = originPrice - reducedprice;
                                        Utils.hideInputMethod(((ACoursedetailBinding) bindingView).courseDetailInvitecode, CourseDetailActivity.this);
                                        // From here on, payWeixin adds the current inviteCode to
                                        // the order map.
                                        sendInviteCode = true;
                                        ((ACoursedetailBinding) bindingView).courseDetailImportInvitecode.setVisibility(View.GONE);
                                        ((ACoursedetailBinding) bindingView).courseDetailInvitecodeRight.setVisibility(View.VISIBLE);
                                        ((ACoursedetailBinding) bindingView).courseDetailInvitecodeRightInvitecode.setText("已使用邀请码：" + inviteCode);
                                        ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setText("￥" + df.format(vendorPrice));
                                        ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setTextColor(Color.parseColor("#ffffff"));
                                        ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setBackgroundResource(R.mipmap.bg_invite);
                                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((ACoursedetailBinding) bindingView).courseDetailTopMoney.getLayoutParams();  //取控件textView当前的布局参数
                                        lp.setMargins(0, 2, 0, 0);
                                        ((ACoursedetailBinding) bindingView).courseDetailTopMoney.setLayoutParams(lp); // 使设置好的布局参数应用到控件
                                        ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setText("原价：" + df.format(originPrice));
                                        ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setTextColor(Color.parseColor("#000000"));
                                        ((ACoursedetailBinding) bindingView).courseDetailBottomMoney.setBackgroundColor(Color.parseColor("#ffffff"));
                                        // Sends message 1 to hide the reduced-amount banner after
                                        // 3000 ms.
                                        mHandler.sendEmptyMessageDelayed(1, 3000);
                                    } else {  //无效邀请码
                                        ((ACoursedetailBinding) bindingView).courseDetailInvitecodeError.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                } else {
                    Utils.showShort(this, "请输入邀请码");
                }
                break;
            // Hides the reduced banner at once, so it does not wait for the delayed message while
            // the payment starts.
            case R.id.course_detail_pay:
                ((ACoursedetailBinding) bindingView).courseDetailReduced.setVisibility(View.GONE);
                payWeixin();
                break;

            // The popup's root layout carries this listener, so a tap anywhere on the full-screen
            // popup closes it.
            case R.id.pophint:
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //结束页面统计
        MobclickAgent.onPause(this);   //结束时长统计
    }

    /**
     * Runs on the main thread, since it is created with the activity's looper. Returning false
     * lets Handler.handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 opens MainActivity. what 1 hides the reduced-price banner scheduled after
                // a valid code.
                case 0:
                    Intent intent = new Intent(CourseDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    ((ACoursedetailBinding) bindingView).courseDetailReduced.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a popup that is still showing from outliving the destroyed
        // activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Needs data loaded first, because the map reads data.getId() and data.getName().
     */
    public void payWeixin() {
        // Without the client installed, it only shows a toast; the button stays enabled and no
        // order is created.
        if (!api.isWXAppInstalled()) {
            Utils.showShort(this, "您还未安装微信客户端！");
        } else {
            // Sets a shared static flag before the order request; it is not reset anywhere in this
            // class.
            Constant.COURSEDETAIL = true;
            ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(false);
            ((ACoursedetailBinding) bindingView).courseDetailPay.setText("支付中");
            Map<String, Object> map = new HashMap<>();
            map.put("product_id", data.getId());
            map.put("body", data.getName());
            map.put("trade_type", "APP");
            map.put("school_id", 1000);
            // Both conditions must hold: a code that was checked successfully, and a non-empty
            // inviteCode field.
            if (sendInviteCode && !TextUtils.isEmpty(inviteCode)) {
                map.put("vendor_code", inviteCode);
            }

            // creatOrder uses TransformUtils.defaultSchedulers instead of the explicit
            // subscribeOn/observeOn pair used by the other requests.
            RetrofitClient.getService().creatOrder(map)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new BaseSubscriber<WXOrderBean>() {
                        @Override
                        public void onNext(WXOrderBean wxOrderBean) {
                            super.onNext(wxOrderBean);
                            PayReq request = new PayReq();
                            // The order id is turned into a string and saved in the static
                            // Constant.WX_ORDERID, so code outside this activity can read it after
                            // the payment hands control away.
                            String orderID = wxOrderBean.getOrderId() + ""; //订单id
                            Constant.WX_ORDERID = orderID;
                            request.appId = Constant.WX_APP_ID;
                            request.partnerId = wxOrderBean.getPartnerid() + "";
                            request.prepayId = wxOrderBean.getPrepayid();
                            request.packageValue = wxOrderBean.getPackageX();
                            request.nonceStr = wxOrderBean.getNoncestr();
                            request.timeStamp = wxOrderBean.getTimestamp() + "";
                            request.sign = wxOrderBean.getSign();
                            // Hands the signed request to the payment client. Every PayReq field
                            // is copied from the server response, except appId, which comes from
                            // Constant.
                            api.sendReq(request);
                            ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(false);
                            int status = wxOrderBean.getStatus(); //返回订单支付状态
                            // A returned status of 2 shows the success popup right away, without
                            // waiting for the COURSEPAYSTATE path in onResume.
                            if (status == 2) {
                                iv.setImageResource(R.mipmap.hintright);
                                tx.setText("支付成功");
                                ((ACoursedetailBinding) bindingView).courseDetailPay.setText("已支付");
                                rl.setBackgroundResource(R.drawable.bg_pophint_rignt);
                                popupWindow = Utils.showPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                popupWindow.showAtLocation((View) findViewById(R.id.course), Gravity.CENTER, 0, 0);
                            }

                        }

                        @Override
                        public void onFail(ApiException e) {
                            super.onFail(e);
                            // Only codes 1006 and 1010 re-enable the button and show a retry
                            // toast. Any other failure code leaves it disabled as "支付中" until
                            // onResume resets it.
                            if (e.getErrorCode() == 1006) {
                                Utils.showShort(CourseDetailActivity.this, "支付失败，请刷新后重试");
                                ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(true);
                                ((ACoursedetailBinding) bindingView).courseDetailPay.setText("立即支付");
                            } else if (e.getErrorCode() == 1010) {
                                Utils.showShort(CourseDetailActivity.this, "支付失败，请刷新后重试");
                                ((ACoursedetailBinding) bindingView).courseDetailPay.setClickable(true);
                                ((ACoursedetailBinding) bindingView).courseDetailPay.setText("立即支付");
                            }
                        }
                    });
        }

    }


}
