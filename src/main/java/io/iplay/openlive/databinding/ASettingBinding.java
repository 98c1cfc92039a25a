/*
 * Gives typed access to the views of the a_setting layout, with no bound data. The static table
 * maps each view id to a slot, and the constructor copies the views that mapBindings puts in those
 * slots into the fields. Callers get an instance through inflate or bind. The inflate overloads
 * without a parent inflate the layout and pass the result to bind, which checks the root tag
 * before the constructor runs. The dirty-flag methods only record whether a rebind is pending;
 * executeBindings writes to no view.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

public class ASettingBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array that mapBindings returns; slot 0 is the root, so the
        // nine ids fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_back, 1);
        sViewsWithIds.put(R.id.setting_bindwx, 2);
        sViewsWithIds.put(R.id.setting_isbind, 3);
        sViewsWithIds.put(R.id.setting_iswifi, 4);
        sViewsWithIds.put(R.id.switch_button, 5);
        sViewsWithIds.put(R.id.setting_problem, 6);
        sViewsWithIds.put(R.id.setting_version, 7);
        sViewsWithIds.put(R.id.setting_code, 8);
        sViewsWithIds.put(R.id.setting_exit, 9);
    }
    // views
    public final android.widget.LinearLayout setting;
    public final android.widget.ImageView settingBack;
    public final android.widget.RelativeLayout settingBindwx;
    public final android.widget.TextView settingCode;
    public final android.widget.TextView settingExit;
    public final com.suke.widget.SwitchButton settingIsbind;
    public final android.widget.RelativeLayout settingIswifi;
    public final android.widget.RelativeLayout settingProblem;
    public final android.widget.RelativeLayout settingVersion;
    public final com.suke.widget.SwitchButton switchButton;

    public ASettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count: the root at 0 plus the nine ids at 1 to 9, so the highest index
        // read below is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.setting = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so a second call of the static bind on this
        // same root view fails that check and throws.
        this.setting.setTag(null);
        this.settingBack = (android.widget.ImageView) bindings[1];
        this.settingBindwx = (android.widget.RelativeLayout) bindings[2];
        this.settingCode = (android.widget.TextView) bindings[8];
        this.settingExit = (android.widget.TextView) bindings[9];
        this.settingIsbind = (com.suke.widget.SwitchButton) bindings[3];
        this.settingIswifi = (android.widget.RelativeLayout) bindings[4];
        this.settingProblem = (android.widget.RelativeLayout) bindings[6];
        this.settingVersion = (android.widget.RelativeLayout) bindings[7];
        this.switchButton = (com.suke.widget.SwitchButton) bindings[5];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and asks for a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock on this binding because executeBindings reads and
        // clears it under the same lock.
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
        boolean variableSet = false;
        // The layout declares no variables, so every id is answered with false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step; nothing follows, so a run only turns
        // hasPendingBindings back to false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ASettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ASettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ASettingBinding>inflate(inflater, R.layout.a_setting, root, attachToRoot, bindingComponent);
    }
    public static ASettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ASettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the inflated
        // root must carry the layout/a_setting_0 tag.
        return bind(inflater.inflate(R.layout.a_setting, null, false), bindingComponent);
    }
    public static ASettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ASettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a root already bound by this class,
        // whose tag was cleared. A null tag gives the message "view tag isn't correct on
        // view:null".
        if (!"layout/a_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ASettingBinding(bindingComponent, view);
    }
}
