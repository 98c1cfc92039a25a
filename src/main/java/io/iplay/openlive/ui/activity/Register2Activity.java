/*
 * Second sign-up step: the user sets a password, which is sent to the server, and success opens
 * BabyInfoActivity and closes this screen. The skip and back buttons both just finish, and an
 * empty password sends nothing.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.ARegBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.Utils;

public class Register2Activity extends BaseActivity<ARegBinding> implements View.OnClickListener {

    /**
     * Trimmed field text from the last commit tap.
     */
    private String password;

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_reg);
        initView();
    }

    private void initView() {
        bindingView.register2Back.setOnClickListener(this);
        bindingView.register2Commit.setOnClickListener(this);
        bindingView.register2Nopassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register2_back:
                finish();
                break;
            case R.id.register2_commit:

                // commit之后跳转到完善宝宝信息界面
                password = bindingView.register2Password.getText().toString().trim();
                // An empty or all-space password is ignored silently, with no message shown.
                if (!TextUtils.isEmpty(password)){
                    // The raw BaseSubscriber ignores the response body. Any failure is left to
                    // BaseSubscriber's own handling, and the screen stays open.
                    RetrofitClient.getService().password(new RetrofitHttpClient.Password(password)).compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            Utils.showShort(Register2Activity.this, "设置密码成功");
                            Intent intent = new Intent(Register2Activity.this, BabyInfoActivity.class);
                            startActivity(intent);
                            // Finished so that going back from the baby info screen does not
                            // return here.
                            finish();
                        }
                    });
                }
                break;
            // Skips setting a password. Register1Activity has already finished itself, so this
            // returns to the screen beneath it.
            case R.id.register2_nopassword:
                finish();
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here are paired with page end and pause in onPause.
        MobclickAgent.onPageStart("Register2Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Register2Activity");
        MobclickAgent.onPause(this);
    }

}
