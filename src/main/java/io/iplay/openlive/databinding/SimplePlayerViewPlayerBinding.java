/*
 * Binds the simple_player_view_player layout: a RelativeLayout root holding an IjkVideoView,
 * several status, loading and settings panels, and two included layouts that get their own
 * bindings. The static factories inflate or wrap the root and then call the constructor, which
 * fills twenty fields from one mapBindings pass and registers the two child bindings as contained.
 * The child bindings share this binding's lifecycle. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding first and then on the touch-gestures child and the
 * control-bar child. A change reported by the control-bar binding arrives through onFieldChange
 * and sets its own dirty bit.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import io.iplay.openlive.R;
import io.iplay.openlive.view.IjkVideoView;

public class SimplePlayerViewPlayerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sizes the include table for all 23 binding slots. Only slot 0, the root, has includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root includes the touch-gestures layout into slot 1 and the control-bar layout into
        // slot 2; mapBindings builds a child binding for each and stores it there.
        sIncludes.setIncludes(0, new String[]{"simple_player_touch_gestures", "simple_player_controlbar"},
            new int[]{1, 2}, new int[]{R.layout.simple_player_touch_gestures, R.layout.simple_player_controlbar});
        sViewsWithIds = new SparseIntArray();
        // The plain views with ids follow the includes, starting at slot 3 and ending with
        // play_icon at slot 22.
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.ll_bg, 4);
        sViewsWithIds.put(R.id.iv_trumb, 5);
        sViewsWithIds.put(R.id.app_video_replay, 6);
        sViewsWithIds.put(R.id.app_video_status_text, 7);
        sViewsWithIds.put(R.id.app_video_replay_icon, 8);
        sViewsWithIds.put(R.id.app_video_netTie, 9);
        sViewsWithIds.put(R.id.app_video_netTie_icon, 10);
        sViewsWithIds.put(R.id.app_video_freeTie, 11);
        sViewsWithIds.put(R.id.app_video_freeTie_icon, 12);
        sViewsWithIds.put(R.id.app_video_loading, 13);
        sViewsWithIds.put(R.id.app_video_speed, 14);
        sViewsWithIds.put(R.id.simple_player_settings_container, 15);
        sViewsWithIds.put(R.id.simple_player_volume_controller_container, 16);
        sViewsWithIds.put(R.id.simple_player_volume_controller, 17);
        sViewsWithIds.put(R.id.simple_player_brightness_controller_container, 18);
        sViewsWithIds.put(R.id.simple_player_brightness_controller, 19);
        sViewsWithIds.put(R.id.simple_player_select_stream_container, 20);
        sViewsWithIds.put(R.id.simple_player_select_streams_list, 21);
        sViewsWithIds.put(R.id.play_icon, 22);
    }

    // views
    public final RelativeLayout appVideoBox;
    public final LinearLayout appVideoFreeTie;
    public final TextView appVideoFreeTieIcon;
    public final LinearLayout appVideoLoading;
    public final LinearLayout appVideoNetTie;
    public final TextView appVideoNetTieIcon;
    public final LinearLayout appVideoReplay;
    public final ImageView appVideoReplayIcon;
    public final TextView appVideoSpeed;
    public final TextView appVideoStatusText;
    public final SimplePlayerControlbarBinding bottom;
    public final ImageView ivTrumb;
    public final LinearLayout llBg;
    public final ImageView playIcon;
    /**
     * Holds the touch-gestures child binding from slot 1; only the control-bar child is exposed
     * through a public field.
     */
    private final SimplePlayerTouchGesturesBinding mboundView0;
    public final SeekBar simplePlayerBrightnessController;
    public final LinearLayout simplePlayerBrightnessControllerContainer;
    public final LinearLayout simplePlayerSelectStreamContainer;
    public final ListView simplePlayerSelectStreamsList;
    public final LinearLayout simplePlayerSettingsContainer;
    public final SeekBar simplePlayerVolumeController;
    public final LinearLayout simplePlayerVolumeControllerContainer;
    public final IjkVideoView videoView;

    /**
     * Bit 0x1 records a change reported by the control-bar child, and bit 0x2 records a full
     * invalidation. The initial -1 sets both, so a rebind is pending from the start.
     */
    private long mDirtyFlags = -1;

    public SimplePlayerViewPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observed field; id 0 is used by onFieldChange for the
        // control-bar child.
        super(bindingComponent, root, 1);
        // Returns views and child bindings in one array; slots 1 and 2 hold bindings rather than
        // Views, which is why their casts differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.appVideoBox = (RelativeLayout) bindings[0];
        this.appVideoBox.setTag(null);
        this.appVideoFreeTie = (LinearLayout) bindings[11];
        this.appVideoFreeTieIcon = (TextView) bindings[12];
        this.appVideoLoading = (LinearLayout) bindings[13];
        this.appVideoNetTie = (LinearLayout) bindings[9];
        this.appVideoNetTieIcon = (TextView) bindings[10];
        this.appVideoReplay = (LinearLayout) bindings[6];
        this.appVideoReplayIcon = (ImageView) bindings[8];
        this.appVideoSpeed = (TextView) bindings[14];
        this.appVideoStatusText = (TextView) bindings[7];
        this.bottom = (SimplePlayerControlbarBinding) bindings[2];
        // Registers the child so it is rebound and observed together with this binding.
        setContainedBinding(this.bottom);
        this.ivTrumb = (ImageView) bindings[5];
        this.llBg = (LinearLayout) bindings[4];
        this.mboundView0 = (SimplePlayerTouchGesturesBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.playIcon = (ImageView) bindings[22];
        this.simplePlayerBrightnessController = (SeekBar) bindings[19];
        this.simplePlayerBrightnessControllerContainer = (LinearLayout) bindings[18];
        this.simplePlayerSelectStreamContainer = (LinearLayout) bindings[20];
        this.simplePlayerSelectStreamsList = (ListView) bindings[21];
        this.simplePlayerSettingsContainer = (LinearLayout) bindings[15];
        this.simplePlayerVolumeController = (SeekBar) bindings[17];
        this.simplePlayerVolumeControllerContainer = (LinearLayout) bindings[16];
        this.videoView = (IjkVideoView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit and replaces any pending 0x1 bit.
            mDirtyFlags = 0x2L;
        }
        // Both children are invalidated as well, so a single executeBindings pass refreshes the
        // whole tree.
        mboundView0.invalidateAll();
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if this binding or either child is dirty. For example, if only
        // the control bar was invalidated, this binding's flags are 0 but the method still returns
        // true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; every other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeBottom((SimplePlayerControlbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottom(SimplePlayerControlbarBinding Bottom, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole child changed. This sets bit 0x1 and returns true, which
            // tells the framework to request a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a change that arrives while this
            // runs is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs pending bindings of the touch-gestures child and then of the control-bar child,
        // each only if that child is dirty.
        executeBindingsOn(mboundView0);
        executeBindingsOn(bottom);
    }

    public static SimplePlayerViewPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SimplePlayerViewPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SimplePlayerViewPlayerBinding>inflate(inflater, R.layout.simple_player_view_player, root, attachToRoot, bindingComponent);
    }

    public static SimplePlayerViewPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SimplePlayerViewPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.simple_player_view_player, null, false), bindingComponent);
    }

    public static SimplePlayerViewPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimplePlayerViewPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws, so a child layout's root, such as the
        // control bar, cannot be bound as this type.
        if (!"layout/simple_player_view_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimplePlayerViewPlayerBinding(bindingComponent, view);
    }

}
