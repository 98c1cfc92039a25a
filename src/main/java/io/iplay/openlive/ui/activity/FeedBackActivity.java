/*
 * Sends a free-text feedback message to the server. initView reads the stored token and binds the
 * text box and the back and submit buttons; onClick checks the text and posts it wrapped in
 * RetrofitHttpClient.Problem through submitProblem. Success shows a toast and closes the screen,
 * while failure keeps it open for another try.
 */
package io.iplay.openlive.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.ProblemBean;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.utils.StatusBarUtils;
import io.iplay.openlive.utils.Utils;

public class FeedBackActivity extends Activity implements View.OnClickListener {

    private EditText text;
    /**
     * Read once in initView from the "token_id" preferences; here it only gates submitting and is
     * not itself added to the request.
     */
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_problem);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("token_id",
                Context.MODE_PRIVATE);
        // A missing token gives null, so nothing is sent without a login.
        token = sharedPreferences.getString("token", null);
        text = findViewById(R.id.problem_text);
        ImageView back = findViewById(R.id.problem_back);
        TextView submit = findViewById(R.id.problem_submit);

        submit.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problem_back://返回
                finish();
                break;
            case R.id.problem_submit://提交
                String tx = text.getText().toString().trim();

                // Trimmed text longer than 500 characters is refused with a toast, and the switch
                // is left before any request is made.
                if(tx.length()>500){
                    Utils.showShort(this,"文本不能超过500字");
                    break;
                }

                // With no token, or with only whitespace entered, the click does nothing and shows
                // no message.
                if (token != null && !tx.isEmpty()) {

                    RetrofitHttpClient.Problem problem = new RetrofitHttpClient.Problem(tx);

                    RetrofitClient.getService().submitProblem(problem)
                            .compose(TransformUtils.<ProblemBean>defaultSchedulers())
                            .subscribe(new BaseSubscriber<ProblemBean>() {
                                @Override
                                public void onNext(ProblemBean problemBean) {
                                    super.onNext(problemBean);

                                    Utils.showShort(FeedBackActivity.this, "提交成功");
                                    finish();
                                }

                                @Override
                                public void onFail(ApiException e) {
                                    super.onFail(e);
                                    // The screen stays open with the text intact so the user can
                                    // submit again.
                                    Utils.showShort(FeedBackActivity.this, "提交失败，请重新提交");
                                }
                            });

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so Umeng can pair them.
        MobclickAgent.onPageStart("FeedBackActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedBackActivity");
        MobclickAgent.onPause(this);
    }
}
