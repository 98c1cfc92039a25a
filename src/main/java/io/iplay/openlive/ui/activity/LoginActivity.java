/*
 * Signs a user in with a phone number and password, and links out to the registration, password
 * recovery and code-login screens. Tapping login trims both fields, checks that neither is empty
 * and that the account passes Utils.isPhone, then asks the server whether that mobile number
 * exists. Only when it does is the login request sent, started from inside the first response. A
 * token in the login reply is saved under "token" and the uid is posted to the application handler
 * before the screen closes. Every error path reuses one inflated hint layout: it sets the hint
 * text, shows it as a full-screen popup and turns the root background red until the continue
 * button restores it.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.IPApplication;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.CheckParamBean;
import io.iplay.openlive.bean.LoginBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.ALoginBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：登陆
 * 功能：
 * 输入手机号和密码
 * 点击登陆按钮
 * <p>
 * 其他：忘记密码界面，注册界面，验证码登录界面可以从这进入
 */

public class LoginActivity extends BaseActivity<ALoginBinding> implements View.OnClickListener {

    /**
     * Holds the most recently shown hint popup; the continue button can only be tapped while a
     * popup built from the hint layout is on screen, so this is set by the time that button
     * dismisses it.
     */
    private PopupWindow popupWindow;

    /**
     * Hint layout inflated once in initView and reused by every error popup; pophint is its
     * message text and popback its continue button.
     */
    private View pop;
    private TextView pophint;
    private RelativeLayout popback;
    /**
     * Trimmed values read when login is tapped, kept in fields so the nested login callback sends
     * the values from that same tap.
     */
    private String account;
    private String password;
    /** The check or login request on its way; dropped when the screen is destroyed. */
    private Subscription subscription;

    /**
     * 微信
     */
    private IWXAPI api;
    /**
     * App id passed both to the WeChat API factory and to registerApp in onCreate.
     */
    private String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void deInitUIandEvent() {
        // Only one request is tracked at a time: the login call overwrites the check call in this
        // field, so this cancels whichever of the two was started last.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);
        /**
         * 微信
         */
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");  //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page and duration tracking opened in onResume; the page name must match the
        // one given to onPageStart.
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Handler bound to the looper of the thread that builds the activity; it shows a short success
     * toast for message code 200 and ignores every other code.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:

                    Utils.showShort(LoginActivity.this, "登陆成功");
                    break;
            }
        }
    };


    private void initView() {
        bindingView.loginRegister.setOnClickListener(this);
        bindingView.loginForget.setOnClickListener(this);
        bindingView.login.setOnClickListener(this);
        bindingView.loginCodelogin.setOnClickListener(this);
        bindingView.loginBack.setOnClickListener(this);

        // Masks the password characters as they are typed.
        bindingView.loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Inflated without a parent view, so it only gets its layout once it is placed in a popup.
        pop = LayoutInflater.from(LoginActivity.this).inflate(R.layout.pop_loginhint, null);
        pophint = pop.findViewById(R.id.poploginhint_tx);

        popback = pop.findViewById(R.id.poploginhint_continue);
        popback.setOnClickListener(this);



        // The literal is compared with itself, so this first branch always runs and the xingmang
        // branch never does; the same test picks the background restored by the continue button.
        if ("iplayabc".equals("iplayabc")) {//iplayabc 与 xingmang 两种版本

            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res:///" + R.mipmap.logo_anim))         //设置uri,加载本地的资源
                    .setOldController(bindingView.loginIcon.getController())
                    .setAutoPlayAnimations(true).build();        //开始加载
            bindingView.loginIcon.setController(controller);
            bindingView.loginIcon.setVisibility(View.VISIBLE);

            // Sets the image background, then switches every label, field, hint, divider and
            // button below to white to go with it.
            bindingView.loginactivity.setBackgroundResource(R.mipmap.bg);
            bindingView.loginBack.setTextColor(getResources().getColor(R.color.white));
            bindingView.loginPhoneText.setTextColor(getResources().getColor(R.color.white));
            bindingView.loginPhone.setTextColor(getResources().getColor(R.color.white));
            bindingView.loginPhone.setHintTextColor(getResources().getColor(R.color.white));
            bindingView.loginPhoneLine.setBackgroundColor(getResources().getColor(R.color.white));
            bindingView.loginPasswordText.setTextColor(getResources().getColor(R.color.white));
            bindingView.loginPassword.setTextColor(getResources().getColor(R.color.white));
            bindingView.loginPassword.setHintTextColor(getResources().getColor(R.color.white));
            bindingView.loginForget.setTextColor(getResources().getColor(R.color.white));
            bindingView.loginPasswordLine.setBackgroundColor(getResources().getColor(R.color.white));
            bindingView.login.setTextColor(getResources().getColor(R.color.white));
            bindingView.login.setBackgroundResource(R.drawable.button_log_white_shape);
            bindingView.loginCodelogin.setTextColor(getResources().getColor(R.color.white));


            bindingView.loginRegister.setTextColor(getResources().getColor(R.color.white));


        } else if ("iplayabc".equals("xingmang")) {
            bindingView.xingmangLoginIcon.setVisibility(View.VISIBLE);
            bindingView.loginactivity.setBackgroundResource(R.color.white);
        }

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the three navigation cases start another screen and keep this one
        // on the back stack, while login_back closes it.
        switch (v.getId()) {
            case R.id.login_register:/*注册*/
                Intent register = new Intent(LoginActivity.this, Register1Activity.class);
                startActivity(register);

                break;
            case R.id.login_forget:
                Intent verifyphone = new Intent(LoginActivity.this, Forget1Activity.class);
                startActivity(verifyphone);
                break;
            case R.id.login_codelogin:
                Intent codelogin = new Intent(LoginActivity.this, VerificCodeActivity.class);
                startActivity(codelogin);
                break;
            case R.id.login_back:

                finish();
                break;
            case R.id.login:
                //非空
                account = bindingView.loginPhone.getText().toString().trim();
                password = bindingView.loginPassword.getText().toString().trim();
                // Closes the keyboard for both fields before any popup can appear.
                Utils.hideInputMethod(bindingView.loginPhone, this);
                Utils.hideInputMethod(bindingView.loginPassword, this);
                // Example: account "   " and password "abc" trims to an empty account, so this
                // test fails and the branch below shows the empty-field hint without any request.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {

                    //非手机格式错误
                    if (!Utils.isPhone(account)) {
                        pophint.setText("手机号格式不正确");
                        // Builds a new popup over the shared hint view, centres it on the root
                        // layout and tints the root red; the break stops before the server check.
                        popupWindow = Utils.showErrorPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this, bindingView.loginactivity);
                        popupWindow.showAtLocation((View) findViewById(R.id.loginactivity), Gravity.CENTER, 0, 0);
                        bindingView.loginactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                        break;
                    }

                    //调用手机号是否存在接口
                    Map<String, String> map = new HashMap<>();
                    // The existence check sends only the mobile number, keyed as "mobile".
                    map.put("mobile", account);
                    subscription = RetrofitClient.getService().checkMobile(map)
                            .compose(TransformUtils.<CheckParamBean>defaultSchedulers())
                            .subscribe(new BaseSubscriber<CheckParamBean>() {
                                @Override
                                public void onNext(CheckParamBean checkParamBean) {
                                    //用户存在
                                    if (checkParamBean.isExist()) {
                                        // Credentials come from the fields captured when login was
                                        // tapped, not re-read from the views; the third
                                        // constructor argument is the constant 1000.
                                        RetrofitHttpClient.LoginUser loginUser = new RetrofitHttpClient.LoginUser(account, password, 1000);
                                        // Reassigns the shared field so deInitUIandEvent now
                                        // cancels this login call; results arrive on the main
                                        // thread, which the callback needs because it updates
                                        // views and closes the activity.
                                        subscription = RetrofitClient.getService().login(loginUser)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseSubscriber<LoginBean>() {
                                                    @Override
                                                    public void onNext(LoginBean loginBean) {


                                                        String token = loginBean.getToken();
                                                        //跳转页面
                                                        if (token != null) {
                                                            LogUtils.i("Register1Activity", "token received");

                                                            // Stored under the same "token" key that
                                                            // MainActivity reads in onResume to decide whether
                                                            // to refresh the token and load the profile.
                                                            ShareUtils.getInstance().putString("token", token);

                                                            // The uid is turned into a string and sent to the
                                                            // application-wide handler under
                                                            // Constant.APP_MSG_TYPE.UID.
                                                            Message msg = new Message();
                                                            msg.what = Constant.APP_MSG_TYPE.UID;
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("uid", loginBean.getUid() + "");
                                                            msg.setData(bundle);
                                                            IPApplication.getHandler().sendMessage(msg);

                                                        }

                                                        // Closes the screen on every successful login
                                                        // response, whether or not it held a token.
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onFail(ApiException e) {
                                                        // Runs the base failure handling before showing the
                                                        // wrong-credentials hint.
                                                        super.onFail(e);

                                                        pophint.setText("账号或密码错误，请重新填写");
                                                        popupWindow = Utils.showErrorPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, LoginActivity.this, bindingView.loginactivity);
                                                        popupWindow.showAtLocation((View) findViewById(R.id.loginactivity), Gravity.CENTER, 0, 0);
                                                        bindingView.loginactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));

                                                    }
                                                });
                                    } else {
                                        //用户不存在
                                        pophint.setText("请先注册");
                                        // Unknown number: shows the register-first hint instead of
                                        // sending the login request.
                                        popupWindow = Utils.showErrorPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, LoginActivity.this, bindingView.loginactivity);
                                        popupWindow.showAtLocation((View) findViewById(R.id.loginactivity), Gravity.CENTER, 0, 0);
                                        bindingView.loginactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                                    }
                                }
                            });
                } else if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    // Reached whenever either trimmed field is empty, which covers every case the
                    // first test rejects.
                    pophint.setText("账号或密码不能为空");
                    popupWindow = Utils.showErrorPopwindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this, bindingView.loginactivity);
                    popupWindow.showAtLocation((View) findViewById(R.id.loginactivity), Gravity.CENTER, 0, 0);
                    bindingView.loginactivity.setBackgroundColor(getResources().getColor(R.color.color_D73917));
                }
                break;


            case R.id.poploginhint_continue:

                // Closes the latest popup and puts back the background that the error path
                // replaced with the red colour.
                popupWindow.dismiss();

                if ("iplayabc".equals("iplayabc")) {//iplayabc 与 xingmang 两种版本
                    bindingView.loginactivity.setBackgroundResource(R.mipmap.bg);
                } else if ("iplayabc".equals("xingmang")) {
                    bindingView.loginactivity.setBackgroundResource(R.color.white);

                }


                break;

        }
    }


}
