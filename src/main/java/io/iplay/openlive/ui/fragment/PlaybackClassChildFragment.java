/*
 * Shows the lesson list for one class id and routes each row's two buttons. onCreateView reads the
 * id and starts initData, whose first getGradeClass response builds the adapter, the layout
 * manager and the click handling. After that, onStart and pull-to-refresh only swap rows into that
 * adapter, and reloadNet rebuilds it. The watch button goes through isBuy, which checks login and
 * purchase before opening playback or course detail. The work button also checks purchase, then
 * either opens one of three homework screens, chosen by the status of the saved homework result,
 * or shows a popup that offers to watch the lesson first. The token, adapter, popupWindow and
 * rvposition fields are shared between these callbacks.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.PLaybackClassChildAdapter;
import io.iplay.openlive.bean.GradeBean;
import io.iplay.openlive.bean.LessonResultBean;
import io.iplay.openlive.bean.ProductBuyBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.databinding.FPlaybackClassChildBinding;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.CommitedActivity;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.NewRecordActivity;
import io.iplay.openlive.ui.activity.PlayBackActivity;
import io.iplay.openlive.ui.activity.ReplyRecordActivity;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

import java.util.List;

public class PlaybackClassChildFragment extends BaseFragment<FPlaybackClassChildBinding> {
    /**
     * Class id taken from the arguments in onCreateView and sent as a decimal string to every
     * getGradeClass call.
     */
    public int id;
    /**
     * Stays null until initData's first response arrives; onStart skips its refetch and refresh
     * skips setNewData while it is null.
     */
    private PLaybackClassChildAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Replaced by each showPopwindow call; the dismiss listeners read this field, so they always
     * close the most recently built popup.
     */
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    /**
     * Login token read from ShareUtils; an empty value sends both buttons to LoginActivity instead
     * of making any request.
     */
    private String token;
    /**
     * Index of the last clicked row, kept across state saves so the rebuilt list can scroll back
     * to it; 0 means no scroll.
     */
    private int rvposition;

    /**
     * The id travels in the arguments Bundle, so a fragment recreated by the system still finds it
     * in onCreateView.
     */
    public static PlaybackClassChildFragment getInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        PlaybackClassChildFragment fragment = new PlaybackClassChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_playback_class_child;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored here so that building the list in initData can scroll back to the row the
            // user last opened.
            rvposition = savedInstanceState.getInt("rvposition", 0);
        }
        // Read again in onStart, so a login finished in another activity is seen when this screen
        // returns.
        token = ShareUtils.getInstance().getString("token");
        // Kept for inflating the homework popup later, since the inflater passed to onCreateView
        // is not stored.
        inflater = LayoutInflater.from(getContext());
        bindView.playbackClassChildSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh refetches the same class id and swaps the rows into the existing
                // adapter. The spinner is cleared from this onNext, or from onError when it fails.
                RetrofitClient.getService().getGradeClass("" + id).compose(TransformUtils.<List<GradeBean>>defaultSchedulers())
                        .subscribe(new BaseSubscriber<List<GradeBean>>() {
                            @Override
                            public void onNext(List<GradeBean> backLessons) {
                                super.onNext(backLessons);
                                if (adapter != null) {
                                    adapter.setNewData(backLessons);
                                }
                                bindView.playbackClassChildSwipeLayout.setRefreshing(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                bindView.playbackClassChildSwipeLayout.setRefreshing(false);
                            }
                        });
            }
        });
        // The loading state stays up until initData's response calls goneNetStateView or its
        // failure calls showError.
        showLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be read before initData, because the request is built from this id; getArguments is
        // only filled when the fragment comes from getInstance.
        id = getArguments().getInt("id");
        initData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Refetches on each return to the foreground, so purchase or homework changes made in
        // other activities show up. The first start is skipped because initData is still building
        // the adapter. With no onError here, a failed refetch leaves the old rows in place.
        super.onStart();
        token = ShareUtils.getInstance().getString("token");
        if (adapter != null) {
            RetrofitClient.getService().getGradeClass("" + id).compose(TransformUtils.<List<GradeBean>>defaultSchedulers())
                    .subscribe(new BaseSubscriber<List<GradeBean>>() {
                        @Override
                        public void onNext(List<GradeBean> backLessons) {
                            super.onNext(backLessons);
                            adapter.setNewData(backLessons);
                        }
                    });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onActivityCreated restore the last clicked row after the fragment is recreated.
        outState.putInt("rvposition", rvposition);
    }

    /**
     * Builds a new adapter from each response, so a call from reloadNet replaces the list and its
     * listeners entirely instead of appending to them.
     */
    private void initData() {
        RetrofitClient.getService().getGradeClass("" + id).compose(TransformUtils.<List<GradeBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<List<GradeBean>>() {
                    @Override
                    public void onNext(final List<GradeBean> backLessons) {
                        super.onNext(backLessons);
                        // Created only here; later refreshes reuse this adapter through
                        // setNewData.
                        adapter = new PLaybackClassChildAdapter(R.layout.adapter_playbackfragment_child, backLessons);
                        adapter.setContext(getContext());
                        manager = new LinearLayoutManager(getContext());
                        bindView.playbackClassChildRv.setLayoutManager(manager);
                        bindView.playbackClassChildRv.setAdapter(adapter);
                        // For example, clicking the sixth row stores 5, and after recreation the
                        // rebuilt list opens with row 5 in view.
                        if (rvposition != 0) {
                            bindView.playbackClassChildRv.scrollToPosition(rvposition);
                        }
                        // The callback's adapter parameter shadows the field, so rows are read
                        // from the adapter that fired the click.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                switch (view.getId()) {
                                    case R.id.adapter_playbackfragment_child_watch:
                                        // Recorded before any request, so the scroll target is
                                        // kept even if the user never reaches playback.
                                        rvposition = position;
                                        // The adapter's current rows: a refresh or onStart may
                                        // have replaced the list that built it.
                                        final GradeBean backLesson = (GradeBean) adapter.getData().get(position);
                                        final Context context = getContext();
                                        // Login, purchase and free-lesson handling all happen in
                                        // isBuy, which the homework popup also uses.
                                        isBuy(context, backLesson);
                                        break;
                                    case R.id.adapter_playbackfragment_child_work:
                                        // The work button needs login and a purchase; then the
                                        // row's is_learned value decides between looking up the
                                        // homework result and offering the popup.
                                        rvposition = position;
                                        final GradeBean bean = (GradeBean) adapter.getData().get(position);
                                        final Context context1 = getContext();
                                        // Copied into finals before the request, so the nested
                                        // callbacks keep this row's values even if a refresh
                                        // replaces the adapter's data meanwhile.
                                        final int homeworkid = bean.getHomework_question_id();
                                        final int lessonId = bean.getLesson_id();
                                        final int learn = bean.getIs_learned();
                                        if (!TextUtils.isEmpty(token)) {
                                            // The purchase check is keyed by the row's own id, the
                                            // same way isBuy checks it.
                                            RetrofitClient.getService().isBuyLesson("" + bean.getId()).compose(TransformUtils.<ProductBuyBean>defaultSchedulers())
                                                    .subscribe(new BaseSubscriber<ProductBuyBean>() {
                                                        @Override
                                                        public void onNext(ProductBuyBean productBuyBean) {
                                                            if (productBuyBean.isBuy()) {
                                                                // Only is_learned equal to 1 leads to the homework
                                                                // result; any other value falls through to the
                                                                // watch-first popup.
                                                                if (learn == 1) {
                                                                    RetrofitClient.getService()
                                                                            .getLessonResult("" + lessonId, "" + homeworkid).compose(TransformUtils.<LessonResultBean>defaultSchedulers())
                                                                            .subscribe(new BaseSubscriber<LessonResultBean>() {
                                                                                @Override
                                                                                public void onNext(LessonResultBean lessonResultBean) {
                                                                                    super.onNext(lessonResultBean);
                                                                                    // The status picks the screen: COMMIT opens
                                                                                    // CommitedActivity, EVALUATED opens
                                                                                    // ReplyRecordActivity, and any other value opens
                                                                                    // NewRecordActivity.
                                                                                    int statu = lessonResultBean.getStatus();
                                                                                    // This local shadows the class-id field; it is the
                                                                                    // saved result's id, passed on as
                                                                                    // homework_result_id.
                                                                                    int id = lessonResultBean.getId();
                                                                                    if (statu == Constant.WORK_STATUS.COMMIT) {
                                                                                        Intent intent = new Intent(context1, CommitedActivity.class);
                                                                                        // All three screens get the same three extras, and
                                                                                        // their keys, including "lesssonid", must match what
                                                                                        // those activities read.
                                                                                        intent.putExtra("lesssonid", lessonId);
                                                                                        intent.putExtra("homeworkid", homeworkid);
                                                                                        intent.putExtra("homework_result_id", id);
                                                                                        context1.startActivity(intent);
                                                                                    } else if (statu == Constant.WORK_STATUS.EVALUATED) {
                                                                                        Intent intent = new Intent(context1, ReplyRecordActivity.class);
                                                                                        intent.putExtra("lesssonid", lessonId);
                                                                                        intent.putExtra("homeworkid", homeworkid);
                                                                                        intent.putExtra("homework_result_id", id);
                                                                                        context1.startActivity(intent);
                                                                                    } else {
                                                                                        Intent intent = new Intent(context1, NewRecordActivity.class);
                                                                                        intent.putExtra("lesssonid", lessonId);
                                                                                        intent.putExtra("homeworkid", homeworkid);
                                                                                        intent.putExtra("homework_result_id", id);
                                                                                        context1.startActivity(intent);
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFail(ApiException e) {
                                                                                    // Only ApiException failures show the retry toast;
                                                                                    // other errors are left to BaseSubscriber's default
                                                                                    // handling.
                                                                                    super.onFail(e);
                                                                                    Utils.showShort(getContext(), "重试一下吧");
                                                                                }
                                                                            });
                                                                } else {
                                                                    // The popup's root layout dismisses it on a tap, and
                                                                    // its watch button dismisses it and then runs the
                                                                    // same isBuy path as the row's watch button.
                                                                    View pop = inflater.inflate(R.layout.pop_watchclass, null);
                                                                    final TextView watch = (TextView) pop.findViewById(R.id.pop_watchclass_watch);
                                                                    LinearLayout l = (LinearLayout) pop.findViewById(R.id.pop_watchclass);
                                                                    l.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            popupWindow.dismiss();
                                                                        }
                                                                    });
                                                                    watch.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            popupWindow.dismiss();
                                                                            isBuy(context1, bean);
                                                                        }
                                                                    });
                                                                    // -1 is the MATCH_PARENT value, so the popup covers
                                                                    // the screen and its root layout catches taps
                                                                    // outside the content.
                                                                    showPopwindow(pop, -1, -1);
                                                                    // Anchored to a view found in the hosting activity,
                                                                    // so that activity's layout must contain
                                                                    // R.id.newplayback.
                                                                    popupWindow.showAtLocation((View) getActivity().findViewById(R.id.newplayback), Gravity.CENTER, 0, 0);
                                                                }
                                                            } else {
                                                                // When the lesson is not bought, a toast is shown
                                                                // and the course detail screen opens for the row's
                                                                // product id, passed as a string.
                                                                Utils.showShort(context1, "尚未购买此课程");
                                                                Intent intent = new Intent(context1, CourseDetailActivity.class);
                                                                intent.putExtra("id", "" + bean.getProduct_id());
                                                                context1.startActivity(intent);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            // A failed purchase check switches the whole
                                                            // fragment to its error state.
                                                            showError();
                                                        }
                                                    });
                                        } else {
                                            // Without a token, nothing is requested and the login
                                            // screen opens.
                                            Intent intent = new Intent(context1, LoginActivity.class);
                                            context1.startActivity(intent);
                                        }

                                        break;
                                }
                            }
                        });
                        goneNetStateView();
                        // An empty or null response shows the empty state after the loading view
                        // is hidden.
                        if (backLessons == null || backLessons.size() == 0) {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first load shows the error view, whose retry goes through
                        // reloadNet.
                        showError();
                    }
                });
    }

    @Override
    protected void reloadNet() {
        // Reset so that a retried load starts at the top of the list instead of scrolling to an
        // old row.
        rvposition = 0;
        initData();
    }

    /**
     * Opens playback only when the user is logged in and, for lessons with a product_id greater
     * than 0, when isBuyLesson reports the lesson as bought. For example, product_id 0 opens
     * PlayBackActivity at once with no request, while product_id 12 and an unbought result open
     * CourseDetailActivity with id "12".
     */
    public void isBuy(final Context context, final GradeBean backLesson) {
        if (!TextUtils.isEmpty(token)) {
            if (backLesson.getProduct_id() > 0) {
                RetrofitClient.getService().isBuyLesson("" + backLesson.getId())
                        .compose(TransformUtils.<ProductBuyBean>defaultSchedulers())
                        .subscribe(new BaseSubscriber<ProductBuyBean>() {
                            @Override
                            public void onNext(ProductBuyBean productBuyBean) {
                                if (productBuyBean.isBuy()) {
                                    Intent intent = new Intent(context, PlayBackActivity.class);
                                    intent.putExtra("playback_id", backLesson.getId());
                                    // The imgUrl extra carries the row's v_res_id value.
                                    intent.putExtra("imgUrl", backLesson.getV_res_id());
                                    context.startActivity(intent);
                                } else {
                                    Utils.showShort(context, "尚未购买此课程");
                                    Intent intent = new Intent(context, CourseDetailActivity.class);
                                    intent.putExtra("id", "" + backLesson.getProduct_id());
                                    context.startActivity(intent);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showError();
                            }
                        });
            } else {
                Intent intent = new Intent(context, PlayBackActivity.class);
                intent.putExtra("playback_id", backLesson.getId());
                intent.putExtra("imgUrl", backLesson.getV_res_id());
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * Builds the popup and stores it in popupWindow without showing it; the caller has to call
     * showAtLocation afterwards.
     */
    public void showPopwindow(View view, int width, int height) {
        // The content view has to take focus, or the back-key listener below would never get key
        // events.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setFocusable(true);// 获取焦点
        popupWindow.setTouchable(true);// 可点击否
        popupWindow.setAnimationStyle(R.style.popAnim);// 设置动画
        // 点击返回键关闭弹窗
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so it closes only the popup; other keys
                // return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

    }
}
