/*
 * Wraps an inflated registration layout, exposing its root LinearLayout and six id-bearing views
 * as typed final fields. A static table gives each view id a slot, mapBindings fills an array of 7
 * from the view tree, and the constructor casts each slot into its field. Nothing is data-bound,
 * so executeBindings only clears the pending flag. Callers get instances through inflate or bind,
 * and both paths check the root tag before construction.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.iplay.openlive.R;

public class ARegister1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 is the root and is not listed, so slots 1 to 6 here must match the
     * constructor casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register1_back, 1);
        sViewsWithIds.put(R.id.register_phone1, 2);
        sViewsWithIds.put(R.id.register_phone, 3);
        sViewsWithIds.put(R.id.register_get, 4);
        sViewsWithIds.put(R.id.register_code, 5);
        sViewsWithIds.put(R.id.register, 6);
    }

    public final TextView register;
    public final ImageView register1Back;
    public final LinearLayout register1activity;
    public final EditText registerCode;
    public final TextView registerGet;
    public final EditText registerPhone;
    public final TextView registerPhone1;
    /**
     * Set to -1 so a rebind counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ARegister1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 7 covers the root at slot 0 plus the six mapped views; for example,
        // R.id.register_code maps to slot 5 and becomes registerCode as an EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.register = (TextView) bindings[6];
        this.register1Back = (ImageView) bindings[1];
        this.register1activity = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it.
        this.register1activity.setTag(null);
        this.registerCode = (EditText) bindings[5];
        this.registerGet = (TextView) bindings[4];
        this.registerPhone = (EditText) bindings[3];
        this.registerPhone1 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough because the layout has no variables whose changes need separate
        // flags.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ARegister1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ARegister1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ARegister1Binding>inflate(inflater, R.layout.a_register1, root, attachToRoot, bindingComponent);
    }
    public static ARegister1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and runs bind, so the tag check applies here as well.
     */
    public static ARegister1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_register1, null, false), bindingComponent);
    }
    public static ARegister1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ARegister1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout string, including a null tag, with
        // a RuntimeException.
        if (!"layout/a_register1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARegister1Binding(bindingComponent, view);
    }
}
