/*
 * Lists new homework grouped by lesson, with pull-to-refresh, and opens a recording screen for a
 * chosen item. initView looks up the list and the refresh layout in the activity's view tree and
 * must run before initData, which uses both. initData requests homework with status NEW_HOMEWORK,
 * flattens each lesson into a header row followed by its homework rows, and installs a new adapter
 * and click listener on each response. Pull-to-refresh and retry both call initData again.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.NewWorkAdapter;
import io.iplay.openlive.bean.AllWorkBean;
import io.iplay.openlive.bean.MyWorkBean;
import io.iplay.openlive.bean.WorkItemBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.NewRecordActivity;
import io.iplay.openlive.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewWorkFragment  extends BaseFragment  {
    private static final String TAG = "NewWorkFragment";
    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Flat rows for the adapter, so an adapter position indexes this list directly. Example:
     * lesson A with two homeworks and lesson B with one give five rows: header A, A1, A2, header
     * B, B1.
     */
    private List<MyWorkBean> mdatas;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mywork;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showLoading();

        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView(){
        // Both views are looked up through the activity rather than this fragment's own view.
        rv = getActivity().findViewById(R.id.newwork_rv);
        swipeRefreshLayout = getActivity().findViewById(R.id.newwork_swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // The spinner is cleared as soon as the request has been started, not when the
                // response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void initData(){
        RetrofitClient.getService()
                .getAllWork( Constant.WORK_STATUS.NEW_HOMEWORK)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<List<AllWorkBean>>(){
                    @Override
                    public void onNext(List<AllWorkBean> allWorkBeens) {
                        super.onNext(allWorkBeens);
                        // A new list on every response, so refresh and reload replace the rows
                        // instead of appending to them, and the rows shown until then keep theirs.
                        mdatas = new ArrayList<>();
                        for (AllWorkBean allWorkBean : allWorkBeens) {
                            String title = allWorkBean.getLesson_name();
                            List<WorkItemBean> homeworks = allWorkBean.getHomeworks();
                            //为每组的最后一项设置分割线
                            homeworks.get(homeworks.size()-1).setSetBg(true);
                            // A header row is built with the flag true and the lesson name; item
                            // rows wrap the WorkItemBean itself.
                            mdatas.add(new MyWorkBean(true,title));
                            for (int i = 0; i < homeworks.size(); i++) {
                                mdatas.add(new MyWorkBean(homeworks.get(i)));
                            }
                        }
                        NewWorkAdapter adapter = new NewWorkAdapter(R.layout.newwork_item,R.layout.newwork_head,mdatas);
                        rv.setAdapter(adapter);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // myWorkBean.t holds the homework for item rows; the three ids are
                                // passed to the recording screen under the exact keys spelled
                                // below.
                                MyWorkBean myWorkBean = mdatas.get(position);
                                WorkItemBean workItemBean = myWorkBean.t;
                                Intent intent = new Intent(getContext(),NewRecordActivity.class);
                                intent.putExtra("lesssonid", workItemBean.getLesson_id());
                                intent.putExtra("homeworkid",workItemBean.getHomework_question_id());
                                intent.putExtra("homework_result_id", workItemBean.getId());
                                startActivity(intent);
                            }
                        });
                        goneNetStateView();
                        // With an empty result the adapter is still set with no rows before the
                        // empty view is shown.
                        if(allWorkBeens==null || allWorkBeens.size() == 0) {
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
        // The base reload runs first, then the homework list is requested again.
        super.reloadNet();
        initData();
    }
}
