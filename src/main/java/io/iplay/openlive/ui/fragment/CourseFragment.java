/*
 * Shows purchasable courses in a two-column grid with dividers. Data is fetched when the fragment
 * is shown after being hidden, when it resumes while visible, and on pull to refresh. Each
 * response gets a new adapter, and tapping an item opens CourseDetailActivity with that course's
 * ID as a string. Page start and end are reported to the analytics agent in onResume and onPause.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.CourseAdapter;
import io.iplay.openlive.bean.ProductBean;
import io.iplay.openlive.databinding.FragmentCourseBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.view.DividerGridItemDecoration;

import java.util.List;

public class CourseFragment extends BaseFragment<FragmentCourseBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_course;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The divider is added once per created view, not on each fetch, so decorations do not
        // pile up.
        bindView.courseRecycle.addItemDecoration(new DividerGridItemDecoration(getContext()));
        bindView.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                bindView.swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment triggers this callback rather than onResume, so the data is
        // fetched here.
        if (!hidden){
            initData();
        }
    }

    private void initData(){
        RetrofitClient.getService().getProduct().compose(TransformUtils.<List<ProductBean>>defaultSchedulers()).subscribe(new BaseSubscriber<List<ProductBean>>(){
            @Override
            public void onNext(final List<ProductBean> productBeans) {
                super.onNext(productBeans);
                CourseAdapter adapter= new CourseAdapter(getContext());
                adapter.setData(productBeans);
                // A two-column grid and a new adapter replace the old ones on every response.
                bindView.courseRecycle.setLayoutManager(new GridLayoutManager(getContext(),2));
                bindView.courseRecycle.setAdapter(adapter);
                // A null or empty list switches netstate to the empty state; the adapter is still
                // set.
                if(productBeans==null||productBeans.size()<1){
                    showEmpty();
                }
                adapter.setOnItemClickLitener(new CourseAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent=new Intent(getActivity(), CourseDetailActivity.class);
                        // The listener captures this response's list, so position indexes it; the
                        // ID is turned into a string by concatenation.
                        intent.putExtra("id",""+productBeans.get(position).getId());
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics agent can time this page.
        MobclickAgent.onPageStart("CourseFragment");
        // isVisible is false while the fragment is hidden, so resuming a hidden fragment does not
        // fetch; onHiddenChanged fetches when it is shown.
        if(isVisible()){
            initData();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CourseFragment");
    }
}
