/*
 * First step of a phone-number flow: the user enters a number, which is checked locally and then
 * against the server through checkMobile. A number the server knows is passed as the "phone" extra
 * to Forget2Activity and this screen finishes; an unknown one gets a toast through the handler.
 * Empty or malformed input shows one reusable popup, inflated once in initView, whose continue
 * button dismisses it. Views come from the inherited bindingView data-binding object.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.CheckParamBean;
import io.iplay.openlive.databinding.AForget1Binding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class Forget1Activity extends BaseActivity<AForget1Binding> implements View.OnClickListener {

    /**
     * Kept as a field so the server callback forwards the same number that was checked.
     */
    private String phone;

    /**
     * Popup content, inflated once and reused for both input errors; only its hint text changes
     * between them.
     */
    private View pop;
    private TextView pophint;
    private RelativeLayout popenter;
    /**
     * Assigned each time an error is shown; the continue button that dismisses it sits inside the
     * popup, so it can only be clicked after an assignment.
     */
    private PopupWindow popupWindow;

    /**
     * Code 200 is the only message handled, sent when the server reports the number as unknown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200://请先注册
                    Utils.showShort(Forget1Activity.this, "请先注册");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_forget1);
        initView();
    }

    private void initView() {
        bindingView.forget1Back.setOnClickListener(this);
        bindingView.forget1Next.setOnClickListener(this);

        pop = LayoutInflater.from(this).inflate(R.layout.pop_loginhint, null);
        pophint = pop.findViewById(R.id.poploginhint_tx);
        popenter = pop.findViewById(R.id.poploginhint_continue);
        popenter.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget1_back://返回
                finish();
                break;
            case R.id.forget1_next://下一步
                phone = bindingView.forget1Phone.getText().toString().trim();
                Utils.hideInputMethod(bindingView.forget1Phone, this);
                if (TextUtils.isEmpty(phone)) {
                    pophint.setText("请输入手机号");
                    // The popup is built at match-parent size, and the root layout's background is
                    // set to color_D73917.
                    popupWindow = Utils.showErrorPopwindow(pop, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, this, bindingView.forget1activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.forget1activity), Gravity.CENTER, 0, 0);
                    bindingView.forget1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                } else if (Utils.isPhone(phone)) {

                    // The number must pass Utils.isPhone before the server is asked, so malformed
                    // input never reaches checkMobile.
                    Map body = new HashMap();
                    body.put("mobile", phone);

                    RetrofitClient.getService().checkMobile(body)
                            .compose(TransformUtils.<CheckParamBean>defaultSchedulers())
                            .subscribe(new BaseSubscriber<CheckParamBean>() {
                                @Override
                                public void onNext(CheckParamBean checkParamBean) {

                                    // isExist decides the branch: true opens the next step and
                                    // finishes this screen so Back skips it, false shows the
                                    // register-first toast.
                                    if (checkParamBean.isExist()) {
                                        Intent i = new Intent(Forget1Activity.this, Forget2Activity.class);
                                        i.putExtra("phone", phone);
                                        startActivity(i);
                                        finish();
                                    }else {
                                        handler.sendEmptyMessage(200);
                                    }
                                }
                            });


                } else {
                    // Same popup as the empty case, differing only in the hint text.
                    pophint.setText("手机号格式不正确");
                    popupWindow = Utils.showErrorPopwindow(pop, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, this, bindingView.forget1activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.forget1activity), Gravity.CENTER, 0, 0);
                    bindingView.forget1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                }
                break;

            case R.id.poploginhint_continue://点击继续输入按钮
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end share one name so Umeng can pair them for this screen.
        MobclickAgent.onPageStart("Forget1Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Forget1Activity");
        MobclickAgent.onPause(this);
    }
}
