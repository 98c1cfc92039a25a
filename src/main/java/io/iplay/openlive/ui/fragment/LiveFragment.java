/*
 * Shows a lesson list: getLessons is mapped through LessonTimeMap and handed, together with the
 * binding, to LessonSubscriber, which receives the result. loadData runs on activity creation, on
 * swipe refresh, on resume while visible, and when the fragment is unhidden.
 */
package io.iplay.openlive.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.FLiveBinding;
import io.iplay.openlive.http.LessonSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.LessonTimeMap;
import io.iplay.openlive.ui.base.BaseFragment;

public class LiveFragment extends BaseFragment<FLiveBinding> {
    @Override
    protected int getLayoutRes() {
        return R.layout.f_live;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh reuses loadData, so a refresh runs the same request and mapping as the
        // first load.
        bindView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        RetrofitClient.getService()
                .getLessons()
                .map(new LessonTimeMap())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new LessonSubscriber(getActivity(),bindView));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LiveFragment");
        // content is hidden on every resume, even when no reload starts because the fragment is
        // not visible.
        bindView.content.setVisibility(View.GONE);
        // A fragment hidden with hide() is not visible here; it loads later through
        // onHiddenChanged when shown.
        if (isVisible()){
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LiveFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the reload is triggered here.
        if (!hidden){
            loadData();
        }
    }
}
