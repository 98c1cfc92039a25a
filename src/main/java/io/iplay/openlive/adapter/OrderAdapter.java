/*
 * Binds a list of order records to list rows, one inflated row per order, showing image, product
 * name, a colour-coded status tag and the total price. getView reuses recycled rows through the
 * ViewHolder kept in each row's tag, then fills it from the OrderBean at that position. Tapping a
 * row opens the order detail screen for that order's id and stores the row position in
 * Constant.WHICHORDER, a shared static the rest of the app can read.
 */
package io.iplay.openlive.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.openapi.IWXAPI;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.OrderBean;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.ui.activity.OrderActivity;
import io.iplay.openlive.ui.activity.OrderDetailActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.view.SwipeLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单页面适配器
 */

public class OrderAdapter extends BaseAdapter {

    private static IWXAPI api;
    List<OrderBean> datas;
    private Context context;


    /**
     * The caller's list is kept by reference, so later changes to it appear after the next
     * notifyDataSetChanged; when Constant.ORDERSTATE is set the constructor already asks for a
     * refresh.
     */
    public OrderAdapter(Context context, List<OrderBean> datas) {
        this.datas = datas;
        this.context = context;
        if (Constant.ORDERSTATE) {
            notifyDataSetChanged();  //刷新数据
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; the holder is stored as the
        // tag so the else branch can get the same widgets back without looking them up again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.order_adapter_a, null);
            convertView.setTag(viewHolder);
            viewHolder.icon = convertView.findViewById(R.id.order_adapter_icon);
            viewHolder.title = convertView.findViewById(R.id.order_adapter_title);
            viewHolder.sum = convertView.findViewById(R.id.order_adapter_sum);
            viewHolder.pay = convertView.findViewById(R.id.order_adapter_pay);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderBean data = datas.get(position);
        viewHolder.icon.setImageURI(Uri.parse(KConfig.getBaseUrl() + data.getRes_url()));
        viewHolder.title.setText(data.getProduct_name());

        int status = data.getStatus();
        // status is used directly as an index into Constant.ORDER_STATUS.DESC, so it must lie
        // within that array's bounds.
        viewHolder.pay.setText(Constant.ORDER_STATUS.DESC[status]);  //订单状态
        // Only the unpaid, paid and expired states set their own text colour and background; these
        // three branches pick the tag's look.
        if (status == Constant.ORDER_STATUS.NOTPAY) {
            viewHolder.pay.setTextColor(context.getResources().getColor(R.color.color_FF6F6F));
            viewHolder.pay.setBackgroundResource(R.drawable.nopay);
        } else if (status == Constant.ORDER_STATUS.PAID) {
            viewHolder.pay.setTextColor(context.getResources().getColor(R.color.color_61d1df));
            viewHolder.pay.setBackgroundResource(R.drawable.pay);
        } else if (status == Constant.ORDER_STATUS.EXPIRED) {
            viewHolder.pay.setTextColor(context.getResources().getColor(R.color.color_696969));
            viewHolder.pay.setBackgroundResource(R.drawable.close);
        }

        DecimalFormat df = new DecimalFormat("0.00");
        // Prices are whole cents, divided by 100 and formatted to two decimals, e.g. 1999 becomes
        // "￥19.99" and 5 becomes "￥0.05".
        float price = datas.get(position).getPrice() / 100f;
        viewHolder.sum.setText("￥" + df.format(price));  //订单总价
        // The id and position are copied into finals so the click listener keeps the values for
        // this binding; the listener is replaced each time a recycled row is rebound.
        final int id = data.getId();


        // item点击事件跳转至订单详情页

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels as a String extra under "id", and the activity is started from
                // the static OrderActivity.orderActivity reference, not from the adapter's
                // context.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("id", id + "");
                OrderActivity.orderActivity.startActivity(intent);
                Constant.WHICHORDER = position;  //当前正在操作的item
            }
        });

        return convertView;
    }


    /**
     * Holds the row widgets found once per inflated row; getView fills icon, title, sum and pay.
     */
    public class ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout content;
        LinearLayout delete;
        Button topay;
        SimpleDraweeView icon;
        TextView title;
        TextView comment;
        TextView sum;
        TextView pay;
    }
}
