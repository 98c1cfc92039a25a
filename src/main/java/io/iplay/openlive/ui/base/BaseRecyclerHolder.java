/*
 * Base of every row holder the adapter's factory builds: the constructor binds the row view to its
 * generated binding B and keeps the row's Context, and subclasses fill the binding in setUp, which
 * BaseRecyclerAdapter calls on each bind before running the pending bindings.
 */
package io.iplay.openlive.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a BaseRecyclerAdapter: the row view is bound as B, and setUp puts a model of type T
 * into it.
 */
public abstract class BaseRecyclerHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected B bindView;
    protected Context mCtx;

    public BaseRecyclerHolder(View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
        super(itemView);
        // The row layout must be a binding layout (root tag "layout/<name>_0").
        bindView = DataBindingUtil.bind(itemView);
        mCtx = itemView.getContext();
    }

    /**
     * Called for every bind, including a recycled holder, so it must set every bound value and not
     * only those that differ from the layout's defaults.
     */
    public abstract void setUp(T model, int position);
}
