/*
 * Binds the order-detail screen's views to typed fields: a scrolling header with icon, titles,
 * teacher name and description, an invite-code row, and a payment bar with amounts and a pay
 * button. The constructor has mapBindings put 17 ids into slots 1–17 and the root into slot 0,
 * casts each slot into a final field, records the binding on the root and marks it dirty. All
 * factories end in that constructor, and the bind path verifies the layout tag first. The layout
 * binds no variables, so a rebind only clears the dirty flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;
import io.iplay.openlive.view.ObservableScrollView;

public class AOrderdetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the constructor's casts. For example, order_detail_pay maps to 17
     * and is read as bindings[17] into orderDetailPay.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_detail_scroll, 1);
        sViewsWithIds.put(R.id.order_detail_icon, 2);
        sViewsWithIds.put(R.id.order_detail_title, 3);
        sViewsWithIds.put(R.id.order_detail_teachername, 4);
        sViewsWithIds.put(R.id.order_detail_ftitle, 5);
        sViewsWithIds.put(R.id.order_detail_stitle, 6);
        sViewsWithIds.put(R.id.order_detail_desc, 7);
        sViewsWithIds.put(R.id.order_detail_back, 8);
        sViewsWithIds.put(R.id.order_detail_bottom, 9);
        sViewsWithIds.put(R.id.order_detail_invitecode_right, 10);
        sViewsWithIds.put(R.id.order_detail_invitecode_right_invitecode, 11);
        sViewsWithIds.put(R.id.order_detail_pay_bottom, 12);
        sViewsWithIds.put(R.id.order_detail_money, 13);
        sViewsWithIds.put(R.id.order_detail_hasinvite, 14);
        sViewsWithIds.put(R.id.order_detail_top_money, 15);
        sViewsWithIds.put(R.id.order_detail_bottom_money, 16);
        sViewsWithIds.put(R.id.order_detail_pay, 17);
    }
    // views
    public final RelativeLayout order;
    public final ImageView orderDetailBack;
    public final LinearLayout orderDetailBottom;
    public final TextView orderDetailBottomMoney;
    public final TextView orderDetailDesc;
    public final TextView orderDetailFtitle;
    public final LinearLayout orderDetailHasinvite;
    public final SimpleDraweeView orderDetailIcon;
    public final RelativeLayout orderDetailInvitecodeRight;
    public final TextView orderDetailInvitecodeRightInvitecode;
    public final TextView orderDetailMoney;
    public final TextView orderDetailPay;
    public final RelativeLayout orderDetailPayBottom;
    public final ObservableScrollView orderDetailScroll;
    public final TextView orderDetailStitle;
    public final TextView orderDetailTeachername;
    public final TextView orderDetailTitle;
    public final TextView orderDetailTopMoney;

    public AOrderdetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots: 17 mapped ids in slots 1–17 plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Slot 0 is the root, which no mapped id claims; it must be a RelativeLayout, and its
        // plain tag is cleared after mapping.
        this.order = (RelativeLayout) bindings[0];
        this.order.setTag(null);
        this.orderDetailBack = (ImageView) bindings[8];
        this.orderDetailBottom = (LinearLayout) bindings[9];
        this.orderDetailBottomMoney = (TextView) bindings[16];
        this.orderDetailDesc = (TextView) bindings[7];
        this.orderDetailFtitle = (TextView) bindings[5];
        this.orderDetailHasinvite = (LinearLayout) bindings[14];
        // The icon here is a Fresco SimpleDraweeView, so the order_detail_icon view in the layout
        // must be that class for the cast to succeed.
        this.orderDetailIcon = (SimpleDraweeView) bindings[2];
        this.orderDetailInvitecodeRight = (RelativeLayout) bindings[10];
        this.orderDetailInvitecodeRightInvitecode = (TextView) bindings[11];
        this.orderDetailMoney = (TextView) bindings[13];
        this.orderDetailPay = (TextView) bindings[17];
        this.orderDetailPayBottom = (RelativeLayout) bindings[12];
        // Slot 1 is cast to the project's ObservableScrollView, so the layout must use that class
        // for order_detail_scroll.
        this.orderDetailScroll = (ObservableScrollView) bindings[1];
        this.orderDetailStitle = (TextView) bindings[6];
        this.orderDetailTeachername = (TextView) bindings[4];
        this.orderDetailTitle = (TextView) bindings[3];
        this.orderDetailTopMoney = (TextView) bindings[15];
        setRootTag(root);
        // Comes after the field initializer has set every bit, narrowing the flag to 0x1 and
        // requesting a rebind.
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
            // Locked read of the flag, which is nonzero from construction or invalidateAll until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is refused and false means nothing was
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag under the shared lock; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static AOrderdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.a_orderdetail under root and builds this binding; with
     * attachToRoot false, root only supplies layout parameters.
     */
    public static AOrderdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AOrderdetailBinding>inflate(inflater, R.layout.a_orderdetail, root, attachToRoot, bindingComponent);
    }
    public static AOrderdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AOrderdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the new root through bind and its tag check.
        return bind(inflater.inflate(R.layout.a_orderdetail, null, false), bindingComponent);
    }
    public static AOrderdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AOrderdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a missing tag or one from another layout. A null tag makes equals return
        // false, and the exception message names the tag found.
        if (!"layout/a_orderdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AOrderdetailBinding(bindingComponent, view);
    }
}
