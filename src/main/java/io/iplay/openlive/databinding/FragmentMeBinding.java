/*
 * Holds typed references to the views of the fragment_me layout: text views, a SimpleDraweeView, a
 * ListView and layouts, exposed as public fields for calling code to fill directly. It declares no
 * variables, so setVariable always refuses and a binding pass only clears the dirty flag.
 * Instances come from the static inflate and bind overloads, which end in the constructor after
 * the root tag check.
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

import io.iplay.openlive.R;

public class FragmentMeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to the slot mapBindings will fill for it. Slot 0 stays for the root
        // layout, and these indices must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_me_starbg, 1);
        sViewsWithIds.put(R.id.fragment_me_starnum, 2);
        sViewsWithIds.put(R.id.fragment_me_login, 3);
        sViewsWithIds.put(R.id.fragment_me_icon, 4);
        sViewsWithIds.put(R.id.fragment_me_name, 5);
        sViewsWithIds.put(R.id.fragment_me_sign, 6);
        sViewsWithIds.put(R.id.fragment_me_edit, 7);
        sViewsWithIds.put(R.id.fragment_me_item, 8);
    }
    // views
    public final android.widget.TextView fragmentMeEdit;
    public final com.facebook.drawee.view.SimpleDraweeView fragmentMeIcon;
    public final android.widget.ListView fragmentMeItem;
    public final android.widget.LinearLayout fragmentMeLogin;
    public final android.widget.TextView fragmentMeName;
    public final android.widget.TextView fragmentMeSign;
    public final android.widget.LinearLayout fragmentMeStarbg;
    public final android.widget.TextView fragmentMeStarnum;
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentMeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id-mapped views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must agree with the type of the view at that slot in the layout; a mismatch
        // throws ClassCastException here.
        this.fragmentMeEdit = ((android.widget.TextView) bindings[7]);
        this.fragmentMeIcon = ((com.facebook.drawee.view.SimpleDraweeView) bindings[4]);
        this.fragmentMeItem = ((android.widget.ListView) bindings[8]);
        this.fragmentMeLogin = ((android.widget.LinearLayout) bindings[3]);
        this.fragmentMeName = ((android.widget.TextView) bindings[5]);
        this.fragmentMeSign = ((android.widget.TextView) bindings[6]);
        this.fragmentMeStarbg = ((android.widget.LinearLayout) bindings[1]);
        this.fragmentMeStarnum = ((android.widget.TextView) bindings[2]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Only the root's tag is cleared here; the eight id-mapped views are not touched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; it only marks that a pass is due.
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
        // The layout declares no variable ids, so every id is reported as not set.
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
        synchronized(this) {
            // Reading and zeroing under the lock makes hasPendingBindings false from the start of
            // this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMeBinding>inflate(inflater, io.iplay.openlive.R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and routes through bind so the tag check still runs.
        return bind(inflater.inflate(io.iplay.openlive.R.layout.fragment_me, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the fragment_me marker tag, null included, fails with a RuntimeException
        // instead of being mapped.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
}
