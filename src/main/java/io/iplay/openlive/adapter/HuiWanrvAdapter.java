/*
 * Feeds a BaseQuickAdapter with NewClassBean rows. The library inflates the layout passed in and
 * calls convert for each row; convert loads the cover with Glide and fills four text views through
 * chained setText calls.
 */
package io.iplay.openlive.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.NewClassBean;
import io.iplay.openlive.utils.KConfig;

import java.util.List;

/**
 * 首页最新回放: cover (the h_res_id picture, the one the replay screen also gets), name, comment,
 * teacher, and the tag 付费/公开, or 已购 once bought.
 */
public class HuiWanrvAdapter extends BaseQuickAdapter<NewClassBean, BaseViewHolder> {

    public HuiWanrvAdapter(@LayoutRes int layoutResId, @Nullable List<NewClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClassBean item) {
        ImageView icon = helper.getView(R.id.adapter_huiwan_icon);
        Glide.with(helper.itemView.getContext()).load(KConfig.getResourceUrl(item.getH_res_id())).centerCrop().into(icon);
        // Bought wins over price. A bought product with product_id 7 reads 已购, the same product
        // unbought reads 付费, and a product_id of 0 or less reads 公开.
        helper.setText(R.id.adapter_huiwan_name, item.getName())
                .setText(R.id.adapter_huiwan_comment, item.getComment())
                .setText(R.id.adapter_huiwan_teacher, item.getTeacher_name())
                .setText(R.id.adapter_huiwan_tag, item.getBought() != 0 ? "已购" : item.getProduct_id() > 0 ? "付费" : "公开");
    }
}
