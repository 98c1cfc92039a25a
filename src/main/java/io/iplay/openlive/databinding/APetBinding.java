/*
 * Wraps the a_pet layout, whose one tracked view is a WebView, in a binding object with no
 * variables and no observed fields. The static inflate overloads either let DataBindingUtil
 * inflate the layout or inflate it directly and pass the root to bind, which checks the root's tag
 * before running the constructor. The constructor maps the view tree once, stores the WebView,
 * registers itself on the root and marks the binding dirty. executeBindings then only clears the
 * flag, since no values are pushed into views.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.iplay.openlive.R;

public class APetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final WebView petWeb;
    /**
     * Pending-change bits guarded by this object's lock: 1 means a full rebind is wanted, zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public APetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a one-entry array with no include or id tables, so slot 0 is the root itself,
        // which the cast below treats as the WebView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.petWeb = (WebView) bindings[0];
        // The view was found through its binding tag, which is cleared once the view is captured;
        // setRootTag then stores this binding on the root.
        this.petWeb.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings rather than running it now.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static APetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static APetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<APetBinding>inflate(inflater, R.layout.a_pet, root, attachToRoot, bindingComponent);
    }

    public static APetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static APetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_pet, null, false), bindingComponent);
    }

    public static APetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static APetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; any other tag throws, including null,
        // because equals on the literal returns false for null.
        if (!"layout/a_pet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new APetBinding(bindingComponent, view);
        }
    }
}
