/*
 * Shows a profile page. On each resume initView reads the token, wires the login header and the
 * menu list, then initData shows either logged-out defaults or personal info from the server:
 * avatar, name, star count and age. Menu rows 0, 1 and 3 send users without a token to
 * LoginActivity, while row 2 always opens settings. The token field is refreshed in both initView
 * and initData, and the click handlers read it when the click happens. onHiddenChanged reruns
 * initData when the fragment is shown again.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.MeAdapter;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.FragmentMeBinding;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.EditPersonalActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.MyWorkActivity;
import io.iplay.openlive.ui.activity.OrderActivity;
import io.iplay.openlive.ui.activity.PetActivity;
import io.iplay.openlive.ui.activity.SettingActivity;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.utils.DateTimeUtils;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.ShareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Subscriber;

public class MeFragment extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {

    private String TAG = "MeFragment";
    /**
     * Last token read from ShareUtils; an empty value means logged out for every click handler.
     */
    private String token;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // show/hide does not call onResume, so the profile data is refreshed here when the
        // fragment becomes visible.
        if (!hidden) {
            LogUtils.i(TAG, "hidden = " + hidden);
            initData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The pet footer follows the three adapter rows, so it is list position 3 in the click
        // switch.
        View petView = View.inflate(getContext(), R.layout.pet, null);
        // Added once here rather than in initView, which runs on every resume and would stack
        // footers.
        bindView.fragmentMeItem.addFooterView(petView);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        LogUtils.i(TAG, "onResume");

        // initView sets the default star text and the listeners before initData may replace the
        // text with server values.
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);

    }

    private void initView() {
        token = ShareUtils.getInstance().getString("token");

        bindView.fragmentMeLogin.setOnClickListener(this);

        // Shows the stored Constant.OWNSTARNUM until the personal-info response overwrites it.
        bindView.fragmentMeStarnum.setText("" + Constant.OWNSTARNUM);

        // texts and icons are parallel lists, so index i pairs a label with its icon; indexes 0 to
        // 2 match the switch cases below.
        final ArrayList<String> texts = new ArrayList<>();
        texts.add("订单");
        texts.add("作业");
        texts.add("设置");

        final ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.order);
        icons.add(R.mipmap.my_task);
        icons.add(R.drawable.setting);

        bindView.fragmentMeItem.setAdapter(new MeAdapter(getContext(), texts, icons));


        bindView.fragmentMeItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The token is read from the field at click time, as last refreshed by
                        // initView or initData.
                        if (TextUtils.isEmpty(token)) {
                            //没有登录
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            //已经登录

                            startActivity(new Intent(getContext(), OrderActivity.class));
                        }
                        break;

                    case 1:
                        if (TextUtils.isEmpty(token)) {
                            //没有登录
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            //已经登录

                            startActivity(new Intent(getContext(), MyWorkActivity.class));
                        }
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;

                    // Position 3 is the pet footer added in onActivityCreated, not an adapter row.
                    case 3:
                        if (TextUtils.isEmpty(token)) {
                            //没有登录
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            //已经登录

                            startActivity(new Intent(getContext(), PetActivity.class));
                        }


                        break;
                }
            }
        });


    }

    private void initData() {

        // Logs only whether the previous token was empty, never its value, before it is read
        // again.
        LogUtils.i(TAG, "token = " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        token = ShareUtils.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            LogUtils.i(TAG, "initData =  token空的");
            bindView.fragmentMeEdit.setVisibility(View.GONE);
            bindView.fragmentMeIcon.setImageURI(Uri.parse("res:///" + R.mipmap.default_avatar));
            bindView.fragmentMeName.setText("立即登录");
            bindView.fragmentMeSign.setText("");
            // INVISIBLE keeps the star background's layout space, unlike GONE.
            bindView.fragmentMeStarbg.setVisibility(View.INVISIBLE);
        } else {
            LogUtils.i(TAG, "initData =  有token");
            bindView.fragmentMeEdit.setVisibility(View.VISIBLE);

            RetrofitClient
                    .getService()
                    .getPersonalInfo()
                    .compose(TransformUtils.<PersonalInfoBean>defaultSchedulers())
                    .subscribe(new Subscriber<PersonalInfoBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Failures are ignored, so the views keep whatever they showed before.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(PersonalInfoBean personalInfoBean) {
                            bindView.fragmentMeStarbg.setVisibility(View.VISIBLE);

                            bindView.fragmentMeStarnum.setText(personalInfoBean.getStar() + "");


                            // Avatar priority: own head image prefixed with the base URL, then a
                            // non-empty WeChat image URL, then the default. Only null skips the
                            // first branch, so an empty string still takes it.
                            if (personalInfoBean.getHead_img_url() != null) {
                                bindView.fragmentMeIcon.setImageURI(Uri.parse(KConfig.getBaseUrl() + personalInfoBean.getHead_img_url()));
                            } else if (!TextUtils.isEmpty(personalInfoBean.getWx_head_img_url())) {
                                bindView.fragmentMeIcon.setImageURI(Uri.parse(personalInfoBean.getWx_head_img_url()));
                            } else {
                                bindView.fragmentMeIcon.setImageURI(Uri.parse("res:///" + R.mipmap.default_avatar));
                            }

                            // A null nickname shows "未命名" ("unnamed"); an empty nickname is shown
                            // as is.
                            if (personalInfoBean.getNickname() != null) {

                                bindView.fragmentMeName.setText(personalInfoBean.getNickname());
                            } else {
                                bindView.fragmentMeName.setText("未命名");
                            }

                            // Age stays 0 when the birthday is null or fails to parse, so the sign
                            // text then reads "0岁".
                            int age = 0;
                            if (personalInfoBean.getBirthday() != null) {
                                String birthday = personalInfoBean.getBirthday();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


                                try {

                                    // Only the first 10 characters at most are parsed, and they must
                                    // be in yyyy-MM-dd form.
                                    Date date = simpleDateFormat.parse(birthday.substring(0, Math.min(10, birthday.length())));


                                    age = DateTimeUtils.getAgeByBirthday(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Appends "岁", the years-of-age suffix, to the computed age.
                            bindView.fragmentMeSign.setText(age + "岁");
                        }
                    });

        }
    }

    @Override
    public void onClick(View v) {
        // Only the login view is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.fragment_me_login:
                // With no token the header opens login; with a token it opens profile editing.
                if (TextUtils.isEmpty(token)) {
                    LogUtils.i(TAG, "onClick =  token空的");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    LogUtils.i(TAG, "onClick =  有token");
                    startActivity(new Intent(getContext(), EditPersonalActivity.class));
                }
                break;

        }
    }
}
