/*
 * Second step of password recovery: it requests an SMS code for the phone number passed in the
 * "phone" extra, counts down before another request is allowed, and submits the typed code to the
 * code-login endpoint. Clicks go through one onClick switch. SMS callbacks and the countdown
 * thread both post integer codes to the handler field, which is the only place that updates the
 * code button, toasts and the error popup. A successful login stores the returned token under
 * "token" in ShareUtils, where Forget3Activity reads it, and then moves on to that screen.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import io.iplay.openlive.bean.ForgetLoginBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.AForget2Binding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

public class Forget2Activity extends BaseActivity<AForget2Binding> implements View.OnClickListener {
    private static String APPKEY = "YOUR_SMSSDK_APPKEY"; // 这里改成自己申请的appkey
    private static String APPSECRET = "YOUR_SMSSDK_APPSECRET";
    /**
     * Seconds left before another code may be requested; the countdown thread decrements it and
     * the main-thread handler resets it to 30 on message -8, so both sides share this field.
     */
    private int secondsLeft = 30;
    private String phone;

    /**
     * Error popup content, inflated once in initView and reused by every error message; pophint
     * receives the message text and popenter dismisses the popup.
     */
    private View pop;
    private PopupWindow popupWindow;
    private TextView pophint;
    private RelativeLayout popenter;

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_forget2);
        // Initialised with the keys from Constant here, before onResume registers the event
        // handler.
        SMSSDK.initSDK(this, Constant.SHARE_APPKEY, Constant.SHARE_APPSECRET);
        initView();
    }

    private void initView() {
        bindingView.forget2Next.setOnClickListener(this);
        bindingView.forget2Back.setOnClickListener(this);
        bindingView.forget2Getcode.setOnClickListener(this);

        // Null when the extra is missing; the value goes both into the SMS request and into the
        // login request.
        phone = getIntent().getStringExtra("phone");

        // Inflated with no parent because the view becomes a popup's content rather than part of
        // this layout.
        pop = LayoutInflater.from(this).inflate(R.layout.pop_loginhint, null);
        pophint = pop.findViewById(R.id.poploginhint_tx);
        popenter = pop.findViewById(R.id.poploginhint_continue);
        popenter.setOnClickListener(this);
    }

    /**
     * Created in a field initializer of the activity, so it runs on the main thread. Code -9 shows
     * a countdown tick, -8 ends the countdown and re-enables the button, and 2 toasts success.
     * Codes 3, 4 and 500 each set a hint text, show the shared popup full-screen over the root
     * view and tint the root background. Any other code is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == -9){
                bindingView.forget2Getcode.setText(secondsLeft+"s");
            }else if (msg.what == -8) {
                bindingView.forget2Getcode.setText("重新发送验证码");
                bindingView.forget2Getcode.setEnabled(true);
                // Reset so the next request starts a fresh 30-second countdown.
                secondsLeft=30;
            } else {
                if (msg.what == 2) {
                    Toast.makeText(Forget2Activity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 3) {
                    pophint.setText("验证码发送失败");
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Forget2Activity.this, bindingView.forget2activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.forget2activity), Gravity.CENTER, 0, 0);
                    bindingView.forget2activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                }else if (msg.what == 4) {
                    pophint.setText("验证码已达最大次数");
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Forget2Activity.this, bindingView.forget2activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.forget2activity), Gravity.CENTER, 0, 0);
                    bindingView.forget2activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                } else if (msg.what == 500) {
                    pophint.setText("验证码输入错误，请重新输入");
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Forget2Activity.this, bindingView.forget2activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.forget2activity), Gravity.CENTER, 0, 0);
                    bindingView.forget2activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                }
            }
        }
    };

    /**
     * Views are never touched here; each SMS event becomes a handler message. Event 3 is ignored,
     * 2 maps to 2 when it completed and to 3 when it failed, 8 maps to 4, and any other event maps
     * to 3. Registered while the screen is resumed.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                return;
            }
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                handler.sendEmptyMessage(result == SMSSDK.RESULT_COMPLETE ? 2 : 3);

            }else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE){
                handler.sendEmptyMessage(4);

            }else {
                handler.sendEmptyMessage(3);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget2_back:
                finish();
                break;
            case R.id.forget2_getcode:
                // Requests the code with country code 86; phone + "" turns a null phone into the
                // text "null".
                SMSSDK.getVerificationCode("86", phone+"");
                // Disabled so a second tap can't start another countdown thread on the shared
                // secondsLeft. Message -8 re-enables it.
                bindingView.forget2Getcode.setEnabled(false);
                bindingView.forget2Getcode.setText(secondsLeft+"s");
                // Countdown until the code can be requested again
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting at 30, this sends 30 ticks roughly 999 ms apart, then -8, and
                        // stops early once the screen is finishing. The label shows whatever
                        // secondsLeft holds when each tick is handled.
                        for (; secondsLeft>0 && !isFinishing(); secondsLeft--){
                            handler.sendEmptyMessage(-9);
                            if (secondsLeft <= 0){
                                break;
                            }
                            SystemClock.sleep(999);
                        }
                        // Also sent when the loop stops early because the screen is finishing, so
                        // the button is re-enabled and secondsLeft returns to 30 in every case.
                        handler.sendEmptyMessage(-8);

                    }
                }).start();
                break;
            case R.id.forget2_next:
                // The trimmed text is sent as it is, even when empty.
                String code = bindingView.forget2Code.getText().toString().trim();

                Utils.hideInputMethod(bindingView.forget2Code,this);

                // Carries the phone from the intent, the typed code and the fixed value 1000.
                RetrofitHttpClient.ForgetUser forgetUser = new RetrofitHttpClient.ForgetUser(phone, code, 1000);
                RetrofitClient.getService().codeLogin(forgetUser).compose(TransformUtils.defaultSchedulers())
                        .subscribe(new BaseSubscriber<ForgetLoginBean>() {
                            @Override
                            public void onNext(ForgetLoginBean forgetLoginBean) {
                                super.onNext(forgetLoginBean);
                                String token = forgetLoginBean.getToken();
                                // With a null token nothing happens: there is no navigation and no
                                // error popup, so the user stays on this screen.
                                if ( token != null) {
                                    // Hands the uid, converted to a string, to the application
                                    // handler under Constant.APP_MSG_TYPE.UID before the token is
                                    // saved and the next screen opens.
                                    Message msg = new Message();
                                    msg.what = Constant.APP_MSG_TYPE.UID;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid", forgetLoginBean.getUid() + "");
                                    msg.setData(bundle);
                                    IPApplication.getHandler().sendMessage(msg);

                                    // Saved under "token", the key Forget3Activity reads in its
                                    // onCreate.
                                    ShareUtils.getInstance().putString("token", token);
                                    Intent intent = new Intent(Forget2Activity.this, Forget3Activity.class);
                                    startActivity(intent);
                                    // Finished so that Back from the next screen does not return
                                    // to the code form.
                                    finish();
                                }
                            }
                            @Override
                            public void onFail(ApiException e) {
                                // Every API failure shows the wrong-code popup, whatever its
                                // cause.
                                handler.sendEmptyMessage(500);
                            }
                         });
                break;
            case R.id.poploginhint_continue:
                // Dismisses the popup most recently shown by the handler.
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Forget2Activity");
        MobclickAgent.onResume(this);
        // Registered on resume and removed again in onPause, so SMS results that arrive while the
        // screen is paused never reach this screen's handler.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Forget2Activity");
        MobclickAgent.onPause(this);
        SMSSDK.unregisterAllEventHandler();
    }

}
