/*
 * Final step of password recovery: the user types a new password, and the trimmed text is sent as
 * a RetrofitHttpClient.Password request to the password endpoint. On success a toast confirms the
 * change, MainActivity opens and this screen finishes. The token that Forget2Activity saved under
 * "token" is read into a field when the screen is created.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.AForget3Binding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

public class Forget3Activity extends BaseActivity<AForget3Binding> implements View.OnClickListener {

    private String token;

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_forget3);
        // Read once in onCreate; a token saved later is not picked up until the activity is
        // created again.
        token = ShareUtils.getInstance().getString("token");
        initView();
    }

    private void initView() {
        bindingView.forget3Back.setOnClickListener(this);
        bindingView.forget3Enter.setOnClickListener(this);
        // Combining the text class with the password variation masks the typed characters.
        bindingView.forget3Password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget3_back:
                finish();
                break;
            case R.id.forget3_enter:
                // Trimmed before sending, so leading and trailing spaces never become part of the
                // new password; an empty field is sent as an empty string.
                String password = bindingView.forget3Password.getText().toString().trim();

                RetrofitClient.getService().password(new RetrofitHttpClient.Password(password)).compose(TransformUtils.defaultSchedulers())
                        .subscribe(new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                Utils.showShort(Forget3Activity.this, "更改密码成功");
                                Intent intent = new Intent(Forget3Activity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing keeps Back from returning to the password form after
                                // the change.
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Forget3Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Forget3Activity");
        MobclickAgent.onPause(this);
    }
}
