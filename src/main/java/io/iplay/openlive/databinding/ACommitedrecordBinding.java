/*
 * Binds the 27 views with ids in the a_commitedrecord layout, rooted at a FrameLayout, into typed
 * public fields: commited, the commitrecord header, back and title, owner icon and name, a pager
 * with play image, five empty and five filled star images and the receivester views. A static
 * table maps each view id to a slot, mapBindings fills a 28-slot array from the inflated tree in
 * one pass, and the constructor casts each slot to its declared widget type. There are no
 * variables or expressions, so setVariable and onFieldChange both return false and executeBindings
 * only resets the dirty flags. The inflate overloads lead to DataBindingUtil.inflate or to bind,
 * whose tag check rejects views of other layouts.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.iplay.openlive.R;

public class ACommitedrecordBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order below: commited is 1, commitrecord_vp is 9, the empty
        // stars take 15 to 19 and the filled stars 20 to 24, while slot 0 stays reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commited, 1);
        sViewsWithIds.put(R.id.commitrecord_top, 2);
        sViewsWithIds.put(R.id.commitrecord_back, 3);
        sViewsWithIds.put(R.id.commitrecord_title, 4);
        sViewsWithIds.put(R.id.commitrecord_line, 5);
        sViewsWithIds.put(R.id.commitrecord_cardview, 6);
        sViewsWithIds.put(R.id.commitrecord_ownicon, 7);
        sViewsWithIds.put(R.id.commitrecord_ownname, 8);
        sViewsWithIds.put(R.id.commitrecord_vp, 9);
        sViewsWithIds.put(R.id.commitrecord_play, 10);
        sViewsWithIds.put(R.id.commitrecord_commited, 11);
        sViewsWithIds.put(R.id.commitrecord_first, 12);
        sViewsWithIds.put(R.id.commitrecord_bg, 13);
        sViewsWithIds.put(R.id.commitrecord_getstar, 14);
        sViewsWithIds.put(R.id.commitrecord_emptystar1, 15);
        sViewsWithIds.put(R.id.commitrecord_emptystar2, 16);
        sViewsWithIds.put(R.id.commitrecord_emptystar3, 17);
        sViewsWithIds.put(R.id.commitrecord_emptystar4, 18);
        sViewsWithIds.put(R.id.commitrecord_emptystar5, 19);
        sViewsWithIds.put(R.id.commitrecord_star1, 20);
        sViewsWithIds.put(R.id.commitrecord_star2, 21);
        sViewsWithIds.put(R.id.commitrecord_star3, 22);
        sViewsWithIds.put(R.id.commitrecord_star4, 23);
        sViewsWithIds.put(R.id.commitrecord_star5, 24);
        sViewsWithIds.put(R.id.commitrecord_receivester_bg, 25);
        sViewsWithIds.put(R.id.commitrecord_receivester_star, 26);
        sViewsWithIds.put(R.id.commitrecord_receivestertx, 27);
    }
    public final android.widget.RelativeLayout commited;
    public final android.widget.ImageView commitrecordBack;
    public final android.widget.RelativeLayout commitrecordBg;
    public final android.support.v7.widget.CardView commitrecordCardview;
    public final android.widget.TextView commitrecordCommited;
    public final android.widget.ImageView commitrecordEmptystar1;
    public final android.widget.ImageView commitrecordEmptystar2;
    public final android.widget.ImageView commitrecordEmptystar3;
    public final android.widget.ImageView commitrecordEmptystar4;
    public final android.widget.ImageView commitrecordEmptystar5;
    public final android.widget.RelativeLayout commitrecordFirst;
    public final android.widget.ImageView commitrecordGetstar;
    public final android.view.View commitrecordLine;
    /**
     * SimpleDraweeView is a Fresco view, so Fresco must be initialized before this layout is
     * inflated.
     */
    public final com.facebook.drawee.view.SimpleDraweeView commitrecordOwnicon;
    public final android.widget.TextView commitrecordOwnname;
    public final android.widget.ImageView commitrecordPlay;
    public final android.widget.LinearLayout commitrecordReceivesterBg;
    public final android.widget.ImageView commitrecordReceivesterStar;
    public final android.widget.TextView commitrecordReceivestertx;
    public final android.widget.ImageView commitrecordStar1;
    public final android.widget.ImageView commitrecordStar2;
    public final android.widget.ImageView commitrecordStar3;
    public final android.widget.ImageView commitrecordStar4;
    public final android.widget.ImageView commitrecordStar5;
    public final android.widget.TextView commitrecordTitle;
    public final android.widget.RelativeLayout commitrecordTop;
    public final io.iplay.openlive.view.NoScrollViewPager commitrecordVp;

    public ACommitedrecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
        );
        // 28 is one slot for the root plus the 27 ids in the table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.commited = (android.widget.RelativeLayout) bindings[1];
        this.commitrecordBack = (android.widget.ImageView) bindings[3];
        // Each cast must match the widget type declared in the layout XML; a different type there
        // throws ClassCastException while the binding is built.
        this.commitrecordBg = (android.widget.RelativeLayout) bindings[13];
        this.commitrecordCardview = (android.support.v7.widget.CardView) bindings[6];
        this.commitrecordCommited = (android.widget.TextView) bindings[11];
        this.commitrecordEmptystar1 = (android.widget.ImageView) bindings[15];
        this.commitrecordEmptystar2 = (android.widget.ImageView) bindings[16];
        this.commitrecordEmptystar3 = (android.widget.ImageView) bindings[17];
        this.commitrecordEmptystar4 = (android.widget.ImageView) bindings[18];
        this.commitrecordEmptystar5 = (android.widget.ImageView) bindings[19];
        this.commitrecordFirst = (android.widget.RelativeLayout) bindings[12];
        this.commitrecordGetstar = (android.widget.ImageView) bindings[14];
        this.commitrecordLine = (android.view.View) bindings[5];
        this.commitrecordOwnicon = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.commitrecordOwnname = (android.widget.TextView) bindings[8];
        this.commitrecordPlay = (android.widget.ImageView) bindings[10];
        this.commitrecordReceivesterBg = (android.widget.LinearLayout) bindings[25];
        this.commitrecordReceivesterStar = (android.widget.ImageView) bindings[26];
        this.commitrecordReceivestertx = (android.widget.TextView) bindings[27];
        this.commitrecordStar1 = (android.widget.ImageView) bindings[20];
        this.commitrecordStar2 = (android.widget.ImageView) bindings[21];
        this.commitrecordStar3 = (android.widget.ImageView) bindings[22];
        this.commitrecordStar4 = (android.widget.ImageView) bindings[23];
        this.commitrecordStar5 = (android.widget.ImageView) bindings[24];
        this.commitrecordTitle = (android.widget.TextView) bindings[4];
        this.commitrecordTop = (android.widget.RelativeLayout) bindings[2];
        this.commitrecordVp = (io.iplay.openlive.view.NoScrollViewPager) bindings[9];
        // The root has no id, so it is reached only through slot 0 and kept private as
        // mboundView0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout-name tag that bind checked; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 sets the single dirty bit; the constructor's call also replaces the
                // all-ones starting value, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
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
            // Reading and clearing inside one synchronized block keeps them atomic with respect to
            // invalidateAll, which writes the same field under the same lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.FrameLayout mboundView0;
    public static ACommitedrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ACommitedrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id is fixed here; the cast assumes DataBindingUtil returns the binding
        // generated for a_commitedrecord.
        return (ACommitedrecordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.a_commitedrecord, root, attachToRoot, bindingComponent);
    }
    public static ACommitedrecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ACommitedrecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached view, which bind then checks and
        // wraps.
        return bind(inflater.inflate(R.layout.a_commitedrecord, null, false), bindingComponent);
    }
    public static ACommitedrecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ACommitedrecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Passing the root of a_commitrecord, for example, fails here, because its tag is
        // layout/a_commitrecord_0 instead of layout/a_commitedrecord_0.
        if (!"layout/a_commitedrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ACommitedrecordBinding(bindingComponent, view);
    }
}
