/*
 * Exposes the views of the simple_player_controlbar layout as typed final fields: a root
 * LinearLayout, two more LinearLayouts, an ImageView, a SeekBar and two TextViews. Every factory
 * path ends in the constructor, which resolves the views once through mapBindings. The layout has
 * no variables or observed fields, so the dirty-flag methods only record whether the rebind
 * requested at construction is still pending.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import io.iplay.openlive.R;

public class SimplePlayerControlbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the six ids use slots 1 to 6 and the array needs 7 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_video_play, 1);
        sViewsWithIds.put(R.id.app_video_process_panl, 2);
        sViewsWithIds.put(R.id.app_video_seekBar, 3);
        sViewsWithIds.put(R.id.app_video_center, 4);
        sViewsWithIds.put(R.id.app_video_currentTime, 5);
        sViewsWithIds.put(R.id.app_video_endTime, 6);
    }

    // views
    public final LinearLayout appVideoCenter;
    public final TextView appVideoCurrentTime;
    public final TextView appVideoEndTime;
    public final ImageView appVideoPlay;
    public final LinearLayout appVideoProcessPanl;
    public final SeekBar appVideoSeekBar;
    public final LinearLayout llBottomBar;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1;

    public SimplePlayerControlbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and places each view in its slot from sViewsWithIds, with root
        // in slot 0; the casts below depend on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appVideoCenter = (LinearLayout) bindings[4];
        this.appVideoCurrentTime = (TextView) bindings[5];
        this.appVideoEndTime = (TextView) bindings[6];
        this.appVideoPlay = (ImageView) bindings[1];
        this.appVideoProcessPanl = (LinearLayout) bindings[2];
        this.appVideoSeekBar = (SeekBar) bindings[3];
        this.llBottomBar = (LinearLayout) bindings[0];
        this.llBottomBar.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so false is returned for every id.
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
        synchronized (this) {
            // The flags are read and reset under the same lock that invalidateAll uses, so a
            // concurrent invalidation is never half-seen; there are no expressions to evaluate
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SimplePlayerControlbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerControlbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SimplePlayerControlbarBinding>inflate(inflater, R.layout.simple_player_controlbar, root, attachToRoot, bindingComponent);
    }
    public static SimplePlayerControlbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerControlbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.simple_player_controlbar, null, false), bindingComponent);
    }
    public static SimplePlayerControlbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerControlbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view throws, including one
        // whose tag is null, because equals(null) is false.
        if (!"layout/simple_player_controlbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimplePlayerControlbarBinding(bindingComponent, view);
    }

}
