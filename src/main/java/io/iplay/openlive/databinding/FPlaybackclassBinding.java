/*
 * Provides the tab strip and ViewPager of an inflated f_playbackclass through public fields,
 * keeping the FrameLayout root private. The factories route through bind, which confirms the root
 * carries f_playbackclass's layout tag before constructing. The constructor fills a three-slot
 * array with one mapBindings walk, casts each slot, then replaces the root's tag with this binding
 * and marks itself dirty. The lone mutable field, mDirtyFlags, is only touched under the instance
 * lock.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

/**
 * Holds typed references to the views of R.layout.f_playbackclass: one volume: tab strip over a
 * pager (the root, playbackclass_fragment, also hosts a single child). The layout declares no
 * variables, so a rebind never writes to any view.
 */
public class FPlaybackclassBinding extends ViewDataBinding {
    /**
     * No layouts are included, so null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each listed id gets the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playbackclass_tab, 1);
        sViewsWithIds.put(R.id.playbackclass_vp, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.flyco.tablayout.SlidingTabLayout playbackclassTab;
    public final android.support.v4.view.ViewPager playbackclassVp;

    public FPlaybackclassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the FrameLayout root, 1 playbackclass_tab, 2 playbackclass_vp.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.playbackclassTab = (com.flyco.tablayout.SlidingTabLayout) bindings[1];
        // The field has the plain support ViewPager type, so any ViewPager subclass in the XML
        // still casts.
        this.playbackclassVp = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Last, so the scheduled rebind works on a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes only bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction, when all bits start set, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables, so the answer is always false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // All ids reach default and return false; no observable can dirty the binding.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; nothing else happens on a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FPlaybackclassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FPlaybackclassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against root and attaches when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FPlaybackclassBinding>inflate(inflater, R.layout.f_playbackclass, root, attachToRoot, bindingComponent);
    }
    public static FPlaybackclassBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FPlaybackclassBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate; the result must still pass bind's tag check.
        return bind(inflater.inflate(R.layout.f_playbackclass, null, false), bindingComponent);
    }
    public static FPlaybackclassBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FPlaybackclassBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this tag fails, including a root this class has already bound.
        if (!"layout/f_playbackclass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FPlaybackclassBinding(bindingComponent, view);
    }
}
