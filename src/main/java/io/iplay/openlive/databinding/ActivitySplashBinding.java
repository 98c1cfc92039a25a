/*
 * Wraps an inflated activity_splash view tree and exposes the root RelativeLayout together with
 * the icon drawee view, the second icon and the version-check text. Unlike the other bindings, the
 * root is a public field rather than a private one. Every inflate and bind factory ends in the
 * constructor. The constructor maps the tree once with mapBindings, casts each slot, stores the
 * binding on the root and marks it dirty. mDirtyFlags is guarded by the binding's lock and, with
 * no variables declared, a rebind pass only clears it.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.activity_splash: the splash screen; the root is
 * iplayabcSplash. The layout declares no variables, so a rebind never writes to any view.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iplayabc_splash_icon, 1);
        sViewsWithIds.put(R.id.xingmang_splash_icon, 2);
        sViewsWithIds.put(R.id.check_version_text, 3);
    }
    // views
    public final android.widget.TextView checkVersionText;
    public final android.widget.RelativeLayout iplayabcSplash;
    public final com.facebook.drawee.view.SimpleDraweeView iplayabcSplashIcon;
    public final android.widget.ImageView xingmangSplashIcon;

    public ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the root slot plus the three ids above; it must track the highest slot in
        // sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The root is both cast into a public field and cleared of its tag, so callers holding
        // iplayabcSplash see a null plain tag after construction.
        this.iplayabcSplash = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.iplayabcSplash.setTag(null);
        // Each cast requires the layout to declare that view class for the id; a different class
        // throws ClassCastException while constructing.
        this.iplayabcSplashIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.xingmangSplashIcon = (android.widget.ImageView) bindings[2];
        this.checkVersionText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // mDirtyFlags starts as all ones; this sets it to 0x1 and requests a rebind, so the
        // binding is pending until that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so overwriting is enough; any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as invalidateAll and executeBindings, so the long is never
            // seen mid-write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables in this layout, so every id gets false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flag under the lock is the entire pass. No view depends on a variable,
            // so nothing else runs, and nothing remains pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passing the parent lets the root take layout parameters from it even when attachToRoot
        // is false.
        return android.databinding.DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }
    public static ActivitySplashBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySplashBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the tag is missing, including on a root bound earlier, whose tag the
        // constructor cleared.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }
}
