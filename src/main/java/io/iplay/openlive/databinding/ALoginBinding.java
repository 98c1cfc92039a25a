/*
 * Binds the login screen's views to typed fields: back button, two icons, phone and password
 * inputs with their labels and divider lines, and the forgot, login, code-login and register
 * controls. The constructor has mapBindings place 13 ids into slots 1–13 and the root into slot 0,
 * casts each slot into a final field, records the binding on the root and marks it dirty. The
 * inflate overloads and bind all end in that constructor; bind first checks the layout tag. The
 * layout binds no variables, so executeBindings only clears the dirty flag.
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

import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;

public class ALoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are the array indexes the constructor casts. For example, login maps
     * to 11 and is read as bindings[11] into the TextView field login, so an id and its cast must
     * change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_back, 1);
        sViewsWithIds.put(R.id.login_icon, 2);
        sViewsWithIds.put(R.id.xingmang_login_icon, 3);
        sViewsWithIds.put(R.id.login_phone_text, 4);
        sViewsWithIds.put(R.id.login_phone, 5);
        sViewsWithIds.put(R.id.login_phone_line, 6);
        sViewsWithIds.put(R.id.login_password_text, 7);
        sViewsWithIds.put(R.id.login_password, 8);
        sViewsWithIds.put(R.id.login_forget, 9);
        sViewsWithIds.put(R.id.login_password_line, 10);
        sViewsWithIds.put(R.id.login, 11);
        sViewsWithIds.put(R.id.login_codelogin, 12);
        sViewsWithIds.put(R.id.login_register, 13);
    }
    // views
    public final TextView login;
    public final TextView loginBack;
    public final TextView loginCodelogin;
    public final TextView loginForget;
    public final SimpleDraweeView loginIcon;
    public final EditText loginPassword;
    public final View loginPasswordLine;
    public final TextView loginPasswordText;
    public final EditText loginPhone;
    public final View loginPhoneLine;
    public final TextView loginPhoneText;
    public final TextView loginRegister;
    public final LinearLayout loginactivity;
    public final ImageView xingmangLoginIcon;

    public ALoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the 13 mapped ids plus the root in slot 0, so the count rises with each id
        // added.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.login = (TextView) bindings[11];
        this.loginBack = (TextView) bindings[1];
        this.loginCodelogin = (TextView) bindings[12];
        this.loginForget = (TextView) bindings[9];
        // The login icon is a Fresco SimpleDraweeView, so the layout must declare that class for
        // login_icon or the cast fails.
        this.loginIcon = (SimpleDraweeView) bindings[2];
        this.loginPassword = (EditText) bindings[8];
        // The divider lines are cast only to View, so any view type in the layout satisfies this
        // cast.
        this.loginPasswordLine = (View) bindings[10];
        this.loginPasswordText = (TextView) bindings[7];
        this.loginPhone = (EditText) bindings[5];
        this.loginPhoneLine = (View) bindings[6];
        this.loginPhoneText = (TextView) bindings[4];
        this.loginRegister = (TextView) bindings[13];
        // Slot 0 is the root and must be a LinearLayout; its plain tag is cleared once mapping is
        // done.
        this.loginactivity = (LinearLayout) bindings[0];
        this.loginactivity.setTag(null);
        this.xingmangLoginIcon = (ImageView) bindings[3];
        setRootTag(root);
        // Runs after the all-bits field initializer, leaving the flag at 0x1 and a rebind
        // requested.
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
            // Reports pending work from construction or invalidateAll until executeBindings zeroes
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No binding variables are declared, so any variable id is refused with false.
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
            // Reads and clears the flag in one locked step; nothing else is done because no view
            // expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ALoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ALoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ALoginBinding>inflate(inflater, R.layout.a_login, root, attachToRoot, bindingComponent);
    }
    public static ALoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ALoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so this path also enforces the layout
        // tag.
        return bind(inflater.inflate(R.layout.a_login, null, false), bindingComponent);
    }
    public static ALoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ALoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a view with no tag;
        // the exception message shows the tag found.
        if (!"layout/a_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ALoginBinding(bindingComponent, view);
    }
}
