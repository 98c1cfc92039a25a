/*
 * Wraps the simple_player_topbar layout, whose only bound view is its root LinearLayout. The
 * factories inflate the layout or accept an existing root, then construct the binding. Because
 * there are no variables or observables, the only state is the dirty flag that the constructor
 * sets and executeBindings clears.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.iplay.openlive.R;

public class SimplePlayerTopbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No child view in this layout has an id, so sViewsWithIds stays null and mapBindings
        // returns a one-slot array holding only the root.
        sViewsWithIds = null;
    }

    // views
    public final LinearLayout appVideoTopBox;

    /**
     * Starts with every bit set, so a pending rebind is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public SimplePlayerTopbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.appVideoTopBox = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping, since bind has already checked it.
        this.appVideoTopBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag this binding uses; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist for this layout, so every call reports that nothing was set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is the whole effect, which makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static SimplePlayerTopbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerTopbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SimplePlayerTopbarBinding>inflate(inflater, R.layout.simple_player_topbar, root, attachToRoot, bindingComponent);
    }
    public static SimplePlayerTopbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerTopbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent ViewGroup, then goes through bind so the root's tag is
        // checked.
        return bind(inflater.inflate(R.layout.simple_player_topbar, null, false), bindingComponent);
    }
    public static SimplePlayerTopbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerTopbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag and is rejected here with an
        // exception.
        if (!"layout/simple_player_topbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimplePlayerTopbarBinding(bindingComponent, view);
    }

}
