/*
 * Binds the course-detail screen's view tree to typed public fields, so callers can reach each
 * view without looking it up by id. The static table maps 24 view ids to slots 1–24. The
 * constructor has mapBindings fill a 25-slot array from the tree, casts each slot into a final
 * field, records the binding on the root and marks it dirty. Every inflate and bind factory ends
 * in that constructor, and the detached-inflate and bind paths first check the root's layout tag.
 * The layout binds no variables, so a rebind pass only clears the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.iplay.openlive.R;
import io.iplay.openlive.view.ObservableScrollView;

public class ACoursedetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each number here is the slot the constructor reads from the bindings array, so an id and its
     * cast must change together. For example, course_detail_back maps to 10 and is read back as
     * bindings[10] into courseDetailBack.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.course_detail_scroll, 1);
        sViewsWithIds.put(R.id.course_detail_icon, 2);
        sViewsWithIds.put(R.id.course_detail_title, 3);
        sViewsWithIds.put(R.id.course_detail_teachername, 4);
        sViewsWithIds.put(R.id.course_detail_ftitle, 5);
        sViewsWithIds.put(R.id.course_detail_stitle, 6);
        sViewsWithIds.put(R.id.course_detail_desc, 7);
        sViewsWithIds.put(R.id.course_detail_reduced, 8);
        sViewsWithIds.put(R.id.course_detail_reducedprice, 9);
        sViewsWithIds.put(R.id.course_detail_back, 10);
        sViewsWithIds.put(R.id.course_detail_bottom, 11);
        sViewsWithIds.put(R.id.course_detail_invite, 12);
        sViewsWithIds.put(R.id.course_detail_import_invitecode, 13);
        sViewsWithIds.put(R.id.course_detail_invitecode, 14);
        sViewsWithIds.put(R.id.course_detail_invitecode_error, 15);
        sViewsWithIds.put(R.id.course_detail_usenvitecode, 16);
        sViewsWithIds.put(R.id.course_detail_invitecode_right, 17);
        sViewsWithIds.put(R.id.course_detail_invitecode_right_invitecode, 18);
        sViewsWithIds.put(R.id.course_detail_pay_bottom, 19);
        sViewsWithIds.put(R.id.course_detail_money, 20);
        sViewsWithIds.put(R.id.course_detail_hasinvite, 21);
        sViewsWithIds.put(R.id.course_detail_top_money, 22);
        sViewsWithIds.put(R.id.course_detail_bottom_money, 23);
        sViewsWithIds.put(R.id.course_detail_pay, 24);
    }
    // views
    public final RelativeLayout course;
    public final ImageView courseDetailBack;
    public final LinearLayout courseDetailBottom;
    public final TextView courseDetailBottomMoney;
    public final TextView courseDetailDesc;
    public final TextView courseDetailFtitle;
    public final LinearLayout courseDetailHasinvite;
    public final ImageView courseDetailIcon;
    public final RelativeLayout courseDetailImportInvitecode;
    public final FrameLayout courseDetailInvite;
    public final EditText courseDetailInvitecode;
    public final LinearLayout courseDetailInvitecodeError;
    public final RelativeLayout courseDetailInvitecodeRight;
    public final TextView courseDetailInvitecodeRightInvitecode;
    public final TextView courseDetailMoney;
    public final TextView courseDetailPay;
    public final RelativeLayout courseDetailPayBottom;
    public final RelativeLayout courseDetailReduced;
    public final TextView courseDetailReducedprice;
    public final ObservableScrollView courseDetailScroll;
    public final TextView courseDetailStitle;
    public final TextView courseDetailTeachername;
    public final TextView courseDetailTitle;
    public final TextView courseDetailTopMoney;
    public final TextView courseDetailUsenvitecode;

    public ACoursedetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 is the array length: the 24 mapped ids fill slots 1–24 and slot 0 holds the root
        // view. Adding an id to sViewsWithIds therefore means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // No id in sViewsWithIds claims slot 0, so it holds the root; the layout's root must be a
        // RelativeLayout or this cast throws ClassCastException.
        this.course = (RelativeLayout) bindings[0];
        this.course.setTag(null);
        // Each cast must match the widget type the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.courseDetailBack = (ImageView) bindings[10];
        this.courseDetailBottom = (LinearLayout) bindings[11];
        this.courseDetailBottomMoney = (TextView) bindings[23];
        this.courseDetailDesc = (TextView) bindings[7];
        this.courseDetailFtitle = (TextView) bindings[5];
        this.courseDetailHasinvite = (LinearLayout) bindings[21];
        this.courseDetailIcon = (ImageView) bindings[2];
        this.courseDetailImportInvitecode = (RelativeLayout) bindings[13];
        this.courseDetailInvite = (FrameLayout) bindings[12];
        this.courseDetailInvitecode = (EditText) bindings[14];
        this.courseDetailInvitecodeError = (LinearLayout) bindings[15];
        this.courseDetailInvitecodeRight = (RelativeLayout) bindings[17];
        this.courseDetailInvitecodeRightInvitecode = (TextView) bindings[18];
        this.courseDetailMoney = (TextView) bindings[20];
        this.courseDetailPay = (TextView) bindings[24];
        this.courseDetailPayBottom = (RelativeLayout) bindings[19];
        this.courseDetailReduced = (RelativeLayout) bindings[8];
        this.courseDetailReducedprice = (TextView) bindings[9];
        // Slot 1 is cast to the project's ObservableScrollView, so course_detail_scroll must be
        // declared with that class in the layout.
        this.courseDetailScroll = (ObservableScrollView) bindings[1];
        this.courseDetailStitle = (TextView) bindings[6];
        this.courseDetailTeachername = (TextView) bindings[4];
        this.courseDetailTitle = (TextView) bindings[3];
        this.courseDetailTopMoney = (TextView) bindings[22];
        this.courseDetailUsenvitecode = (TextView) bindings[16];
        // Stores this binding on the root so it can later be found from the view; this runs only
        // after every field has been assigned.
        setRootTag(root);
        // Runs after the field initializer below, so the all-bits value set there is narrowed to
        // 0x1 before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and cleared under the same lock in executeBindings, so setting and
        // clearing it cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag;
            // straight after the constructor the flag is 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no binding variables, so every variable id is refused and false
        // tells the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked by this binding, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flag in one locked step, so a later hasPendingBindings returns
            // false; no view is written because no expressions are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component; with attachToRoot true the view is added to root, and with false
     * root only supplies layout parameters.
     */
    public static ACoursedetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ACoursedetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ACoursedetailBinding>inflate(inflater, R.layout.a_coursedetail, root, attachToRoot, bindingComponent);
    }
    public static ACoursedetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ACoursedetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout parameters, then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.a_coursedetail, null, false), bindingComponent);
    }
    public static ACoursedetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ACoursedetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or one with no
        // tag, fails here; for a null tag, equals returns false and the message ends in "null".
        if (!"layout/a_coursedetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ACoursedetailBinding(bindingComponent, view);
    }
}
