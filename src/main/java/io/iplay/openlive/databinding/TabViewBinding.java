/*
 * Binds the tab_view layout: a root LinearLayout holding an ImageView and a TextView, exposed as
 * fields once the root's tag passes a check. A presenter given through setPresenter or setVariable
 * is read only when the root is clicked, so changing it needs no view update. The click listener
 * itself is attached once, by the first executeBindings pass, which the constructor schedules
 * through invalidateAll. Dirty flags are read and cleared under the instance lock, so a rebind
 * request from another thread is not lost.
 */
package io.iplay.openlive.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import io.iplay.openlive.R;

public class TabViewBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the array needs 3 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView image;
    public final android.widget.TextView text;
    // variables
    private io.iplay.openlive.presenter.PresenterClick mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag bits: 0x1 presenter, 0x2 initial bind
    private long mDirtyFlags = -1L;

    public TabViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views land in the slots set in sViewsWithIds; the root's own tag is cleared and
        // setRootTag stores this binding on the root, so the binding can later be found from the
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them, so a pending presenter bit is
            // dropped; this costs nothing because executeBindings acts only on bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, presenter or initial bind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7, the presenter, is known; for any other id nothing is stored and
        // false is returned, so the caller can tell the variable did not apply.
        switch (variableId) {
            case 7: {
                setPresenter((io.iplay.openlive.presenter.PresenterClick) variable);
                variableSet = true;
                break;
            }
            default:
            {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setPresenter(io.iplay.openlive.presenter.PresenterClick Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit and notifies property 7; the rebind it requests changes no
            // view, because clicks read mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public io.iplay.openlive.presenter.PresenterClick getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a flag set while the views are being
        // updated survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.iplay.openlive.presenter.PresenterClick presenter = mPresenter;
        // Only the initial-bind pass attaches the listener; later passes started by setPresenter
        // leave it in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        io.iplay.openlive.presenter.PresenterClick presenter = mPresenter;



        // Reads the presenter at click time, so a presenter set after binding is the one used;
        // with none set, the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.click();
        }
    }

    public static TabViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TabViewBinding>inflate(inflater, R.layout.tab_view, root, attachToRoot, bindingComponent);
    }

    public static TabViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag-checked bind path.
        return bind(inflater.inflate(R.layout.tab_view, null, false), bindingComponent);
    }

    public static TabViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only views whose root carries this exact layout tag; any other view throws.
        if (!"layout/tab_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabViewBinding(bindingComponent, view);
    }
}
