/*
 * Concrete binding for login_mobile. It resolves six tagged views once, reorders them into the
 * parent constructor's parameter order, and keeps a dirty flag for the rebind cycle. No variables
 * or observed fields are declared, so setVariable ignores its arguments and executeBindings only
 * clears the flag. The constructor tags the root with this binding before requesting its first
 * rebind.
 */
package fenlera.login.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.login.module.R;

public class LoginMobileBindingImpl extends LoginMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 6 in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.login_et_mobile, 1);
        sViewsWithIds.put(R.id.login_iv_clear, 2);
        sViewsWithIds.put(R.id.login_tv_cb, 3);
        sViewsWithIds.put(R.id.login_tv_login_protocol, 4);
        sViewsWithIds.put(R.id.login_bt_code, 5);
        sViewsWithIds.put(R.id.login_btn_one_key, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, counting the root plus six ids. For example, R.id.login_btn_one_key
        // sits in slot 6 and becomes loginBtnOneKey.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are not in parameter order: slot 5 goes first as loginBtCode, and slot 1
        // third as loginEtMobile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding after the root layout's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-bits-set start value to bit 0; any nonzero value means pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the bind; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
