/*
 * Wraps an inflated record screen layout and exposes its 22 views (the root plus 21 with ids) as
 * typed public fields. The static table maps each view id to a slot in the array that mapBindings
 * fills; the constructor then casts each slot to its field. No variables or observables are bound,
 * so the dirty-flag methods only track whether a rebind is pending. Instances come from the static
 * inflate or bind factories, and every path ends in the constructor after the root tag has been
 * checked.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.iplay.openlive.R;
import io.iplay.openlive.view.NoScrollViewPager;

public class ARecordBinding extends ViewDataBinding {
    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; slot 0 is kept for the root view,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index here must match the index the constructor casts. For example, R.id.record_vp
        // goes to slot 8, and bindings[8] becomes recordVp as a NoScrollViewPager; renumbering
        // only one side makes the wrong view land in a field or raises ClassCastException.
        sViewsWithIds.put(R.id.record_top, 1);
        sViewsWithIds.put(R.id.record_back, 2);
        sViewsWithIds.put(R.id.record_title, 3);
        sViewsWithIds.put(R.id.record_play_startallfanyin, 4);
        sViewsWithIds.put(R.id.record_play_stopallfanyin, 5);
        sViewsWithIds.put(R.id.record_line, 6);
        sViewsWithIds.put(R.id.lineardot, 7);
        sViewsWithIds.put(R.id.record_vp, 8);
        sViewsWithIds.put(R.id.record_myrecord_stop, 9);
        sViewsWithIds.put(R.id.record_myrecord_progress, 10);
        sViewsWithIds.put(R.id.record_myrecord_start, 11);
        sViewsWithIds.put(R.id.record_myrecord_no, 12);
        sViewsWithIds.put(R.id.record_myrecord_tx, 13);
        sViewsWithIds.put(R.id.record_startrecord_stop, 14);
        sViewsWithIds.put(R.id.record_startrecord_progress, 15);
        sViewsWithIds.put(R.id.record_startrecord_start, 16);
        sViewsWithIds.put(R.id.record_startrecord_tx, 17);
        sViewsWithIds.put(R.id.record_allmyrecord, 18);
        sViewsWithIds.put(R.id.newrecord_first, 19);
        sViewsWithIds.put(R.id.newrecord_r, 20);
        sViewsWithIds.put(R.id.record_ikonw, 21);
    }

    public final RelativeLayout lineardot;
    /**
     * The root view, taken from slot 0 rather than through an id lookup.
     */
    public final RelativeLayout newrecord;
    public final RelativeLayout newrecordFirst;
    public final RelativeLayout newrecordR;
    public final TextView recordAllmyrecord;
    public final ImageView recordBack;
    public final ImageView recordIkonw;
    public final View recordLine;
    public final ImageView recordMyrecordNo;
    public final DonutProgress recordMyrecordProgress;
    public final ImageView recordMyrecordStart;
    public final FrameLayout recordMyrecordStop;
    public final TextView recordMyrecordTx;
    public final ImageView recordPlayStartallfanyin;
    public final ImageView recordPlayStopallfanyin;
    public final DonutProgress recordStartrecordProgress;
    public final ImageView recordStartrecordStart;
    public final FrameLayout recordStartrecordStop;
    public final TextView recordStartrecordTx;
    public final TextView recordTitle;
    public final RelativeLayout recordTop;
    public final NoScrollViewPager recordVp;
    /**
     * Starts with all bits set, so a binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ARecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 22 must exceed the largest slot in sViewsWithIds, which is 21, or that view has
        // no place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.lineardot = (RelativeLayout) bindings[7];
        this.newrecord = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, once the views have been mapped.
        this.newrecord.setTag(null);
        this.newrecordFirst = (RelativeLayout) bindings[19];
        this.newrecordR = (RelativeLayout) bindings[20];
        this.recordAllmyrecord = (TextView) bindings[18];
        this.recordBack = (ImageView) bindings[2];
        this.recordIkonw = (ImageView) bindings[21];
        this.recordLine = (View) bindings[6];
        this.recordMyrecordNo = (ImageView) bindings[12];
        this.recordMyrecordProgress = (DonutProgress) bindings[10];
        this.recordMyrecordStart = (ImageView) bindings[11];
        this.recordMyrecordStop = (FrameLayout) bindings[9];
        this.recordMyrecordTx = (TextView) bindings[13];
        this.recordPlayStartallfanyin = (ImageView) bindings[4];
        this.recordPlayStopallfanyin = (ImageView) bindings[5];
        this.recordStartrecordProgress = (DonutProgress) bindings[15];
        this.recordStartrecordStart = (ImageView) bindings[16];
        this.recordStartrecordStop = (FrameLayout) bindings[14];
        this.recordStartrecordTx = (TextView) bindings[17];
        this.recordTitle = (TextView) bindings[3];
        this.recordTop = (RelativeLayout) bindings[1];
        this.recordVp = (NoScrollViewPager) bindings[8];
        // Ties this binding to the root view, then schedules the first pass through
        // executeBindings.
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates with the default component into an optional parent; attachToRoot decides whether
     * the view is added to root.
     */
    public static ARecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ARecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ARecordBinding>inflate(inflater, R.layout.a_record, root, attachToRoot, bindingComponent);
    }
    public static ARecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the result straight to bind, so the tag check below still
     * applies.
     */
    public static ARecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_record, null, false), bindingComponent);
    }
    public static ARecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws unless the view's tag equals this exact layout string. A missing tag also fails,
     * because equals on the literal returns false for null, and the message then ends in "null".
     */
    public static ARecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/a_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ARecordBinding(bindingComponent, view);
    }
}
