/*
 * Backs a RecyclerView whose rows are PresentImpl models, with the view type making a round trip
 * through one TypeFactoryImpl. getItemViewType asks the model at a position for its type,
 * onCreateViewHolder inflates that type as a layout and has the same factory build the holder, and
 * onBindViewHolder hands the model to the holder's setUp. Subclasses fill mData. The adapter never
 * changes the list itself, so whoever changes it must notify the RecyclerView afterwards.
 */
package io.iplay.openlive.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.presenter.TypeFactoryImpl;
import io.iplay.openlive.presenter.TypeFactoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are PresentImpl models. Each model names its own view type through the factory, and the
 * view type is the row's layout id, which the factory also turns into a holder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected List<PresentImpl> mData = new ArrayList<>();
    protected TypeFactoryImpl typeFactory = new TypeFactoryList();
    protected Context mCtx;

    public BaseRecyclerAdapter(Context context) {
        mCtx = context;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).itemType(typeFactory);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed to inflate as a layout resource id, so itemType must return a layout
        // id or inflation fails.
        View itemView = LayoutInflater.from(mCtx).inflate(viewType, parent, false);
        return typeFactory.create(viewType, itemView, this);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        holder.setUp(mData.get(position), position);
        // Bound now rather than on the next frame, so the row is measured with its content.
        holder.bindView.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
