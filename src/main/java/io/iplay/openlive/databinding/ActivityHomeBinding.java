/*
 * Gives typed access to the views of the activity_home layout, with no bound data. The id table
 * gives the ten tagged views slots 1 to 10. The constructor reads all eleven slots from
 * mapBindings into fields, with the root kept in a private field. Instances come from inflate or
 * bind, and both paths end in the tag check in bind or in DataBindingUtil. The dirty flag marks
 * the binding pending after construction and after invalidateAll until executeBindings clears it;
 * no view content is set by this class.
 */
package io.iplay.openlive.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import io.iplay.openlive.R;

public class ActivityHomeBinding extends ViewDataBinding {
    /**
     * No included layouts here, so mapBindings gets null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot numbers in the bindings array; the ten ids fill slots 1 to 10, and the
        // root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.left_image, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.right_image, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.lesson_info_linear_layout, 7);
        sViewsWithIds.put(R.id.text_first, 8);
        sViewsWithIds.put(R.id.text_second, 9);
        sViewsWithIds.put(R.id.text_in, 10);
    }
    // views
    public final android.widget.LinearLayout content;
    public final android.widget.ImageView image;
    public final android.widget.ImageView leftImage;
    public final android.widget.LinearLayout lessonInfoLinearLayout;
    /**
     * The root LinearLayout is held privately, unlike the other views, which are public.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView rightImage;
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textIn;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textTitle;

    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: root at 0 plus ten ids at 1 to 10, the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.content = (android.widget.LinearLayout) bindings[2];
        this.image = (android.widget.ImageView) bindings[6];
        this.leftImage = (android.widget.ImageView) bindings[3];
        this.lessonInfoLinearLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root, so a later static bind on this view throws.
        this.mboundView0.setTag(null);
        this.rightImage = (android.widget.ImageView) bindings[5];
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.textFirst = (android.widget.TextView) bindings[8];
        this.textIn = (android.widget.TextView) bindings[10];
        this.textSecond = (android.widget.TextView) bindings[9];
        this.textTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings that reads and resets the same field.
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
        // The layout declares no variables, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change gives false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock; no view is updated afterwards, so the run only
        // clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and no attach, followed by bind, so the inflated root must carry the
        // layout tag.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a view from another layout or a root already bound by this class; the message
        // includes the tag found, which may be null.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
