/*
 * Binds a list of ProductBean into course_item cells of a RecyclerView. The list arrives later
 * through setData, which swaps the reference and redraws every row. Each bind loads the picture
 * with Glide from the base URL plus res_url and formats the price. It also attaches fresh click
 * and long-click listeners that report the holder's current layout position to the registered
 * OnItemClickLitener.
 */
package io.iplay.openlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.ProductBean;
import io.iplay.openlive.utils.KConfig;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 课程列表适配器: one cell per product with its picture, name and price (cents shown as yuan).
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private Context context;
    private List<ProductBean> datas;
    private OnItemClickLitener onItemClickLitener;

    public CourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference. Changing that list afterwards without another notify
     * leaves the rows out of date.
     */
    public void setData(List<ProductBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProductBean product = datas.get(position);
        Glide.with(context).load(KConfig.getBaseUrl() + product.getRes_url()).centerCrop().into(holder.icon);
        holder.name.setText(product.getName());
        // Dividing by 100.0 keeps the fraction of the cents: 1990 becomes 19.9, which the 0.00
        // pattern prints as 19.90.
        holder.price.setText("￥" + new DecimalFormat("0.00").format(product.getPrice() / 100.0));
        // setOnItemClickLitener must be called before the first tap, because both listeners call
        // onItemClickLitener without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after rows have moved,
                // unlike the position passed to this bind.
                onItemClickLitener.onItemClick(v, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickLitener.onItemLongClick(v, holder.getLayoutPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData has run, so an adapter attached early shows an empty list instead of
        // failing.
        return datas != null ? datas.size() : 0;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Caches the three views, so findViewById runs once per inflated cell rather than on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.course_item_icon);
            name = itemView.findViewById(R.id.course_item_name);
            price = itemView.findViewById(R.id.course_item_price);
        }
    }
}
