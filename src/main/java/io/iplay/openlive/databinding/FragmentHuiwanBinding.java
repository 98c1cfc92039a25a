/*
 * Maps an inflated fragment_huiwan view tree onto typed fields, so callers reach the list, the
 * star badge and its count without findViewById. The static id table gives each named view a slot.
 * mapBindings fills the slot array from the root, and the constructor casts each slot into its
 * field. Every inflate and bind factory ends in that constructor. The layout has no variables, so
 * the dirty-flag cycle only marks state and clears it again.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.fragment_huiwan: the home list and the star
 * badge over it. The layout declares no variables, so a rebind never writes to any view.
 */
public class FragmentHuiwanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot for mapBindings; the slot numbers must match the casts in the
     * constructor and stay below the count of 4 passed there.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.huiwan_rv, 1);
        sViewsWithIds.put(R.id.huiwan_starbg, 2);
        sViewsWithIds.put(R.id.huiwan_starnum, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView huiwanRv;
    public final android.widget.LinearLayout huiwanStarbg;
    public final android.widget.TextView huiwanStarnum;
    private final android.widget.FrameLayout mboundView0;

    public FragmentHuiwanBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids at 1 to 3; an id that is absent from the
        // inflated tree leaves its slot null, and the matching field stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.huiwanRv = (android.support.v7.widget.RecyclerView) bindings[1];
        this.huiwanStarbg = (android.widget.LinearLayout) bindings[2];
        this.huiwanStarnum = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so an invalidateAll from another thread
            // either lands before and is consumed here, or lands after and schedules another pass;
            // no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentHuiwanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHuiwanBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHuiwanBinding>inflate(inflater, R.layout.fragment_huiwan, root, attachToRoot, bindingComponent);
    }
    public static FragmentHuiwanBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHuiwanBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is unattached and any layout params that
        // need a parent are not applied.
        return bind(inflater.inflate(R.layout.fragment_huiwan, null, false), bindingComponent);
    }
    public static FragmentHuiwanBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHuiwanBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; any other view throws here
        // instead of having its children cast to the wrong types.
        if (!"layout/fragment_huiwan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHuiwanBinding(bindingComponent, view);
    }
}
