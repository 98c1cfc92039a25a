/*
 * Binds recorded-lesson items to grid or list cells through BaseQuickAdapter, which calls convert
 * once for each visible item with a recycled BaseViewHolder. Each cell shows a paid, public or
 * bought badge, an optional homework button styled by whether the lesson is learned, a rounded
 * cover image loaded with Glide, and the name, introduction and teacher name. Clicks on the watch
 * and homework views are routed to the BaseQuickAdapter child-click listener, not handled here.
 * setContext must be called before any binding, because convert passes the stored context to Glide
 * and the constructor does not set it.
 */
package io.iplay.openlive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.GradeBean;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.view.GlideRoundTransform;

import java.util.List;

/**
 * 回放课程
 */
public class PLaybackClassChildAdapter extends BaseQuickAdapter<GradeBean,BaseViewHolder> {
    private String TAG="PLaybackClassChildAdapter";
    private Context context;


    public PLaybackClassChildAdapter(@LayoutRes int layoutResId, @Nullable List<GradeBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        //初始化控件
        TextView title = helper.getView(R.id.adapter_playbackfragment_child_title);//课时名称
        TextView describe= helper.getView(R.id.adapter_playbackfragment_child_introduce);//课时介绍
        TextView teacher_name= helper.getView(R.id.adapter_playbackfragment_child_teachername);//老师姓名
        ImageView icon= helper.getView(R.id.adapter_playbackfragment_child_icon);//icon
        TextView isbuy= helper.getView(R.id.adapter_playbackfragment_child_isbuy);//是否可看
        TextView work= helper.getView(R.id.adapter_playbackfragment_child_work);//是否有课后练习 (作业)
        // Registering both child ids lets the host tell by view id whether the user tapped watch
        // or homework.
        helper.addOnClickListener(R.id.adapter_playbackfragment_child_watch).addOnClickListener(R.id.adapter_playbackfragment_child_work);

        // A positive product_id means the lesson is sold; zero or less is shown as public.
        if(item.getProduct_id()>0){
            isbuy.setText("付费");
            isbuy.setBackgroundResource(R.drawable.bg_pay);
        }else {
            isbuy.setText("公开");
            isbuy.setBackgroundResource(R.drawable.bg_open);
        }

        // This check runs after the paid/public choice, so a bought lesson always shows the bought
        // badge, e.g. product_id 7 with bought 1 ends as "已购".
        if(item.getBought()!=0){
            isbuy.setText("已购");
            isbuy.setBackgroundResource(R.drawable.bg_bought);
        }

        // The homework view is shown only when the lesson has homework; otherwise it is removed
        // from layout with GONE.
        if (item.getHomework_count()!=0){
            work.setVisibility(View.VISIBLE);
            if(item.getIs_learned()==0){//课后练习锁住
                work.setTextColor(Color.parseColor("#ffffff"));
                work.setBackgroundResource(R.drawable.bg_d8bg_shape);
                work.setText("作业未解锁");


            }else if (item.getIs_learned()==1){
                work.setBackgroundResource(R.drawable.bg_blueline_shape);
                work.setTextColor(Color.parseColor("#5BDAEB"));
                work.setText("课后练习");//课后练习解锁
            }

        }else {
            work.setVisibility(View.GONE);
        }

//库函数加载图片
        String url = KConfig.getResourceUrl(item.getV_res_id());
        // CenterCrop runs first and the rounded transform second, so the image is cropped to fill
        // the view before its corners are rounded with radius 10.
        Glide.with(context).load(url)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideRoundTransform(context, 10)})
                .into(icon);
        // Empty or null texts leave the view's current text, so a recycled cell may keep the
        // previous item's text in that field.
        if(!TextUtils.isEmpty(item.getName()))
        title.setText(item.getName());
        if(!TextUtils.isEmpty(item.getComment()))
        describe.setText(item.getComment());
        if(!TextUtils.isEmpty(item.getTeacher_name()))
        teacher_name.setText(item.getTeacher_name());
    }
    public void setContext(Context context) {
        this.context = context;
    }

}
