/*
 * Shows playback courses as one tab per top-level category and can jump to a category on request.
 * onActivityCreated shows the loading state and fetches every course category; onNext stores the
 * list in mdatas and builds one PlaybackClassFragment and one title per entry, in list order, into
 * a pager linked to the tab strip. upData handles a BANNER_INDEX event whose payload is
 * "firstId-secondId": it switches the main activity to fragment index 1, finds matching positions
 * in mdatas, selects the tab and forwards the child position as SECOND_INDEX. A jump that arrives
 * before the list has loaded matches nothing.
 */
package io.iplay.openlive.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.NewPlaybackAdapter;
import io.iplay.openlive.bean.AllCoursesBean;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.FNewplaybackBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.utils.EventPush;

import java.util.ArrayList;
import java.util.List;

public class NewPlaybackFragment extends BaseFragment<FNewplaybackBinding> {
    /**
     * Page name for the analytics agent; onResume starts and onPause ends the page under this same
     * value, so the two calls stay paired.
     */
    private String TAG = "NewPlaybackFragment";
    private List<AllCoursesBean> mdatas;
    /**
     * Ids parsed from the latest jump payload. An empty or missing part leaves the previous value
     * in place, so a payload of "5" reuses the secondId from an earlier jump.
     */
    private int firstId;
    private int secondId;
    /**
     * -1 means "not found". Each jump event resets them before looking its ids up.
     */
    private int firstIndex = -1;
    private int secondIndex = -1;
    
    
    @Override
    protected int getLayoutRes() {
        return R.layout.f_newplayback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        showLoading();
        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);

    }

    /**
     * 按 "一级id-二级id" 定位到对应的课程分类
     */
    @Override
    protected void upData(EventMessage event) {
        super.upData(event);
        if(event.getMsgId() == EventCode.BANNER_INDEX){
            ((MainActivity) getActivity()).showFragmentByIndex(1);

            // Examples: "3-12" sets firstId 3 and secondId 12; "3" sets only firstId; "-12" splits
            // to ["", "12"] and sets only secondId.
            String obj = (String) event.getObject();
            if(!TextUtils.isEmpty(obj)){
                String[] split = obj.split("-");
                if(!TextUtils.isEmpty(split[0]))
                    firstId= Integer.parseInt(split[0]);
                if(split.length ==2 ){
                    if(!TextUtils.isEmpty(split[1]))
                        secondId = Integer.parseInt(split[1]);
                }
                // mdatas is filled by getNetData; until then nothing is found. Tab position i is the
                // index in this list, because tabs are built in the same order.
                firstIndex = -1;
                secondIndex = -1;
                for (int i = 0; mdatas != null && i <   mdatas.size(); i++) {
                    AllCoursesBean allCoursesBean   = mdatas.get(i);
                    // firstIndex is the position in mdatas, which equals the tab position.
                    if(firstId == allCoursesBean.getId()){
                        firstIndex = i;
                        // Only the children of the matched category are searched; if several
                        // children share the id, the last match wins.
                        for (int j = 0; j < allCoursesBean.getChildren().size(); j++) {
                            if(secondId == allCoursesBean.getChildren().get(j).getId()){
                                secondIndex = j;
                            }
                        }

                    }

                }
                // When no category matches, the current tab is left as it is.
                if(firstIndex != -1){
                    bindView.newplaybackTab.setCurrentTab(firstIndex);
                }
                if(secondIndex != -1){
                    // The second-level position is passed on as SECOND_INDEX so the category page
                    // can select its child.
                    EventPush.ins().send(EventCode.SECOND_INDEX,secondIndex);
                }
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);

    }



    private void getNetData(){
        // The request runs on the schedulers from TransformUtils; onNext rebuilds the pager from
        // the result, and onError switches to the error view.
        RetrofitClient.getService().getAllCourses("iplayabc")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<List<AllCoursesBean>>(){
                    @Override
                    public void onNext(List<AllCoursesBean> allCoursesBeens) {
                        super.onNext(allCoursesBeens);
                        mdatas = allCoursesBeens;
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        ArrayList<String> mTitles = new ArrayList<>();
                        for (int i = 0; i < allCoursesBeens.size(); i++) {
                            AllCoursesBean bean = allCoursesBeens.get(i);
                            mTitles.add(bean.getName());
                            fragments.add(PlaybackClassFragment.getInstance(bean));
                        }
                        // The child fragment manager is used because these pages are nested inside
                        // this fragment.
                        bindView.newplaybackVp.setAdapter(new NewPlaybackAdapter(getChildFragmentManager(),fragments,mTitles));
                        bindView.newplaybackTab.setViewPager(bindView.newplaybackVp);
                        bindView.newplaybackVp.setScroll(false);
                        goneNetStateView();
                        // An empty result still installs an empty pager first; the empty view is
                        // then shown in place of the hidden state view.
                        if(allCoursesBeens == null || allCoursesBeens.size() == 0) {
                            showEmpty();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError();
                    }
                });
    }

    @Override
    protected void reloadNet() {
        // A retry refetches and rebuilds the whole pager, and a successful response replaces
        // mdatas.
        getNetData();
    }
}
