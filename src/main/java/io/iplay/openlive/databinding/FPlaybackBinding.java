/*
 * Binds f_playback, whose root is a SwipeRefreshLayout holding one RecyclerView. inflate and bind
 * both reach the constructor only after bind confirms the root's layout tag. Slot 0 goes into the
 * public swipeLayout field, so callers reach the refresh control directly through it. The
 * constructor clears the tag, stores the binding on the root and schedules a rebind; mDirtyFlags,
 * read and written under the instance lock, is the only mutable state.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.f_playback: the paged replay list; the root is
 * swipeLayout. The layout declares no variables, so a rebind never writes to any view.
 */
public class FPlaybackBinding extends ViewDataBinding {
    /**
     * Null, as no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;

    public FPlaybackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the SwipeRefreshLayout root, 1 for recyclerview.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Another root type in the XML throws ClassCastException here.
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.swipeLayout.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Comes after both fields are set, so the rebind it queues sees them assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is ever written here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit starts set, until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: no variable id is recognised.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observed fields, so this never requests a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; clearing is the whole effect of a
            // rebind here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FPlaybackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FPlaybackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, root supplies layout params and receives the view only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<FPlaybackBinding>inflate(inflater, R.layout.f_playback, root, attachToRoot, bindingComponent);
    }
    public static FPlaybackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FPlaybackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so layout size attributes on the root are not applied before the tag check.
        return bind(inflater.inflate(R.layout.f_playback, null, false), bindingComponent);
    }
    public static FPlaybackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FPlaybackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view lacking this exact tag, including a root already bound once.
        if (!"layout/f_playback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FPlaybackBinding(bindingComponent, view);
    }
}
