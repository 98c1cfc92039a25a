/*
 * Runs the first step of phone sign-up. Tapping the code button asks the server whether the number
 * exists. Only if it does not, the screen requests an SMS code from SMSSDK and starts a worker
 * thread that posts one tick per second to handler, which relabels the button on the main thread.
 * SMSSDK results reach eventHandler, which is registered in onResume and removed in onPause, and
 * become handler messages for toasts. Tapping register sends the number, the code and the student
 * type. Success stores the token, posts the uid to the application handler and opens
 * Register2Activity. Errors reuse one popup inflated in initView.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import io.iplay.openlive.bean.RegisterBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.ARegister1Binding;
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

public class Register1Activity extends BaseActivity<ARegister1Binding> implements View.OnClickListener {

    // 学生类型
    private static final int STUDENT_TYPE = 3;
    private String code;
    /**
     * Countdown shared by the worker thread, which decrements it, and by handler, which reads it
     * for the label and sets it back to 60 on message -8. It must be 60 when a new countdown
     * starts, or the button starts from a shorter count.
     */
    private int secondsLeft = 60;
    private String phone;
    /**
     * Holds whichever error popup was shown last; the continue button inside pop dismisses this
     * one.
     */
    private PopupWindow popupWindow;
    /**
     * pop, pophint and popenter are inflated once and reused. Each error only changes pophint's
     * text before a new PopupWindow is built around the same view.
     */
    private View pop;
    private TextView pophint;
    private RelativeLayout popenter;


    /**
     * Created during construction on the main thread, so it handles messages there and lets the
     * countdown thread and the SMSSDK callback change views. Codes: -9 shows the seconds left, -8
     * re-enables the button, 2, 3 and 4 are SMS results, 200 is registration success and 600 shows
     * a network failure toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == -9) {
                bindingView.registerGet.setText(secondsLeft + "s");
            } else if (msg.what == -8) {
                bindingView.registerGet.setText("重新发送验证码");
                bindingView.registerGet.setEnabled(true);
                // Reset here, on the main thread after the thread's last tick, so the next
                // countdown begins again at 60.
                secondsLeft = 60;
            } else if (msg.what == 2) {
                Toast.makeText(Register1Activity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 3) {
                Toast.makeText(Register1Activity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 4) {
                Utils.showShort(Register1Activity.this, "验证码已达最大次数");
            } else if (msg.what == 200) {
                Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 600) {
                Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_register1);

        // Initialised here because onCreate always runs before onResume, which registers
        // eventHandler.
        SMSSDK.initSDK(this, Constant.SHARE_APPKEY, Constant.SHARE_APPSECRET);
        initView();
    }

    /**
     * afterEvent only posts message codes to handler and never touches views, so the thread the
     * SDK calls it on does not matter for the UI.
     */
    private EventHandler eventHandler = new EventHandler() {

        // Data is not read. Event 3 gives no toast, 2 counts as sent when it completed and as a
        // failure when it failed, 8 as the send limit, and any other event as a failure.
        public void afterEvent(int event, int result, Object data) {
            // Submit events are ignored here; the code itself is checked by the server during
            // register, whose onFail handles a wrong code.
            if (event != SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //发送验证码成功
                    handler.sendEmptyMessage(result == SMSSDK.RESULT_COMPLETE ? 2 : 3);
                } else if(event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE){
                    //验证码已达最大次数
                    handler.sendEmptyMessage(4);
                }else {
                    //发送验证码失败
                    handler.sendEmptyMessage(3);
                }
            }
        }
    };

    @Override
    protected void deInitUIandEvent() {

    }

    private void initView() {
        bindingView.register.setOnClickListener(this);
        bindingView.registerGet.setOnClickListener(this);
        bindingView.register1Back.setOnClickListener(this);

        // Inflated with no parent because a PopupWindow hosts it later; the three views stay the
        // same for the screen's lifetime.
        pop = LayoutInflater.from(this).inflate(R.layout.pop_loginhint, null);
        pophint = pop.findViewById(R.id.poploginhint_tx);
        popenter = pop.findViewById(R.id.poploginhint_continue);

        popenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register1_back:
                finish();
                break;
            case R.id.register_get:
                // Read fresh at each tap and trimmed, so spaces around the number do not affect
                // the empty check or Utils.isPhone.
                phone = bindingView.registerPhone.getText().toString().trim();
                Utils.hideInputMethod(bindingView.registerPhone, this);
                Utils.hideInputMethod(bindingView.registerCode, this);
                if (TextUtils.isEmpty(phone)) {
                    pophint.setText("请输入手机号");
                    // An empty number shows the popup centred and changes the root background
                    // colour; no request is sent.
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.register1activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.register1activity), Gravity.CENTER, 0, 0);
                    bindingView.register1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                } else if (Utils.isPhone(phone)){

                    // 调用是否存在接口，如果不存在才发送验证码
                    Map<String, String> body = new HashMap<>();
                    body.put("mobile", phone);

                    // The server is asked first so a number it already knows never gets a code;
                    // the request body holds a single "mobile" entry.
                    RetrofitClient.getService().checkMobile(body).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<CheckParamBean>() {
                        @Override
                        public void onNext(CheckParamBean checkParamBean) {
                            if (!checkParamBean.isExist()){
                                //发送验证码操作
                                SMSSDK.getVerificationCode("86", "" + phone);
                                // Stays disabled until handler gets -8, so the button cannot be
                                // tapped while the countdown runs.
                                bindingView.registerGet.setEnabled(false);
                                // Set at once so the label changes without waiting for the
                                // thread's first tick.
                                bindingView.registerGet.setText(secondsLeft + "s");
                                new Thread(new Runnable() {
                                    public void run() {
                                        // From a fresh start this sends one tick per second for
                                        // secondsLeft = 60 down to 1, which is 60 ticks over about
                                        // 60 seconds. It then sends -8 to restore the button,
                                        // earlier once the screen is finishing. Each label shows
                                        // secondsLeft as read when the tick is handled, not when it
                                        // was sent.
                                        for (; secondsLeft > 0 && !isFinishing(); secondsLeft--) {
                                            handler.sendEmptyMessage(-9);
                                            if (secondsLeft <= 0) {
                                                break;
                                            }
                                            // A 999 ms sleep plus the loop's own work makes each
                                            // tick roughly one second.
                                            SystemClock.sleep(999);
                                        }
                                        // Sent after both a full run and an early exit, so the
                                        // button is re-enabled either way; -8 also resets
                                        // secondsLeft.
                                        handler.sendEmptyMessage(-8);
                                    }
                                }).start();
                            }else {
                                // A number the server reports as existing gets this popup and no
                                // SMS.
                                pophint.setText("该手机号已经注册过，请换个手机号");
                                popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Register1Activity.this, bindingView.register1activity);
                                popupWindow.showAtLocation((View) findViewById(R.id.register1activity), Gravity.CENTER, 0, 0);
                                bindingView.register1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                            }

                        }
                    });

                }else {
                    // A non-empty number that fails Utils.isPhone is rejected here, before any
                    // request.
                    pophint.setText("手机号格式不正确");
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.register1activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.register1activity), Gravity.CENTER, 0, 0);
                    bindingView.register1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                }
                break;
            case R.id.register:


                //提交验证码，默认为学生
                phone = bindingView.registerPhone.getText().toString().trim();
                code = bindingView.registerCode.getText().toString().trim();
                Utils.hideInputMethod(bindingView.registerPhone, this);
                Utils.hideInputMethod(bindingView.registerCode, this);
                // phone不能为空
                if (TextUtils.isEmpty(phone)) {
                    pophint.setText("请输入手机号");
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.register1activity);
                    // Registration errors place the popup at the bottom, unlike the centred errors
                    // of the get-code branch.
                    popupWindow.showAtLocation((View) findViewById(R.id.register1activity), Gravity.BOTTOM, 0, 0);
                    bindingView.register1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                    break;
                }
                // 验证码不能为空
                if (TextUtils.isEmpty(code + "")) {
                    pophint.setText("请输入验证码");
                    popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, this, bindingView.register1activity);
                    popupWindow.showAtLocation((View) findViewById(R.id.register1activity), Gravity.BOTTOM, 0, 0);
                    bindingView.register1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                    break;
                }
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    // Creates the account as STUDENT_TYPE (3) with the number and the SMS code;
                    // the server checks the code in this call.
                    RetrofitHttpClient.User user = new RetrofitHttpClient.User(phone, code, STUDENT_TYPE, 1000);
                    RetrofitClient.getService().register(user).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<RegisterBean>() {
                        @Override
                        public void onNext(RegisterBean registerBean) {
                            super.onNext(registerBean);
                            String token = registerBean.getToken();
                            // The success toast is shown even when no token comes back.
                            handler.sendEmptyMessage(200);
                            // Without a token nothing is saved or posted, but the screen still
                            // moves on to Register2Activity.
                            if (token != null) {
                                Message msg = new Message();
                                msg.what = Constant.APP_MSG_TYPE.UID;
                                Bundle bundle = new Bundle();
                                bundle.putString("uid",registerBean.getUid()+"");
                                msg.setData(bundle);
                                // The uid goes to the application-wide handler as a string under
                                // "uid", with message type Constant.APP_MSG_TYPE.UID.
                                IPApplication.getHandler().sendMessage(msg);
                                // Stored under "token"; SettingActivity reads this key to decide
                                // whether the user is logged in.
                                ShareUtils.getInstance().putString("token", token);
                            }
                            //如果验证码校验成功，则跳转到设置密码界面
                            Intent i = new Intent(Register1Activity.this, Register2Activity.class);
                            startActivity(i);
                            // Finished so that going back from the password step does not return
                            // to this screen.
                            finish();
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // super.onFail runs first. Only two error codes get extra handling
                            // here; any other code gets nothing beyond the base class.
                            super.onFail(e);
                            if (e.getErrorCode() == Constant.ERROR_CODE.VERIFY_SMS_CODE_FAILED){
                                String data = e.getData();
                                String reg = "[^\u4e00-\u9fa5]";
                                String errormes = data.replaceAll(reg, "");
                                Utils.showShort(Register1Activity.this, errormes);
                            }else if (e.getErrorCode() == Constant.ERROR_CODE.MOBILE_ALREADY_TOOK){
                                pophint.setText("该手机号已经注册过，请换个手机号");
                                popupWindow = Utils.showErrorPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Register1Activity.this, bindingView.register1activity);
                                popupWindow.showAtLocation((View) findViewById(R.id.register1activity), Gravity.BOTTOM, 0, 0);
                                bindingView.register1activity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                            }
                        }
                    });
                }
                break;
            case R.id.poploginhint_continue:
                // popupWindow is assigned every time the popup is shown, and this button is only
                // reachable inside that popup.
                popupWindow.dismiss();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page and session, which onPause ends. The SMSSDK handler is
        // registered on every resume, so results arrive only while this screen is in front.
        MobclickAgent.onPageStart("Register1Activity");
        MobclickAgent.onResume(this);
        //注册接收短信的接口
        SMSSDK.registerEventHandler(eventHandler);

    }

    @Override
    protected void onPause() {
            super.onPause();
            // Ends the analytics page and session. It then removes every SMSSDK handler, not only
            // eventHandler, so codes that arrive while the screen is paused produce no toast.
            MobclickAgent.onPageEnd("Register1Activity");
            MobclickAgent.onPause(this);
            //解绑接口

            SMSSDK.unregisterAllEventHandler();
    }
}
