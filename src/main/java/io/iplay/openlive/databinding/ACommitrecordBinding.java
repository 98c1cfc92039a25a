/*
 * Binds the eleven views with ids in the a_commitrecord layout, rooted at a RelativeLayout, into
 * typed final fields: the commitrecord header, back and title, owner icon and name, a pager with
 * play image, and the commit and commitagain images. It follows the same steps as the other
 * bindings: an id-to-slot table, one mapBindings pass into a 12-slot array, a cast per field, no
 * bindable variables, and a tag check in bind.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.iplay.openlive.R;

public class ACommitrecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from commitrecord_top at 1 to commitrecord_commit at 11, in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commitrecord_top, 1);
        sViewsWithIds.put(R.id.commitrecord_back, 2);
        sViewsWithIds.put(R.id.commitrecord_title, 3);
        sViewsWithIds.put(R.id.commitrecord_line, 4);
        sViewsWithIds.put(R.id.commitrecord_cardview, 5);
        sViewsWithIds.put(R.id.commitrecord_ownicon, 6);
        sViewsWithIds.put(R.id.commitrecord_ownname, 7);
        sViewsWithIds.put(R.id.commitrecord_vp, 8);
        sViewsWithIds.put(R.id.commitrecord_play, 9);
        sViewsWithIds.put(R.id.commitrecord_commitagain, 10);
        sViewsWithIds.put(R.id.commitrecord_commit, 11);
    }
    public final android.widget.ImageView commitrecordBack;
    public final android.support.v7.widget.CardView commitrecordCardview;
    public final android.widget.ImageView commitrecordCommit;
    public final android.widget.ImageView commitrecordCommitagain;
    public final android.view.View commitrecordLine;
    public final com.facebook.drawee.view.SimpleDraweeView commitrecordOwnicon;
    public final android.widget.TextView commitrecordOwnname;
    public final android.widget.ImageView commitrecordPlay;
    public final android.widget.TextView commitrecordTitle;
    public final android.widget.RelativeLayout commitrecordTop;
    public final io.iplay.openlive.view.NoScrollViewPager commitrecordVp;

    public ACommitrecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // 12 covers slot 0 for the root plus the eleven slots above; commitrecord_commit, for
        // instance, comes back as bindings[11].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.commitrecordBack = (android.widget.ImageView) bindings[2];
        this.commitrecordCardview = (android.support.v7.widget.CardView) bindings[5];
        this.commitrecordCommit = (android.widget.ImageView) bindings[11];
        this.commitrecordCommitagain = (android.widget.ImageView) bindings[10];
        this.commitrecordLine = (android.view.View) bindings[4];
        this.commitrecordOwnicon = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.commitrecordOwnname = (android.widget.TextView) bindings[7];
        this.commitrecordPlay = (android.widget.ImageView) bindings[9];
        this.commitrecordTitle = (android.widget.TextView) bindings[3];
        this.commitrecordTop = (android.widget.RelativeLayout) bindings[1];
        this.commitrecordVp = (io.iplay.openlive.view.NoScrollViewPager) bindings[8];
        // The root has no id and comes only from slot 0; it is a RelativeLayout, unlike the
        // FrameLayout root of ACommitedrecordBinding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the matched layout-name tag; setRootTag next ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the value replaces the all-ones starting flags, and
                // requestRebind queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs and zeroes the flags.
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
            // There are no expressions to evaluate, so zeroing the flags under the lock completes
            // the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.RelativeLayout mboundView0;
    public static ACommitrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ACommitrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ACommitrecordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.a_commitrecord, root, attachToRoot, bindingComponent);
    }
    public static ACommitrecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ACommitrecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then goes through bind so the tag is still
        // checked.
        return bind(inflater.inflate(R.layout.a_commitrecord, null, false), bindingComponent);
    }
    public static ACommitrecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ACommitrecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from a_commitedrecord, whose tag is layout/a_commitedrecord_0, fails this check
        // and throws.
        if (!"layout/a_commitrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ACommitrecordBinding(bindingComponent, view);
    }
}
