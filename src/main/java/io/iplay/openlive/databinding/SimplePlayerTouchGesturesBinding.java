/*
 * Gives typed access to the overlay views of the simple_player_touch_gestures layout: a root
 * FrameLayout holding three LinearLayout boxes, each with its own icon or TextViews. The static
 * factories inflate the layout or wrap an existing root and then call the constructor, which fills
 * the eleven final fields from one mapBindings pass. No variables or observables are declared, so
 * the dirty flag only marks whether the constructor's requested rebind has run.
 * SimplePlayerViewPlayerBinding embeds this binding as an included layout and drives its
 * invalidation and execution.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.iplay.openlive.R;

public class SimplePlayerTouchGesturesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids are numbered in document order from slot 1. For example, the fastForward box,
        // text, target and all views take slots 7 to 10, and the root FrameLayout takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_video_volume_box, 1);
        sViewsWithIds.put(R.id.app_video_volume_icon, 2);
        sViewsWithIds.put(R.id.app_video_volume, 3);
        sViewsWithIds.put(R.id.app_video_brightness_box, 4);
        sViewsWithIds.put(R.id.app_video_brightness_icon, 5);
        sViewsWithIds.put(R.id.app_video_brightness, 6);
        sViewsWithIds.put(R.id.app_video_fastForward_box, 7);
        sViewsWithIds.put(R.id.app_video_fastForward, 8);
        sViewsWithIds.put(R.id.app_video_fastForward_target, 9);
        sViewsWithIds.put(R.id.app_video_fastForward_all, 10);
    }

    // views
    public final TextView appVideoBrightness;
    public final LinearLayout appVideoBrightnessBox;
    public final ImageView appVideoBrightnessIcon;
    public final FrameLayout appVideoCenterBox;
    public final TextView appVideoFastForward;
    public final TextView appVideoFastForwardAll;
    public final LinearLayout appVideoFastForwardBox;
    public final TextView appVideoFastForwardTarget;
    public final TextView appVideoVolume;
    public final LinearLayout appVideoVolumeBox;
    public final ImageView appVideoVolumeIcon;

    /**
     * Set to -1 so a rebind counts as pending right after construction, until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1;

    public SimplePlayerTouchGesturesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Allocates 11 slots, one for the root plus the ten ids above; each cast below must match
        // the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appVideoBrightness = (TextView) bindings[6];
        this.appVideoBrightnessBox = (LinearLayout) bindings[4];
        this.appVideoBrightnessIcon = (ImageView) bindings[5];
        this.appVideoCenterBox = (FrameLayout) bindings[0];
        // Clears the root's layout tag once the root has been mapped into slot 0.
        this.appVideoCenterBox.setTag(null);
        this.appVideoFastForward = (TextView) bindings[8];
        this.appVideoFastForwardAll = (TextView) bindings[10];
        this.appVideoFastForwardBox = (LinearLayout) bindings[7];
        this.appVideoFastForwardTarget = (TextView) bindings[9];
        this.appVideoVolume = (TextView) bindings[3];
        this.appVideoVolumeBox = (LinearLayout) bindings[1];
        this.appVideoVolumeIcon = (ImageView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x1. The parent binding calls this from its own invalidateAll, so
                // both become dirty together.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // The parent's hasPendingBindings reaches this check, so any pending state here
                // keeps the parent reporting pending too.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist for this layout, so nothing is ever set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all that happens. The parent's executeBindingsOn calls this
            // for the embedded copy.
            mDirtyFlags = 0;
        }
    }
    public static SimplePlayerTouchGesturesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerTouchGesturesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with DataBindingUtil into the given parent; the view is added to it only when
        // attachToRoot is true.
        return DataBindingUtil.<SimplePlayerTouchGesturesBinding>inflate(inflater, R.layout.simple_player_touch_gestures, root, attachToRoot, bindingComponent);
    }
    public static SimplePlayerTouchGesturesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerTouchGesturesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent passed, the XML layout params of the root are not applied before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.simple_player_touch_gestures, null, false), bindingComponent);
    }
    public static SimplePlayerTouchGesturesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimplePlayerTouchGesturesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/simple_player_touch_gestures_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimplePlayerTouchGesturesBinding(bindingComponent, view);
    }

}
