/*
 * Wraps the f_play_back_web layout, whose only view is a WebView exposed as webView for callers to
 * drive directly. Every static inflate and bind overload ends in the constructor, either through
 * DataBindingUtil or through bind, which first checks the root tag. The class declares no
 * variables or observables, so a binding pass does nothing beyond clearing the dirty flag.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FPlayBackWebBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.webkit.WebView webView;

    /**
     * Nonzero means a pass is pending. It starts with all bits set, and invalidateAll, the only
     * writer besides executeBindings, resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FPlayBackWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is mapped: the root itself at index 0, which is the WebView. No id table is
        // passed because no other view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = ((android.webkit.WebView) bindings[0]);
        // Clears the plain tag that held the layout marker; setRootTag then links the root view to
        // this binding.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from racing with hasPendingBindings and a binding
        // pass.
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Reading and zeroing together under the lock means hasPendingBindings reports false
            // once this pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FPlayBackWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FPlayBackWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FPlayBackWebBinding>inflate(inflater, io.iplay.openlive.R.layout.f_play_back_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FPlayBackWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FPlayBackWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(io.iplay.openlive.R.layout.f_play_back_web, null, false), bindingComponent);
    }
    @NonNull
    public static FPlayBackWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FPlayBackWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from f_play_back_web carries this marker tag. Any other view, one
        // with a null tag included, is rejected with a RuntimeException.
        if (!"layout/f_play_back_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FPlayBackWebBinding(bindingComponent, view);
    }
}
