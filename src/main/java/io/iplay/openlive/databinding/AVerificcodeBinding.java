/*
 * Gives typed access to the views of the a_verificcode layout, with no bound data. The id table
 * assigns each of the six views a slot, and the constructor takes the root from slot 0 and the
 * others from their slots into public fields. The inflate overloads either use
 * DataBindingUtil.inflate or inflate without a parent and call bind, which checks the root tag.
 * The dirty flag starts pending and is cleared by executeBindings, which changes no view.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

public class AVerificcodeBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values are array slots, not view ids; slot 0 is kept for the root, so the six ids
        // take 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verificcode_back, 1);
        sViewsWithIds.put(R.id.verificcode_phone1, 2);
        sViewsWithIds.put(R.id.verificcode_phone, 3);
        sViewsWithIds.put(R.id.verificcode_get, 4);
        sViewsWithIds.put(R.id.verificcode_code, 5);
        sViewsWithIds.put(R.id.verificcode_login, 6);
    }
    // views
    public final android.widget.ImageView verificcodeBack;
    public final android.widget.EditText verificcodeCode;
    public final android.widget.TextView verificcodeGet;
    public final android.widget.TextView verificcodeLogin;
    public final android.widget.EditText verificcodePhone;
    public final android.widget.TextView verificcodePhone1;
    public final android.widget.LinearLayout verificcodeactivity;

    public AVerificcodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six ids, which matches the highest index 6 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.verificcodeBack = (android.widget.ImageView) bindings[1];
        this.verificcodeCode = (android.widget.EditText) bindings[5];
        this.verificcodeGet = (android.widget.TextView) bindings[4];
        this.verificcodeLogin = (android.widget.TextView) bindings[6];
        this.verificcodePhone = (android.widget.EditText) bindings[3];
        this.verificcodePhone1 = (android.widget.TextView) bindings[2];
        this.verificcodeactivity = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag once mapping is done, so the static bind cannot be called again
        // on this root without throwing.
        this.verificcodeactivity.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the binding reports pending work right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings swaps the same field under this lock.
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
        // No variables exist in this layout, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so any local field id gives false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically; the copy is not used further, so the only effect
        // is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static AVerificcodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AVerificcodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AVerificcodeBinding>inflate(inflater, R.layout.a_verificcode, root, attachToRoot, bindingComponent);
    }
    public static AVerificcodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AVerificcodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent, then bind, so the tag check below applies to the freshly inflated
        // root.
        return bind(inflater.inflate(R.layout.a_verificcode, null, false), bindingComponent);
    }
    public static AVerificcodeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AVerificcodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries layout/a_verificcode_0, for example when given a view
        // from another layout or one whose tag was already cleared.
        if (!"layout/a_verificcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AVerificcodeBinding(bindingComponent, view);
    }
}
