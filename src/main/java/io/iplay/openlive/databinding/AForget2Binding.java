/*
 * Binds the second step of the password-reset screen to typed fields for its back button, code
 * text, code input, get-code button and next button. The constructor maps five ids to slots 1–5
 * plus the root in slot 0, casts each slot into a field and marks the binding dirty. The factories
 * all end in the constructor, and the bind path rejects a view without this layout's tag. With no
 * variables bound, rebinding only clears the flag.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.iplay.openlive.R;

public class AForget2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the indexes cast in the constructor; forget2_code maps to 3 and is
     * read as bindings[3], an EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.forget2_back, 1);
        sViewsWithIds.put(R.id.forget2_code1, 2);
        sViewsWithIds.put(R.id.forget2_code, 3);
        sViewsWithIds.put(R.id.forget2_getcode, 4);
        sViewsWithIds.put(R.id.forget2_next, 5);
    }
    // views
    public final ImageView forget2Back;
    public final EditText forget2Code;
    public final TextView forget2Code1;
    public final TextView forget2Getcode;
    public final TextView forget2Next;
    public final LinearLayout forget2activity;

    public AForget2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: five mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.forget2Back = (ImageView) bindings[1];
        this.forget2Code = (EditText) bindings[3];
        this.forget2Code1 = (TextView) bindings[2];
        this.forget2Getcode = (TextView) bindings[4];
        this.forget2Next = (TextView) bindings[5];
        // The root takes slot 0 and must be a LinearLayout; its plain tag is cleared once mapping
        // has used it.
        this.forget2activity = (LinearLayout) bindings[0];
        this.forget2activity.setTag(null);
        setRootTag(root);
        // Marks the binding dirty after the all-bits field initializer has run, so
        // hasPendingBindings returns true until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No binding variables exist in this layout, so every id is refused.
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
            // Clears the flag under the lock that invalidateAll also takes, so hasPendingBindings
            // turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static AForget2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AForget2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AForget2Binding>inflate(inflater, R.layout.a_forget2, root, attachToRoot, bindingComponent);
    }
    public static AForget2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AForget2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation goes through bind, so the new root must pass the same tag check as a
        // caller-supplied view.
        return bind(inflater.inflate(R.layout.a_forget2, null, false), bindingComponent);
    }
    public static AForget2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AForget2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is missing or belongs to another layout, naming the tag it found.
        if (!"layout/a_forget2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AForget2Binding(bindingComponent, view);
    }
}
