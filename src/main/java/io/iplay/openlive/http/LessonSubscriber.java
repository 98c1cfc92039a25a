/*
 * Shows lessons one at a time in the live screen binding, with left and right arrows to step
 * through them. onNext stores the list, picks the lesson saved as current (or else the first) and
 * fills the views through setData. setData also saves that lesson's id as current, so the next
 * load picks it again. The arrow listener moves currentIndex and redraws; it relies on onNext
 * having set lists first. An error or an empty list shows the no-lesson state with the arrows
 * disabled.
 */
package io.iplay.openlive.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.bean.ProductBuyBean;
import io.iplay.openlive.common.IntentKey;
import io.iplay.openlive.databinding.FLiveBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.PerfectClickListener;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LiveWebActivity;
import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

import java.util.List;

public class LessonSubscriber extends BaseSubscriber<List<LessonBean>> {

    private Context context;
    private FLiveBinding bindingView;

    private List<LessonBean> lists;
    /**
     * Index into lists of the lesson on screen; -1 after an error.
     */
    private int currentIndex;

    public LessonSubscriber(Context context, FLiveBinding bindingView) {
        this.context = context;
        this.bindingView=bindingView;
        // mListener is declared below, but field initializers run before this constructor body, so
        // it is already non-null here.
        bindingView.leftImage.setOnClickListener(mListener);
        bindingView.rightImage.setOnClickListener(mListener);
    }

    private PerfectClickListener mListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.left_image:
                    // Moving left is allowed from index 1 up, and reaching 0 disables the left
                    // arrow. Example: at index 1, a click shows item 0, disables left and
                    // re-enables right.
                    if (currentIndex >= 1) {
                        currentIndex--;
                        setData(lists.get(currentIndex));
                        bindingView.rightImage.setEnabled(true);
                    }
                    if (currentIndex == 0) {
                        bindingView.leftImage.setEnabled(false);
                    }
                    break;
                case R.id.right_image:
                    // Moving right needs a next item: with 4 lessons, index 2 steps to 3, which
                    // equals size - 1, so the right arrow is disabled.
                    if (currentIndex <= lists.size() - 2) {
                        currentIndex++;
                        setData(lists.get(currentIndex));
                        bindingView.leftImage.setEnabled(true);
                    }
                    if (currentIndex == lists.size() - 1) {
                        bindingView.rightImage.setEnabled(false);
                    }
                    break;
            }
        }
    };




    @Override
    public void onNext(final List<LessonBean> list) {
        lists = list;
        bindingView.content.setVisibility(View.VISIBLE);
        bindingView.swipeLayout.setRefreshing(false);
        bindingView.rightImage.setEnabled(list.size() > 1);
        currentIndex = 0;
        boolean hasId=false;
        // Looks up the saved current lesson by id; the first match wins, and with no match the
        // index stays 0.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(ShareUtils.getInstance().getCurrent())) {
                currentIndex = i;
                hasId=true;
                break;
            }
        }
        // An empty list leaves currentIndex at 0, and both arrows end up disabled (the right one
        // by the size check above).
        if (list.size() == 0) {
            bindingView.textTitle.setText(R.string.no_more_lesson);
            bindingView.textIn.setVisibility(View.GONE);
            bindingView.lessonInfoLinearLayout.setVisibility(View.GONE);
            bindingView.leftImage.setEnabled(false);
            bindingView.image.setImageResource(R.drawable.no_lesson);
        } else {
            setData(list.get(hasId?currentIndex:0));
            // Left is enabled only when the selected lesson is not the first.
            bindingView.leftImage.setEnabled(currentIndex == 0 ? false : true);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // -1 marks that no lesson is selected; with both arrows disabled, the arrow handler is not
        // reached with the old list.
        currentIndex=-1;
        bindingView.content.setVisibility(View.VISIBLE);
        bindingView.swipeLayout.setRefreshing(false);
        bindingView.leftImage.setEnabled(false);
        bindingView.rightImage.setEnabled(false);
        bindingView.textTitle.setText(R.string.no_more_lesson);
        bindingView.textIn.setVisibility(View.GONE);
        bindingView.lessonInfoLinearLayout.setVisibility(View.GONE);
        bindingView.image.setImageResource(R.drawable.no_lesson);
    }

    public void setData(final LessonBean lesson) {
        // Saving the id first means the next list load selects this lesson again in onNext.
        ShareUtils.getInstance().setCurrent(lesson.getId());
        bindingView.textTitle.setText("上课时间：" + lesson.getStart_time_int());
        bindingView.textFirst.setText(lesson.getName());
        bindingView.textSecond.setText("Teacher:" + lesson.getTeacher_name());
        Glide.with(bindingView.image.getContext()).load(lesson.getApp_url()).into(bindingView.image);
        String rel_start = lesson.getRel_start_time_int();
        String rel_end = lesson.getRel_end_time_int();
        // An empty real start or end time counts as 0. The label follows the pair: any end above 0
        // means ended and disabled; a start above 0 with no end means in progress and tappable;
        // both 0 means not yet started and disabled.
        long start = 0;
        long end = 0;
        if (!TextUtils.isEmpty(rel_start)) {
            start = Long.valueOf(rel_start);
        }
        if (!TextUtils.isEmpty(rel_end)) {
            end = Long.valueOf(rel_end);
        }
        if (end > 0) {
            bindingView.textIn.setText(R.string.msg_having_end);
            bindingView.textIn.setEnabled(false);
        } else if (start > 0 && end == 0) {
            bindingView.textIn.setText(R.string.msg_study_now);
            bindingView.textIn.setEnabled(true);
        } else if (end == 0 && start == 0) {
            bindingView.textIn.setText(R.string.msg_study_before);
            bindingView.textIn.setEnabled(false);
        }
        // Each setData call sets a new listener over the old one, so a tap always acts on the
        // lesson now shown, which the listener captures from the final parameter.
        bindingView.textIn.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Product id 0 or below opens the room directly. Otherwise purchase is checked
                // first. Context must be a MainActivity on this path, with request code WEB_MSG_CODE.
                if (lesson.getProduct_id() <= 0) {
                    Intent intent = new Intent(context, LiveWebActivity.class);
                    intent.putExtra("lesson", lesson);
                    ((MainActivity) context).startActivityForResult(intent, IntentKey.WEB_MSG_CODE);
                } else {
                    // The purchase check runs asynchronously. If the lesson is bought, it opens
                    // the room the same way as the direct path; if not, it shows a short toast and
                    // opens the course detail page for the product id.
                    RetrofitClient.getService().isBuyLesson("" + lesson.getId())
                            .compose(TransformUtils.defaultSchedulers())
                            .subscribe(new BaseSubscriber<ProductBuyBean>() {
                                @Override
                                public void onNext(ProductBuyBean productBuyBean) {
                                    if (productBuyBean.isBuy()) {//已购买课程
                                        Intent intent = new Intent(context, LiveWebActivity.class);
                                        intent.putExtra("lesson", lesson);
                                        ((MainActivity) context).startActivityForResult(intent, IntentKey.WEB_MSG_CODE);
                                    } else {
                                        Utils.showShort(context, "尚未购买此课程");
                                        Intent intent = new Intent(context, CourseDetailActivity.class);
                                        intent.putExtra("id", "" + lesson.getProduct_id());
                                        context.startActivity(intent);
                                    }
                                }
                            });

                }
            }
        });
    }
}
