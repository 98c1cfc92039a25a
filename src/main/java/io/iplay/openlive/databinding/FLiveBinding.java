/*
 * Gives typed access to the views of the f_live layout, with no bound data. Ten view ids are
 * mapped to slots 1 to 10, and the constructor moves each slot into a field, with the root in slot
 * 0 kept private. Callers get an instance through inflate or bind, and the static bind checks the
 * root's layout tag before construction. The dirty flag marks pending work from construction or
 * invalidateAll until executeBindings zeroes it, without touching any view.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

public class FLiveBinding extends ViewDataBinding {
    /**
     * No included layouts, so this stays null for mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot number; with the root at slot 0, the ten ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.left_image, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.right_image, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.lesson_info_linear_layout, 7);
        sViewsWithIds.put(R.id.text_first, 8);
        sViewsWithIds.put(R.id.text_second, 9);
        sViewsWithIds.put(R.id.text_in, 10);
    }
    // views
    public final android.widget.LinearLayout content;
    public final android.widget.ImageView image;
    public final android.widget.ImageView leftImage;
    public final android.widget.LinearLayout lessonInfoLinearLayout;
    /**
     * The root is kept private; only the child views are public.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView rightImage;
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textIn;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textTitle;

    public FLiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root and ten ids, which matches the highest index 10 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.content = (android.widget.LinearLayout) bindings[2];
        this.image = (android.widget.ImageView) bindings[6];
        this.leftImage = (android.widget.ImageView) bindings[3];
        this.lessonInfoLinearLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping, so calling the static bind again on
        // it throws.
        this.mboundView0.setTag(null);
        this.rightImage = (android.widget.ImageView) bindings[5];
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.textFirst = (android.widget.TextView) bindings[8];
        this.textIn = (android.widget.TextView) bindings[10];
        this.textSecond = (android.widget.TextView) bindings[9];
        this.textTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Moves the flag from all ones to 1 and requests a rebind, so the binding begins pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings reads and resets this field under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables in f_live, so every id is declined.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so every local field id yields false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Atomically takes and zeroes the flags; with no later work, the run only clears the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FLiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FLiveBinding>inflate(inflater, R.layout.f_live, root, attachToRoot, bindingComponent);
    }
    public static FLiveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FLiveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.f_live, null, false), bindingComponent);
    }
    public static FLiveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FLiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or a root already bound by this class, whose tag
        // is now null; the message shows the tag that was found.
        if (!"layout/f_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FLiveBinding(bindingComponent, view);
    }
}
