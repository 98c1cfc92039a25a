/*
 * Binds the views of the a_babyinfo layout into typed final fields. A static table maps each view
 * id to a slot, mapBindings walks the inflated tree once to fill a slot array, and the constructor
 * casts each slot to its field. The layout declares no variables, so setVariable always returns
 * false and a rebind only clears the dirty flags. Every inflate overload ends in
 * DataBindingUtil.inflate or in bind, which refuses any view whose tag does not name this layout.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.iplay.openlive.R;

public class ABabyinfoBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the eight views with ids take slots 1 to 8;
        // baby_nickname, for example, lands in slot 2 and is read back as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register1_back, 1);
        sViewsWithIds.put(R.id.baby_nickname, 2);
        sViewsWithIds.put(R.id.baby_birthday, 3);
        sViewsWithIds.put(R.id.tx2, 4);
        sViewsWithIds.put(R.id.baby_sex, 5);
        sViewsWithIds.put(R.id.baby_man, 6);
        sViewsWithIds.put(R.id.baby_girl, 7);
        sViewsWithIds.put(R.id.baby_enter, 8);
    }
    public final android.widget.TextView babyBirthday;
    public final android.widget.TextView babyEnter;
    public final android.widget.RadioButton babyGirl;
    public final android.widget.RadioButton babyMan;
    public final android.widget.EditText babyNickname;
    public final android.widget.RadioGroup babySex;
    public final android.widget.ImageView register1Back;
    public final android.widget.TextView tx2;

    public ABabyinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // Size 9 is the root slot plus the eight mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.babyBirthday = (android.widget.TextView) bindings[3];
        this.babyEnter = (android.widget.TextView) bindings[8];
        this.babyGirl = (android.widget.RadioButton) bindings[7];
        this.babyMan = (android.widget.RadioButton) bindings[6];
        this.babyNickname = (android.widget.EditText) bindings[2];
        this.babySex = (android.widget.RadioGroup) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag once it has been matched, before setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.register1Back = (android.widget.ImageView) bindings[1];
        this.tx2 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it marks the views as needing a bind, which
                // requestRebind then schedules.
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
            dirtyFlags = mDirtyFlags;
            // Nothing in the layout is bound to data, so taking and zeroing the flags under the
            // lock is all the work, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout mboundView0;
    public static ABabyinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ABabyinfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ABabyinfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.a_babyinfo, root, attachToRoot, bindingComponent);
    }
    public static ABabyinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the tag check still
     * runs.
     */
    public static ABabyinfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_babyinfo, null, false), bindingComponent);
    }
    public static ABabyinfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ABabyinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here; a null tag gives a message
        // ending in null.
        if (!"layout/a_babyinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ABabyinfoBinding(bindingComponent, view);
    }
}
