/*
 * Wraps an inflated adapter_huiwan_rv row and exposes its icon, name, comment, teacher and tag
 * views as fields. Control enters through inflate or bind, and both end in the constructor, which
 * checks nothing itself because bind has already matched the root's layout tag. The constructor
 * asks mapBindings to walk the view tree once and fill a slot array, casts each slot to its field,
 * then swaps the layout tag for the binding and schedules a rebind. The only mutable state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.adapter_huiwan_rv: one class row of the home
 * list. The layout declares no variables, so a rebind never writes to any view.
 */
public class AdapterHuiwanRvBinding extends ViewDataBinding {
    /**
     * No include tags, so mapBindings fills slots by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adapter_huiwan_icon, 1);
        sViewsWithIds.put(R.id.adapter_huiwan_name, 2);
        sViewsWithIds.put(R.id.adapter_huiwan_comment, 3);
        sViewsWithIds.put(R.id.adapter_huiwan_teacher, 4);
        sViewsWithIds.put(R.id.adapter_huiwan_tag, 5);
    }
    // views
    public final android.widget.TextView adapterHuiwanComment;
    public final android.widget.ImageView adapterHuiwanIcon;
    public final android.widget.TextView adapterHuiwanName;
    public final android.widget.TextView adapterHuiwanTag;
    public final android.widget.TextView adapterHuiwanTeacher;
    private final android.widget.LinearLayout mboundView0;

    public AdapterHuiwanRvBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root plus the five ids in sViewsWithIds (slots 1 to 5); it must
        // exceed the highest slot or the array cannot hold that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        // Each cast must match the view class in the layout; a changed widget type fails here with
        // ClassCastException.
        this.adapterHuiwanIcon = (android.widget.ImageView) bindings[1];
        this.adapterHuiwanName = (android.widget.TextView) bindings[2];
        this.adapterHuiwanComment = (android.widget.TextView) bindings[3];
        this.adapterHuiwanTeacher = (android.widget.TextView) bindings[4];
        this.adapterHuiwanTag = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Runs after every field is set, so the first rebind sees a complete binding; it leaves
        // mDirtyFlags at 1 and hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag written here; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts with every bit set, so this reports pending work even before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: this binding accepts no variable id, whatever is passed.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so no change ever asks for a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a concurrent invalidateAll is either seen by
            // this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static AdapterHuiwanRvBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHuiwanRvBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates against it for layout params and adds the row
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<AdapterHuiwanRvBinding>inflate(inflater, R.layout.adapter_huiwan_rv, root, attachToRoot, bindingComponent);
    }
    public static AdapterHuiwanRvBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHuiwanRvBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout size attributes are not applied, then
        // validates through bind.
        return bind(inflater.inflate(R.layout.adapter_huiwan_rv, null, false), bindingComponent);
    }
    public static AdapterHuiwanRvBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHuiwanRvBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a freshly inflated root carries this tag; a second bind on the same view throws,
        // because the constructor already cleared it.
        if (!"layout/adapter_huiwan_rv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHuiwanRvBinding(bindingComponent, view);
    }
}
