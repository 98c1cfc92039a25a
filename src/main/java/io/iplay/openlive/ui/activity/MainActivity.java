/*
 * Hosts the app's three main tabs, each backed by one fragment that stays in main_container for
 * the whole life of the activity and is shown or hidden, never replaced. onCreate gives every
 * TabView the same fragment list, tab list and FragmentManager, adds all three fragments with only
 * the first visible, and can jump straight to the third when started with isshowme.
 * showFragmentByIndex switches tabs and records each choice in a most-recent-first history that
 * getPreviousTabIndex reads. Each resume with a stored token refreshes the token and reloads the
 * profile, whose avatar becomes the third tab's icon.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.IPApplication;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.bean.UpdateTokenBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.common.IntentKey;
import io.iplay.openlive.databinding.AMainBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.ui.fragment.CourseFragment;
import io.iplay.openlive.ui.fragment.HuiWanFragment;
import io.iplay.openlive.ui.fragment.MeFragment;
import io.iplay.openlive.ui.fragment.NewPlaybackFragment;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.view.CustomDialog;
import io.iplay.openlive.view.TabView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MainActivity extends BaseActivity<AMainBinding> {
    public static final int CLOSENAVI = 1;
    public static final int OPENNAVI = 2;
    private FragmentManager manager;
    private HuiWanFragment huiWanFragment;
    private NewPlaybackFragment playbackFragment;
    private CourseFragment courseFragment;
    private MeFragment meFragment;
    private LinearLayout navigation;

    private List<BaseFragment> baseFragments;

    private String navigationUrl = KConfig.getBaseUrl() + "student_app/ads/home/home.html";
    /**
     * Tab history, most recent first and without duplicates; it starts as [0] because the first
     * fragment is the one shown at launch.
     */
    private List<Integer> tabIndexArray = new ArrayList<>(4);

    private boolean isShowMe;
    private List<TabView> tabViews;

    private String token;

    @Override
    protected void deInitUIandEvent() {

    }

    private String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);
        LogUtils.i(TAG, "onCreate");

        // When true, the third tab is opened right after the initial transaction is committed.
        isShowMe = getIntent().getBooleanExtra("isshowme", false);//是否直接显示我的界面
        tabIndexArray.add(0);

        tabViews = new ArrayList<>();

        huiWanFragment = new HuiWanFragment();
        playbackFragment = new NewPlaybackFragment();
        meFragment = new MeFragment();

        baseFragments = new ArrayList<>();

        // Order matters: positions 0, 1 and 2 here are the indices that showFragmentByIndex uses
        // for both this list and tabViews.
        baseFragments.add(huiWanFragment);
        baseFragments.add(playbackFragment);
        baseFragments.add(meFragment);


        // Every tab gets the same fragment list, tab list and manager, and all start with the
        // first fragment as the current one.
        bindingView.tab1.setFragments(baseFragments);
        bindingView.tab2.setFragments(baseFragments);
        bindingView.tab3.setFragments(baseFragments);


        bindingView.tab1.setCurrentFragment(huiWanFragment);
        bindingView.tab2.setCurrentFragment(huiWanFragment);
        bindingView.tab3.setCurrentFragment(huiWanFragment);


        tabViews.add(bindingView.tab1);
        tabViews.add(bindingView.tab2);
        tabViews.add(bindingView.tab3);


        bindingView.tab1.setTabViews(tabViews);
        bindingView.tab2.setTabViews(tabViews);
        bindingView.tab3.setTabViews(tabViews);


        // The manager is shared with the tabs and then used to add all three fragments in one
        // transaction, hiding the second and third so only the first is visible.
        manager = getSupportFragmentManager();
        bindingView.tab1.setManager(manager);
        bindingView.tab2.setManager(manager);
        bindingView.tab3.setManager(manager);

        //默认加载主页
        manager.beginTransaction()
                .add(R.id.main_container, baseFragments.get(0))
                .add(R.id.main_container, baseFragments.get(1))
                .add(R.id.main_container, baseFragments.get(2))
                .hide(baseFragments.get(1))
                .hide(baseFragments.get(2))
                .show(baseFragments.get(0))
                .commit();


        if (isShowMe) {
            // Goes through the same path as a tab switch, so the history becomes [2, 0].
            showFragmentByIndex(2);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance is reused with show_playback set, a non-empty volume_path is
        // forwarded to EventPush with event code 2; anything else in the intent is ignored.
        boolean show_playback = intent.getBooleanExtra("show_playback", false);
        if (show_playback) {
            String volume_path = intent.getStringExtra("volume_path");
            if (!TextUtils.isEmpty(volume_path))
                EventPush.ins().send(2, volume_path);
        }

    }

    /**
     * 更新Token
     */
    private void updateToken() {

        // Asks the server for a fresh token, then posts the returned uid to the application
        // handler and overwrites the stored token.
        RetrofitClient.getService().updateToken()
                .compose(TransformUtils.<UpdateTokenBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<UpdateTokenBean>() {
                    @Override
                    public void onNext(UpdateTokenBean updateTokenBean) {
                        // This local holds the refreshed token; the token field read in onResume
                        // is left unchanged.
                        String token = updateTokenBean.getToken();

                        Message msg = new Message();
                        msg.what = Constant.APP_MSG_TYPE.UID;
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", updateTokenBean.getUid() + "");
                        msg.setData(bundle);
                        IPApplication.getHandler().sendMessage(msg);

                        ShareUtils.getInstance().putString("token", token);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the WEB_MSG_CODE request is handled, and only when it carries a non-empty
            // web_msg extra, which is shown in a dialog whose confirm button just closes it.
            case IntentKey.WEB_MSG_CODE:
                if (data != null) {
                    String msg = data.getStringExtra("web_msg");
                    if (!TextUtils.isEmpty(msg)) {
                        CustomDialog dialog = new CustomDialog.Builder(this)
                                .setMsg(data.getStringExtra("web_msg"))
                                .setSureClickListner(new CustomDialog.Builder.SureClickListner() {
                                    @Override
                                    public void sureClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                    }
                }
                break;
        }

    }

    private int logoClickTimes = 0;
    private long previousClickTime = 0;

    /**
     * Returns the second history entry, or 0 when only one tab has been recorded; example: history
     * [1, 2, 0] gives 2.
     */
    public int getPreviousTabIndex() {
        return tabIndexArray.size() > 1 ? tabIndexArray.get(1) : 0;
    }

    /**
     * index must be 0 to 2, matching the three fragments and tab views, or the list lookups throw;
     * all three fragments are hidden before the chosen one is shown, so exactly one stays visible.
     */
    public void showFragmentByIndex(int index) {
        pushTabIndex(index);
        tabViews.get(index).resetCurrentFragment(baseFragments.get(index));

        manager
                .beginTransaction()
                .hide(baseFragments.get(0))
                .hide(baseFragments.get(1))
                .hide(baseFragments.get(2))
                .show(baseFragments.get(index))
                .commit();
    }


    public void pushTabIndex(int position) {
        if (tabIndexArray.size() > 0)
            tabIndexArray.remove(new Integer(position));
        tabIndexArray.add(0, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  //需要调用onResume

        // The token saved by the login screen decides the path: with one, the token is refreshed
        // and the profile fetched on every resume; without one, the third tab falls back to the
        // default icon.
        token = ShareUtils.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {

            //更新token
            updateToken();

            RetrofitClient.getService().getPersonalInfo()
                    .compose(TransformUtils.<PersonalInfoBean>defaultSchedulers())
                    .subscribe(new Subscriber<PersonalInfoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(PersonalInfoBean personalInfoBean) {
                            // An empty avatar path uses the default selector icon and leaves
                            // Constant.OWNIMAGE as it was; otherwise the path is appended to the
                            // base URL for both the tab icon and OWNIMAGE.
                            if (TextUtils.isEmpty(personalInfoBean.getHead_img_url()))
                                bindingView.tab3.setImageRes(R.drawable.icon_me_selector);
                            else {
                                bindingView.tab3.setImageUrl(MainActivity.this, KConfig.getBaseUrl() + personalInfoBean.getHead_img_url());
                                Constant.OWNIMAGE = KConfig.getBaseUrl() + personalInfoBean.getHead_img_url();
                            }
                            // Nickname and star count are copied into static Constant fields on
                            // every successful fetch.
                            Constant.OWNNAME = personalInfoBean.getNickname();
                            Constant.OWNSTARNUM = personalInfoBean.getStar();
                        }
                    });
        } else {
            bindingView.tab3.setImageRes(R.drawable.icon_me_selector);
        }
        LogUtils.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
