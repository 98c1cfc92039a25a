/*
 * Signs a user in with a phone number and an SMS code, and creates an account when the number is
 * new. SMSSDK is initialised in onCreate, its event handler is registered in onResume and removed
 * in onPause, and SDK results become messages for handler, which also drives the resend countdown.
 * Requesting a code checks the phone number, asks the SDK to send the code and starts a background
 * thread that counts secondsLeft down. Logging in first asks the server whether the number exists,
 * then calls codeLogin or register. Either success stores the token, reports the uid to the
 * application handler and opens MainActivity.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.IPApplication;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.CheckParamBean;
import io.iplay.openlive.bean.ForgetLoginBean;
import io.iplay.openlive.bean.RegisterBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.AVerificcodeBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录页
 */

public class VerificCodeActivity extends BaseActivity<AVerificcodeBinding> implements View.OnClickListener {


    /**
     * Trimmed inputs, captured on each click; the nested login callbacks read these fields when
     * they run, not copies taken at click time.
     */
    private String phone;
    private String code;
    /**
     * popupWindow holds the last error popup so the continue button in its layout can dismiss it;
     * pop, pophint and popenter are that layout, inflated once in initView and reused for every
     * error.
     */
    private PopupWindow popupWindow;
    private View pop;
    private TextView pophint;
    private RelativeLayout popenter;

    /**
     * Seconds left on the resend countdown; the background thread decrements it, and message -8
     * resets it to 30.
     */
    private int secondsLeft = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_verificcode);
        // The SDK is initialised before any code can be requested, using the app key and secret
        // from Constant.
        SMSSDK.initSDK(this, Constant.SHARE_APPKEY, Constant.SHARE_APPSECRET);
        initView();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    private void initView() {
        bindingView.verificcodeLogin.setOnClickListener(this);
        bindingView.verificcodeGet.setOnClickListener(this);
        bindingView.verificcodeBack.setOnClickListener(this);
        bindingView.verificcodeBack.setOnClickListener(this);

        // Inflated with no parent so it can serve as the content of the error popups; its continue
        // button goes to onClick like the other buttons.
        pop = LayoutInflater.from(this).inflate(R.layout.pop_loginhint, null);
        pophint = pop.findViewById(R.id.poploginhint_tx);
        popenter = pop.findViewById(R.id.poploginhint_continue);
        popenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verificcode_back:
                finish();
                break;
            case R.id.verificcode_get:
                onBtnClickGetCode();
                break;
            case R.id.verificcode_login:
                onBtnClickLogin();
                break;
            case R.id.poploginhint_continue:
                // Reached only from the popup layout, which is on screen only after popupWindow
                // has been assigned.
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VerificCodeActivity");
        MobclickAgent.onResume(this);
        // The SMS event handler is registered only while the screen is in the foreground; onPause
        // removes all handlers, so SDK results that arrive while paused are not reported here.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VerificCodeActivity");
        MobclickAgent.onPause(this);
        SMSSDK.unregisterAllEventHandler();
    }

    /**
     * SMS SDK
     */
    Handler handler = new Handler() {
        // Created on the main thread when the activity is constructed, so every message, including
        // those from the SDK callback and the countdown thread, is handled on the UI thread where
        // views may be touched. Negative codes drive the countdown, 2 to 4 report sending results,
        // and 200 and 500 report login results.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == -9) {
                bindingView.verificcodeGet.setText(secondsLeft + "s");
            } else if (msg.what == -8) {
                bindingView.verificcodeGet.setText("重新发送验证码");
                bindingView.verificcodeGet.setEnabled(true);
                // Resetting here lets the next tap start a fresh 30-second countdown.
                secondsLeft = 30;
            } else if (msg.what == 2) {
                //验证码发送成功的提示
                Toast.makeText(VerificCodeActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 3) {
                Toast.makeText(VerificCodeActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 4) {
                Utils.showShort(VerificCodeActivity.this, "验证码已达最大次数");
            } else if (msg.what == 200) {
                Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 500) {
                Toast.makeText(getApplicationContext(), "登陆失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Turns SDK results into handler messages instead of touching views from the callback.
     */
    private EventHandler eventHandler = new EventHandler() {

        //回调方法，当操作完成时触发
        public void afterEvent(int event, int result, Object data) {

            // Data is not read. Event 3 produces no message, event 2 shows the success toast when
            // it completed and the failure toast when it failed, event 8 shows the limit message,
            // and any other event shows the failure toast.
            if (event != SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {

                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    handler.sendEmptyMessage(result == SMSSDK.RESULT_COMPLETE ? 2 : 3);

                } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                    handler.sendEmptyMessage(4);
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        }
    };


    /**
     * 点击获取验证码按钮
     */
    private void onBtnClickGetCode() {
        //获取输入的手机号并判断手机号的有效性
        phone = bindingView.verificcodePhone.getText().toString().trim();
        // Hides the soft keyboard for both fields before any feedback is shown.
        Utils.hideInputMethod(bindingView.verificcodePhone, this);
        Utils.hideInputMethod(bindingView.verificcodeCode, this);
        // An empty number and a number rejected by Utils.isPhone each show the shared popup with
        // their own hint and tint the root view with the error colour; only a valid number reaches
        // the SDK, with country code 86.
        if (TextUtils.isEmpty(phone)) {
            pophint.setText("请输入手机号");
            popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.verificcodeactivity);
            popupWindow.showAtLocation((View) findViewById(R.id.verificcodeactivity), Gravity.CENTER, 0, 0);
            bindingView.verificcodeactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
        } else if (Utils.isPhone(phone)) {
            //使用SMS SDK发送验证码
            SMSSDK.getVerificationCode("86", phone + "");
            //按钮不可点击，并显示倒计时（正在获取）
            bindingView.verificcodeGet.setEnabled(false);
            // The button is disabled before the thread starts, so another tap cannot start a
            // second countdown thread while one is running; message -8 enables it again.
            bindingView.verificcodeGet.setText(secondsLeft + "s");
            // With secondsLeft at 30, this posts -9 thirty times about 999 ms apart, for roughly
            // 30 s, then posts -8; it stops early once the screen is finishing. The label shows
            // secondsLeft as it is when each message is handled, not when it was posted.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // When the loop ends early because the screen is finishing, -8 is still sent,
                    // which restores the button text and sets secondsLeft back to 30.
                    for (; secondsLeft > 0 && !isFinishing(); secondsLeft--) {
                        handler.sendEmptyMessage(-9);
                        if (secondsLeft <= 0) {
                            break;
                        }
                        SystemClock.sleep(999);
                    }
                    handler.sendEmptyMessage(-8);
                }
            }).start();
        } else {
            pophint.setText("手机号格式不正确");
            popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.verificcodeactivity);
            popupWindow.showAtLocation((View) findViewById(R.id.verificcodeactivity), Gravity.CENTER, 0, 0);
            bindingView.verificcodeactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
        }
    }

    /**
     * 点击登录按钮
     */
    private void onBtnClickLogin() {
        phone = bindingView.verificcodePhone.getText().toString().trim();
        code = bindingView.verificcodeCode.getText().toString().trim();
        // Phone is checked before code; each empty field shows the popup with its own hint, and no
        // request is sent.
        Utils.hideInputMethod(bindingView.verificcodePhone, this);
        Utils.hideInputMethod(bindingView.verificcodeCode, this);
        //判断手机号和验证码是否为空
        if (TextUtils.isEmpty(phone)) {
            pophint.setText("请输入手机号");
            popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.verificcodeactivity);
            popupWindow.showAtLocation((View) findViewById(R.id.verificcodeactivity), Gravity.CENTER, 0, 0);
            bindingView.verificcodeactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
        } else if (TextUtils.isEmpty(code)) {
            pophint.setText("请输入验证码");
            popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.verificcodeactivity);
            popupWindow.showAtLocation((View) findViewById(R.id.verificcodeactivity), Gravity.CENTER, 0, 0);
            bindingView.verificcodeactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
        } else {
            // The server lookup keyed by mobile decides the path: a known number logs in with the
            // code, and an unknown one is registered as a student; both requests take 1000 as
            // their last argument.
            Map<String, String> body = new HashMap<>();
            body.put("mobile", phone);
            RetrofitClient.getService().checkMobile(body)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new BaseSubscriber<CheckParamBean>() {
                        @Override
                        public void onNext(CheckParamBean checkParamBean) {
                            // isExist chooses between codeLogin and register; a failed lookup is
                            // left to BaseSubscriber's own handling, since only onNext is
                            // overridden here.
                            if (checkParamBean.isExist()) {
                                RetrofitHttpClient.ForgetUser forgetUser = new RetrofitHttpClient.ForgetUser(phone, code, 1000);
                                RetrofitClient.getService().codeLogin(forgetUser)
                                        .compose(TransformUtils.<ForgetLoginBean>defaultSchedulers())
                                        .subscribe(new BaseSubscriber<ForgetLoginBean>() {

                                            @Override
                                            public void onNext(ForgetLoginBean forgetLoginBean) {
                                                super.onNext(forgetLoginBean);
                                                //用户登陆成功，发送uid
                                                android.os.Message msg = new android.os.Message();
                                                // The uid is sent to the application-wide handler as
                                                // a string under key uid, with the UID message type,
                                                // before the token is stored and MainActivity opens.
                                                msg.what = Constant.APP_MSG_TYPE.UID;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("uid", "" + forgetLoginBean.getUid() + "");
                                                msg.setData(bundle);
                                                IPApplication.getHandler().sendMessage(msg);

                                                // The token is saved through ShareUtils under token,
                                                // then this screen finishes so Back does not return
                                                // to it.
                                                ShareUtils.getInstance().putString("token", forgetLoginBean.getToken());
                                                handler.sendEmptyMessage(200);
                                                Intent intent = new Intent(VerificCodeActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onFail(ApiException e) {
                                                super.onFail(e);
                                                // A failed login shows the 500 toast after
                                                // BaseSubscriber's own failure handling, and the
                                                // screen stays open for another try.
                                                handler.sendEmptyMessage(500);
                                            }
                                        });

                            } else {
                                //新用户用手机号和验证码注册
                                RetrofitHttpClient.User user = new RetrofitHttpClient.User(phone, code, Constant.USER_TYPE.STUDENT, 1000);
                                // Registration sends the same phone and code plus the student user
                                // type; its success path mirrors the login path.
                                RetrofitClient.getService().register(user)
                                        .compose(TransformUtils.<RegisterBean>defaultSchedulers())
                                        .subscribe(new BaseSubscriber<RegisterBean>() {
                                            @Override
                                            public void onNext(RegisterBean registerBean) {
                                                super.onNext(registerBean);
                                                //用户登陆成功，发送uid
                                                android.os.Message msg = new android.os.Message();
                                                // The uid message and token storage match the login
                                                // branch, so both branches leave the same uid and
                                                // token behind.
                                                msg.what = Constant.APP_MSG_TYPE.UID;
                                                Bundle bundle = new Bundle();
                                                bundle.putString("uid", "" + registerBean.getUid() + "");
                                                msg.setData(bundle);
                                                IPApplication.getHandler().sendMessage(msg);

                                                ShareUtils.getInstance().putString("token", registerBean.getToken());
                                                handler.sendEmptyMessage(200);
                                                Intent intent = new Intent(VerificCodeActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }

                                            @Override
                                            public void onFail(ApiException e) {
                                                super.onFail(e);
                                                // A failed registration shows the same 500 toast as
                                                // a failed login.
                                                handler.sendEmptyMessage(500);
                                            }
                                        });
                            }
                        }
                    });
        }

    }


}
