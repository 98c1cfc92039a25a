/*
 * Lists evaluated homework grouped by lesson. Each getAllWork(EVALUATED) response is flattened
 * into a header row for each lesson, followed by its homework rows, and shown through
 * NewWorkAdapter. Tapping a row's child view opens ReplyRecordActivity with that homework's ids
 * and title. The views are looked up through the activity, not a binding. The loading state lasts
 * until the first response, errors show the error view, and reloadNet retries.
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
import io.iplay.openlive.ui.activity.ReplyRecordActivity;
import io.iplay.openlive.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ReplyWorkFragment extends BaseFragment {
    /**
     * Looked up with findViewById in initView, which must run before initData's response uses it.
     */
    private RecyclerView rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<MyWorkBean> mdatas;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_replywork;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        initView();
        initData();
    }

    private void initView() {
        // Found through the activity, so these ids must be unique within the activity's whole view
        // tree.
        rv = getActivity().findViewById(R.id.replywork_rv);
        swipeRefreshLayout = getActivity().findViewById(R.id.replywork_swipeLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // The spinner is cleared as soon as the request is sent, not when the response
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initData() {
        RetrofitClient.getService().getAllWork(Constant.WORK_STATUS.EVALUATED).compose(TransformUtils.<List<AllWorkBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<List<AllWorkBean>>() {
                    @Override
                    public void onNext(List<AllWorkBean> allWorkBeens) {
                        super.onNext(allWorkBeens);
                        // A fresh list on each response, set with its adapter below. The click
                        // listener reads this field, so it always indexes the rows shown.
                        mdatas = new ArrayList<>();
                        for (AllWorkBean allWorkBean : allWorkBeens) {
                            String lessonName = allWorkBean.getLesson_name();
                            List<WorkItemBean> homeworks = allWorkBean.getHomeworks();
                            // Each lesson needs at least one homework here; its last homework is
                            // flagged through setSetBg.
                            homeworks.get(homeworks.size() - 1).setSetBg(true);
                            // For example, lesson A with two homeworks and lesson B with one give
                            // the rows [A, a1, a2, B, b1], where position 3 is B's header.
                            mdatas.add(new MyWorkBean(true, lessonName));
                            for (int i = 0; i < homeworks.size(); i++) {
                                mdatas.add(new MyWorkBean(homeworks.get(i)));
                            }
                        }
                        NewWorkAdapter adapter = new NewWorkAdapter(R.layout.newwork_item, R.layout.newwork_head, mdatas);
                        rv.setAdapter(adapter);
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes the same list the adapter was built from, so
                                // header and homework rows line up with mdatas.
                                MyWorkBean bean = mdatas.get(position);
                                WorkItemBean itemBean = bean.t;
                                Intent intent = new Intent(getContext(), ReplyRecordActivity.class);
                                // The extra keys, including "lesssonid", match the ones the class
                                // lesson screen sends to ReplyRecordActivity.
                                intent.putExtra("lesssonid", itemBean.getLesson_id());
                                intent.putExtra("homeworkid", itemBean.getHomework_question_id());
                                intent.putExtra("homework_result_id", itemBean.getId());
                                intent.putExtra("lessonname", itemBean.getTitle());
                                startActivity(intent);
                            }
                        });
                        goneNetStateView();
                        // An empty response still installs an empty adapter before the empty state
                        // is shown.
                        if (allWorkBeens == null || allWorkBeens.size() == 0) {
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
        // super.reloadNet runs first, and then the list is fetched again from scratch.
        super.reloadNet();
        initData();
    }
}
