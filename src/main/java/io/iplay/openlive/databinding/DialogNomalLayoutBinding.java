/*
 * Gives typed access to the title, message and button views of an inflated dialog_nomal_layout.
 * Every factory method funnels into bind, which checks the root's layout tag before running the
 * constructor. The constructor resolves all views in one pass through mapBindings, stores them in
 * fields, moves the binding onto the root's tag and marks itself dirty. mDirtyFlags is the only
 * mutable state, and invalidateAll, hasPendingBindings and executeBindings all touch it under the
 * instance lock.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.dialog_nomal_layout: the plain dialog: title,
 * message and its one button. The layout declares no variables, so a rebind never writes to any
 * view.
 */
public class DialogNomalLayoutBinding extends ViewDataBinding {
    /**
     * Null means the layout has no include tags to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.button, 3);
    }
    // views
    public final android.widget.TextView button;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView message;
    public final android.widget.TextView title;

    public DialogNomalLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: slot 0 for the LinearLayout root and slots 1 to 3 for title, message and
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.message = (android.widget.TextView) bindings[2];
        // button is a TextView field, so any TextView subclass in the layout casts cleanly;
        // another view type throws ClassCastException.
        this.button = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Called last so the rebind it requests finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit starts set, until executeBindings clears the
            // flags; here that happens without any view changing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, telling callers the variable was not taken.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Nothing is observed, so field changes never trigger a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is this method's only effect; afterwards hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogNomalLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNomalLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<DialogNomalLayoutBinding>inflate(inflater, R.layout.dialog_nomal_layout, root, attachToRoot, bindingComponent);
    }
    public static DialogNomalLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNomalLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the XML root's layout size attributes are dropped; the result
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_nomal_layout, null, false), bindingComponent);
    }
    public static DialogNomalLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogNomalLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or a root this class already bound (its tag cleared to
        // null), fails here.
        if (!"layout/dialog_nomal_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNomalLayoutBinding(bindingComponent, view);
    }
}
