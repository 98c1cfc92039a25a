/*
 * Collects a baby's nickname, birthday and gender, checks that all three are filled in, and sends
 * them to the server through updateInfo. The birthday comes from a date picker through onDateSet
 * and the gender from a radio group; both are kept in fields until the submit button reads the
 * nickname and validates everything. On success the screen opens MainActivity and finishes; on
 * failure it shows toasts. Page visits are also reported to Umeng analytics in onResume and
 * onPause.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.ABabyinfoBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.DateTimeUtils;
import io.iplay.openlive.utils.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BabyInfoActivity extends BaseActivity<ABabyinfoBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    final Calendar calendar = Calendar.getInstance();
    /**
     * The dialog is created once, when the activity is constructed, starting at the current date,
     * and this activity receives the picked date.
     */
    final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false);
    private String name;
    /**
     * Birthday text built by onDateSet; it stays null until a date is picked.
     */
    private String bir;
    /**
     * Gender code: -1 means nothing chosen yet, 1 the man button, 0 the girl button. Submission is
     * refused while it is -1.
     */
    private int sex = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_babyinfo);
        initData();
    }

    @Override
    protected void deInitUIandEvent() {

    }

    private void initData() {
        bindingView.babyBirthday.setOnClickListener(this);
        bindingView.babyEnter.setOnClickListener(this);
        bindingView.babySex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The chosen option takes the highlight color and the other is reset to white, so
                // the colors follow the current choice.
                if (checkedId == bindingView.babyMan.getId()) {
                    sex = 1;
                    bindingView.babyMan.setTextColor(getResources().getColor(R.color.color_5fd8e9));
                    bindingView.babyGirl.setTextColor(getResources().getColor(R.color.color_ffffff));
                } else if (checkedId == bindingView.babyGirl.getId()) {
                    sex = 0;
                    bindingView.babyGirl.setTextColor(getResources().getColor(R.color.color_5fd8e9));
                    bindingView.babyMan.setTextColor(getResources().getColor(R.color.color_ffffff));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baby_birthday:
                final Calendar c = Calendar.getInstance();
                // Limits the selectable years to 1980 through the current year, read again on each
                // click.
                datePickerDialog.setYearRange(1980,c.get(Calendar.YEAR));
                datePickerDialog.show(getSupportFragmentManager(), "datepicker");
                break;
            case R.id.baby_enter:
                name = bindingView.babyNickname.getText().toString().trim();
                // The name is trimmed first, so whitespace alone counts as empty; bir must also
                // pass DateTimeUtils.isValidDate.
                if (!TextUtils.isEmpty(name) && DateTimeUtils.isValidDate(bir) && sex != -1) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("nickname", name);
                    map.put("birthday", bir);
                    // Gender is sent as the 0 or 1 code, and birthday as the text built in
                    // onDateSet.
                    map.put("gender", sex);
                    RetrofitClient.getService().updateInfo(map).compose(TransformUtils.<Object>defaultSchedulers()).subscribe(new BaseSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            Intent intent = new Intent(BabyInfoActivity.this, MainActivity.class);
                            startActivity(intent);
                            Utils.showShort(BabyInfoActivity.this, "注册成功");
                            // Finishing removes this form from the back stack once MainActivity
                            // has been started.
                            finish();
                        }

                        @Override
                        public void onFail(ApiException e) {
                            super.onFail(e);
                            // With no else, a taken login name shows its own toast followed by the
                            // generic failure toast.
                            if (e.getErrorCode() == Constant.ERROR_CODE.LOGIN_NAME_ALREADY_TOOK) {
                                Utils.showShort(BabyInfoActivity.this, "登录名已被占用");
                            }
                            Utils.showShort(BabyInfoActivity.this, "注册失败");
                        }
                    });

                } else {
                    Utils.showShort(this, "请填写完整的信息");
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Months from the picker are zero-based, so one is added: month 0 is stored as 1. Fields
        // are not zero-padded.
        bir = year + "-" + (month + 1) + "-" + day;
        bindingView.babyBirthday.setText("" + bir);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause below, so each visit to this screen is recorded as one
        // page session.
        MobclickAgent.onPageStart("BabyInfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BabyInfoActivity");
        MobclickAgent.onPause(this);
    }
}
