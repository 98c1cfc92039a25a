/*
 * Renders MyWorkBean entries as a sectioned list. The library calls convertHead for header
 * entries, showing header, and convert for the others, reading the wrapped homework from t.
 * Homework rows register their layout as a child-click target. They get a plain white background,
 * or white over a grey layer when the item is flagged.
 */
package io.iplay.openlive.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.MyWorkBean;

import java.util.List;

/**
 * 作业列表: a lesson header row, then one row per homework of that lesson. Taps on a homework
 * row reach the host's child-click listener.
 */
public class NewWorkAdapter extends BaseSectionQuickAdapter<MyWorkBean, BaseViewHolder> {

    public NewWorkAdapter(int layoutResId, int sectionHeadResId, List<MyWorkBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyWorkBean item) {
        helper.setText(R.id.newwork_head_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkBean item) {
        helper.setText(R.id.newwork_item_title, item.t.getTitle())
                .addOnClickListener(R.id.newwork_item_layout);
        View row = helper.getView(R.id.newwork_item_layout);
        if (item.t.isSetBg()) {
            // The last homework of a lesson closes its group with a grey line under the row.
            LayerDrawable bg = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.parseColor("#ababab")), new ColorDrawable(Color.WHITE)});
            // Insets the white layer 2 px from the bottom, so only a 2 px strip of grey shows as
            // the line.
            bg.setLayerInset(1, 0, 0, 0, 2);
            row.setBackground(bg);
        } else {
            // Reset explicitly because rows are recycled; otherwise a reused row would keep the
            // line.
            row.setBackgroundColor(Color.WHITE);
        }
    }
}
