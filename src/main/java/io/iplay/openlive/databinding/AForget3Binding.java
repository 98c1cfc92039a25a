/*
 * Wraps an inflated a_forget3 view tree so callers reach its back icon, password field and enter
 * text as typed fields instead of looking each one up. Every static inflate and bind factory ends
 * in the constructor. The constructor walks the tree once through mapBindings, casts each slot to
 * its field, stores the binding on the root and marks it dirty. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the binding's own lock. Because the layout has no
 * variables, a rebind pass does nothing but clear that flag.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.a_forget3: the last password-reset step. The
 * layout declares no variables, so a rebind never writes to any view.
 */
public class AForget3Binding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forget3_back, 1);
        sViewsWithIds.put(R.id.forget3_password, 2);
        sViewsWithIds.put(R.id.forget3_enter, 3);
    }
    // views
    public final android.widget.ImageView forget3Back;
    public final android.widget.TextView forget3Enter;
    public final android.widget.EditText forget3Password;
    private final android.widget.LinearLayout mboundView0;

    public AForget3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 must be one more than the highest slot in sViewsWithIds: slot 3 plus one, counting
        // the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.forget3Back = (android.widget.ImageView) bindings[1];
        this.forget3Password = (android.widget.EditText) bindings[2];
        this.forget3Enter = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // mDirtyFlags starts as all ones and is narrowed here to 0x1, so hasPendingBindings
        // reports true until the first rebind pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed because 0x1 is the only bit this binding
                // uses, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take, so the check
            // never races a write of the long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every id is turned down and the caller always gets
        // false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are ever registered, so there is no field id to react to.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step. With no expressions to evaluate,
            // clearing the flag is the whole pass, and hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static AForget3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AForget3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent is handed through, so the root can take layout parameters from it even when
        // attachToRoot is false.
        return android.databinding.DataBindingUtil.<AForget3Binding>inflate(inflater, R.layout.a_forget3, root, attachToRoot, bindingComponent);
    }
    public static AForget3Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AForget3Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.a_forget3, null, false), bindingComponent);
    }
    public static AForget3Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AForget3Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails here. So does a view already bound once, because the constructor
        // cleared its tag.
        if (!"layout/a_forget3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AForget3Binding(bindingComponent, view);
    }
}
