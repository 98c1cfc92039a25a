/*
 * Shows the user's committed homework grouped by lesson. After the activity is created it shows
 * loading, finds the list and refresh views, and requests every work item with the COMMIT status.
 * Each response is flattened into lesson header rows, each followed by that lesson's homework
 * rows, and put into a new adapter. Tapping a child view of a row opens CommitedActivity with that
 * homework's IDs. Pull to refresh and the reload button both start the same request again.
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
import io.iplay.openlive.ui.activity.CommitedActivity;
import io.iplay.openlive.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw base type leaves bindView untyped, so the views are found through the activity instead.
 */
public class CommitWorkFragment extends BaseFragment {

    private RecyclerView rv;
    private List<MyWorkBean> mdatas;
    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_commitwork;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading stays visible until the response hides it or switches it to error or empty.
        showLoading();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(){
        // Lookup goes through the activity's view tree, which includes this fragment's view by
        // onActivityCreated.
        rv = getActivity().findViewById(R.id.commitwork_rv);
        swipeRefreshLayout=getActivity().findViewById(R.id.commitwork_swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // The spinner is stopped as soon as the request starts, not when data arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initData() {
        RetrofitClient.getService().getAllWork(Constant.WORK_STATUS.COMMIT).compose(TransformUtils.<List<AllWorkBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<List<AllWorkBean>>(){
                    @Override
                    public void onNext(List<AllWorkBean> allWorkBeens) {
                        super.onNext(allWorkBeens);
                        // A fresh list and a new adapter are built for every response, so a refresh
                        // replaces the rows instead of appending to them, and the rows shown until
                        // then keep their list.
                        mdatas = new ArrayList<>();
                        // Two lessons with 2 and 1 homeworks give 5 rows: header, item, item,
                        // header, item.
                        for(AllWorkBean allWorkBean:allWorkBeens){
                            String lessonName=allWorkBean.getLesson_name();
                            List<WorkItemBean> homeworks=allWorkBean.getHomeworks();
                            // Only the last homework of each lesson is flagged with
                            // setSetBg(true).
                            homeworks.get(homeworks.size()-1).setSetBg(true);
                            mdatas.add(new MyWorkBean(true,lessonName));
                            for (int i = 0; i < homeworks.size(); i++) {
                                mdatas.add(new MyWorkBean(homeworks.get(i)));
                            }
                        }
                        NewWorkAdapter adapter = new NewWorkAdapter(R.layout.newwork_item,R.layout.newwork_head,mdatas);
                        rv.setAdapter(adapter);
                        // A new layout manager is set with each new adapter.
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes mdatas directly, and bean.t holds a
                                // WorkItemBean only on item rows, where child clicks come from.
                                MyWorkBean bean = mdatas.get(position);
                                WorkItemBean itemBean = bean.t;
                                Intent intent=new Intent(getContext(),CommitedActivity.class);
                                // These extra keys must match the names CommitedActivity reads,
                                // spelling included.
                                intent.putExtra("lesssonid",itemBean.getLesson_id());
                                intent.putExtra("homeworkid",itemBean.getHomework_question_id());
                                intent.putExtra("lessonname",itemBean.getTitle());
                                intent.putExtra("homework_result_id",itemBean.getId());
                                startActivity(intent);
                            }
                        });
                        // Netstate is hidden first, then shown again in the empty state when the
                        // response list is empty.
                        goneNetStateView();
                        if(allWorkBeens==null||allWorkBeens.size()==0){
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
        super.reloadNet();
        initData();
    }
}
