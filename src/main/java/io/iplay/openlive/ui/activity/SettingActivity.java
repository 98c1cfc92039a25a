/*
 * Shows app settings and handles logout and WeChat binding for the account whose token is stored
 * under "token". The token decides whether the exit button is shown and whether the bind switch
 * binds or sends the user to LoginActivity. Binding is started through WXEntryActivity with the
 * api registered in onCreate. Its result comes back through the static Constant.WXBINDSTATE, which
 * onResume turns into a one-time popup that mHandler closes after two seconds. Both switches save
 * their state in ShareUtils, and logout removes the token and the bind flag.
 */
package io.iplay.openlive.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.ASettingBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;
import io.iplay.openlive.wxapi.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<ASettingBinding> implements View.OnClickListener {

    private String TAG = "SettingActivity";
    /**
     * WeChat API object, registered with the app id in onCreate and passed to
     * WXEntryActivity.bindWeixin.
     */
    private IWXAPI api;
    private boolean wifi;
    private String token;
    /**
     * pop and its rl, iv and tx views are inflated again on every resume. The bind-result popup
     * and the unbind popup share them, changing only the image, the text and the background.
     */
    private View pop;
    /**
     * The last popup shown; both mHandler and a tap on the popup dismiss this one.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rl;
    private ImageView iv;
    private TextView tx;
    // 延时关闭提示弹窗
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0, sent 2000 ms after a popup appears, closes the current popup. Returning
            // false also lets the Handler's own handleMessage run.
            switch (msg.what) {
                case 0:
                    if (popupWindow != null){
                        popupWindow.dismiss();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting);
        // Created and registered before initView wires the bind switch, which passes api on to
        // bindWeixin.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);
        // Read again on every resume, so a login made from the redirect below is seen on return.
        token = ShareUtils.getInstance().getString("token");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
        token = ShareUtils.getInstance().getString("token");
        // Updated both ways here, unlike initView, which only hides it, so a login or logout made
        // elsewhere shows on return.
        bindingView.settingExit.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);

        // Read once now; the posted task below uses this copy even after it resets the shared
        // value.
        final int bindState = Constant.WXBINDSTATE;

        pop = View.inflate(this, R.layout.pop_hint, null);
        rl = pop.findViewById(R.id.pophint_top);
        iv = pop.findViewById(R.id.pophint_pic);
        tx = pop.findViewById(R.id.pophint_text);
        pop.findViewById(R.id.pophint).setOnClickListener(this);

        // Posted to the decor view so the popup is shown after the resume pass, once the window
        // can host it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // 1：绑定成功，2：绑定失败
                if (bindState == 1) {
                    // Reset to -1 so the result popup appears only once and a later resume shows
                    // nothing; any value other than 1 or 2 shows no popup.
                    Constant.WXBINDSTATE = -1;
                    iv.setImageResource(R.mipmap.hintright);
                    tx.setText("绑定成功");
                    rl.setBackgroundResource(R.drawable.bg_pophint_rignt);
                    popupWindow = Utils.showPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    popupWindow.showAtLocation((View) findViewById(R.id.setting), Gravity.CENTER, 0, 0);
                    // Closes the popup after 2000 ms unless the user taps it first.
                    mHandler.sendEmptyMessageDelayed(0,2000);
                } else if (bindState == 2) {
                    Constant.WXBINDSTATE = -1;
                    iv.setImageResource(R.mipmap.hinterror);
                    tx.setText("绑定失败");
                    rl.setBackgroundResource(R.drawable.bg_pophint_error);
                    popupWindow = Utils.showPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    popupWindow.showAtLocation((View) findViewById(R.id.setting), Gravity.CENTER, 0, 0);
                    mHandler.sendEmptyMessageDelayed(0,2000);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        if (TextUtils.isEmpty(token)) {
            bindingView.settingExit.setVisibility(View.GONE);
        }
        // Both switches are restored, defaulting to off, before their listeners are attached, so
        // restoring them neither saves back nor starts a bind.
        bindingView.switchButton.setChecked(ShareUtils.getInstance().getBoolean("isShowNetDataHint", false));
        bindingView.settingIsbind.setChecked(ShareUtils.getInstance().getBoolean("isBindWx", false));
        bindingView.settingProblem.setOnClickListener(this);
        bindingView.settingVersion.setOnClickListener(this);
        bindingView.settingBack.setOnClickListener(this);
        bindingView.settingIsbind.setOnClickListener(this);
        bindingView.settingExit.setOnClickListener(this);
        bindingView.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                ShareUtils.getInstance().putBoolean("isShowNetDataHint", isChecked);
            }

        });
        bindingView.settingIsbind.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                //判断用户是否登陆，如果没有登陆就跳转到登陆界面
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (isChecked) {
                        // Saved before binding; WXEntryActivity clears it when the binding fails.
                        ShareUtils.getInstance().putBoolean("isBindWx", true);
                        WXEntryActivity.bindWeixin(SettingActivity.this, api);
                    } else {
                        // Unbinding sends wx_uid as an empty string. The saved flag is cleared and
                        // the popup shown only on success, so after a failure "isBindWx" keeps its
                        // old value.
                        Map<String, String> map = new HashMap<>();
                        map.put("wx_uid", "");
                        RetrofitClient.getService().updateInfo(map).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                ShareUtils.getInstance().putBoolean("isBindWx", false);
                                iv.setImageResource(R.mipmap.hintright);
                                tx.setText("已解除绑定");
                                rl.setBackgroundResource(R.drawable.bg_pophint_rignt);
                                popupWindow = Utils.showPopwindow(pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                popupWindow.showAtLocation((View) findViewById(R.id.setting), Gravity.CENTER, 0, 0);
                                mHandler.sendEmptyMessageDelayed(0,2000);
                            }
                        });
                    }
                }
            }
        });

        // Builds the label from "Ver " plus the version name, e.g. "Ver 1.2".
        bindingView.settingCode.setText("Ver"+" "+KConfig.getVersionName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_problem:
                Intent intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_exit:
                showDialog();

                break;

            // Tapping the popup closes it before mHandler's delayed message does.
            case R.id.pophint:
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Asks for confirmation before logout. Confirming removes "token" and "isBindWx" from
     * ShareUtils and finishes the screen, with no server call. Cancelling, or dismissing with back
     * since the dialog is cancelable, leaves everything as it was.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
        builder.setTitle("退出确认");
        builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ShareUtils.getInstance().remove("token");
                ShareUtils.getInstance().remove("isBindWx");
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
