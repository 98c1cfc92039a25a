/*
 * Gives typed access to the views of the activity_weblive layout, with no bound data. Nineteen
 * view ids are mapped to slots 1 to 19, and the constructor copies each slot, plus the root in
 * slot 0, into a typed field. The fields are assigned in name order, not slot order: aa, for
 * example, comes from slot 17. Instances come from inflate or bind. The static bind first checks
 * the root's layout tag, and the constructor then clears it. The dirty flag only tracks a pending
 * rebind, since executeBindings sets no view.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

public class ActivityWebliveBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed on.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array, not ids; slot 0 belongs to the root, so the
        // nineteen ids use 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webContainer, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.logoContainer, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.playerContainer, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.progress_container, 8);
        sViewsWithIds.put(R.id.complete_container, 9);
        sViewsWithIds.put(R.id.text_msg, 10);
        sViewsWithIds.put(R.id.surface_container, 11);
        sViewsWithIds.put(R.id.mute_audio_container, 12);
        sViewsWithIds.put(R.id.text_right, 13);
        sViewsWithIds.put(R.id.receivestar_count, 14);
        sViewsWithIds.put(R.id.receivestar, 15);
        sViewsWithIds.put(R.id.send_star, 16);
        sViewsWithIds.put(R.id.aa, 17);
        sViewsWithIds.put(R.id.sendstar_count, 18);
        sViewsWithIds.put(R.id.share, 19);
    }
    // views
    public final android.widget.ImageView aa;
    public final android.widget.ImageView back;
    public final android.widget.RelativeLayout completeContainer;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.RelativeLayout header;
    public final android.widget.RelativeLayout logoContainer;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout muteAudioContainer;
    public final android.widget.LinearLayout playerContainer;
    public final android.widget.RelativeLayout progressContainer;
    public final android.widget.ImageView receivestar;
    public final android.widget.TextView receivestarCount;
    public final android.widget.RelativeLayout sendStar;
    public final android.widget.TextView sendstarCount;
    public final android.widget.ImageView share;
    public final android.widget.RelativeLayout surfaceContainer;
    public final android.widget.TextView textMsg;
    public final android.widget.TextView textRight;
    public final io.iplay.openlive.view.MarqueeTextView textTitle;
    public final android.widget.FrameLayout webContainer;

    public ActivityWebliveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 slots: root at 0 and nineteen ids at 1 to 19, the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout at that slot, or construction fails
        // with a ClassCastException; aa is slot 17, the ImageView mapped from R.id.aa.
        this.aa = (android.widget.ImageView) bindings[17];
        this.back = (android.widget.ImageView) bindings[3];
        this.completeContainer = (android.widget.RelativeLayout) bindings[9];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.header = (android.widget.RelativeLayout) bindings[7];
        this.logoContainer = (android.widget.RelativeLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so a repeated static bind on this
        // root throws.
        this.mboundView0.setTag(null);
        this.muteAudioContainer = (android.widget.RelativeLayout) bindings[12];
        this.playerContainer = (android.widget.LinearLayout) bindings[6];
        this.progressContainer = (android.widget.RelativeLayout) bindings[8];
        this.receivestar = (android.widget.ImageView) bindings[15];
        this.receivestarCount = (android.widget.TextView) bindings[14];
        this.sendStar = (android.widget.RelativeLayout) bindings[16];
        this.sendstarCount = (android.widget.TextView) bindings[18];
        this.share = (android.widget.ImageView) bindings[19];
        this.surfaceContainer = (android.widget.RelativeLayout) bindings[11];
        this.textMsg = (android.widget.TextView) bindings[10];
        this.textRight = (android.widget.TextView) bindings[13];
        // Slot 5 is R.id.text_title, cast here to the custom view type used in this layout.
        this.textTitle = (io.iplay.openlive.view.MarqueeTextView) bindings[5];
        this.webContainer = (android.widget.FrameLayout) bindings[1];
        setRootTag(root);
        // Replaces the all-ones start value with 1 and requests a rebind, so the new binding
        // reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and zero the field.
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
        // This layout has no variables, so any id is answered with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any local field id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step; nothing uses the copy, so a run only
        // clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWebliveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebliveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the given parent and attach choice and the
        // activity_weblive layout.
        return android.databinding.DataBindingUtil.<ActivityWebliveBinding>inflate(inflater, R.layout.activity_weblive, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebliveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebliveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind, so the new root must still carry its layout
        // tag.
        return bind(inflater.inflate(R.layout.activity_weblive, null, false), bindingComponent);
    }
    public static ActivityWebliveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebliveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/activity_weblive_0, including one already bound
        // by this class whose tag was cleared to null.
        if (!"layout/activity_weblive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebliveBinding(bindingComponent, view);
    }
}
