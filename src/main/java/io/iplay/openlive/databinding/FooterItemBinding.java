/*
 * Binds a footer row to an observable Footer: its footId decides whether the row's inner container
 * and progress bar are shown, and its msg fills the text view. setFoot, or a property change on
 * the registered Footer, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots those bits, reads only the Footer values they cover and pushes them to the views. Bit
 * 0x1 means the whole Footer changed, 0x2 and 0x4 mark single property changes, and 0x8 marks a
 * full invalidation.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FooterItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ProgressBar mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private io.iplay.openlive.bean.Footer mFoot;

    private long mDirtyFlags = -1L;
    public FooterItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final argument 1 reserves one observable slot, slot 0, which setFoot uses for the
        // Footer.
        super(bindingComponent, root, 1);
        // Four views are captured by position: the root layout at 0, then the inner layout, the
        // progress bar and the text view at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.ProgressBar) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xb and 0xd, so a full invalidation reapplies every view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 is accepted. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setFoot((io.iplay.openlive.bean.Footer) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setFoot(@Nullable io.iplay.openlive.bean.Footer Foot) {
        // Registering in slot 0 moves the change listener to this Footer, so its later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Foot);
        this.mFoot = Foot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public io.iplay.openlive.bean.Footer getFoot() {
        return mFoot;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFoot((io.iplay.openlive.bean.Footer) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFoot(io.iplay.openlive.bean.Footer Foot, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets 0x1 just like a new Footer.
        // fieldId 2 sets 0x2, which only mask 0xb reads, and fieldId 5 sets 0x4, which only mask
        // 0xd reads. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are being set
            // raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footMsg = null;
        int footFootId = 0;
        int footFootIdInt0ViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass works on a single Footer reference.
        io.iplay.openlive.bean.Footer foot = mFoot;
        int footFootIdInt3ViewGONEViewVISIBLE = 0;
        boolean footFootIdInt0 = false;
        boolean footFootIdInt3 = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb = 0x1|0x2|0x8: a new Footer, a fieldId 2 change or a full invalidation
                // recomputes the footId-based visibilities.
                if ((dirtyFlags & 0xbL) != 0) {

                    // With a null Footer, footId keeps its default of 0, so the progress bar shows
                    // and the container stays visible.
                    if (foot != null) {
                        // read foot.footId
                        footFootId = foot.getFootId();
                    }

                    // read foot.footId == 0
                    footFootIdInt0 = (footFootId) == (0);
                    // read foot.footId == 3
                    footFootIdInt3 = (footFootId) == (3);
                if((dirtyFlags & 0xbL) != 0) {
                    if(footFootIdInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(footFootIdInt3) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read foot.footId == 0 ? View.VISIBLE : View.GONE
                    footFootIdInt0ViewVISIBLEViewGONE = ((footFootIdInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read foot.footId == 3 ? View.GONE : View.VISIBLE
                    footFootIdInt3ViewGONEViewVISIBLE = ((footFootIdInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd = 0x1|0x4|0x8 covers the message. A null Footer leaves footMsg null, and
                // that null is still set on the text view.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (foot != null) {
                        // read foot.msg
                        footMsg = foot.getMsg();
                    }
                }
        }
        // Worked cases: footId 0 makes both the container and the progress bar VISIBLE; footId 3
        // makes both GONE; any other value, for example 1, leaves the container VISIBLE and the
        // progress bar GONE.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setVisibility(footFootIdInt3ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(footFootIdInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, footMsg);
        }
    }
    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FooterItemBinding>inflate(inflater, io.iplay.openlive.R.layout.footer_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and routes through bind so the tag check runs.
        return bind(inflater.inflate(io.iplay.openlive.R.layout.footer_item, null, false), bindingComponent);
    }
    @NonNull
    public static FooterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the footer_item marker, a null tag included, with a
        // RuntimeException.
        if (!"layout/footer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterItemBinding(bindingComponent, view);
    }
}
