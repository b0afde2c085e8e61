/*
 * Concrete binding for the call-mobile dialog layout, which has no variables and no observed
 * fields. The constructor maps the root and four id'd views into an array, passes them to the
 * parent and marks the binding dirty. executeBindings then only clears the dirty flag, so a rebind
 * writes nothing to the views.
 */
package fenlera.web.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.web.module.R;

public class WebCallMobileDialogBindingImpl extends WebCallMobileDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 are where mapBindings places these ids. The root takes slot 0, which is why
        // the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_iv_close, 1);
        sViewsWithIds.put(R.id.web_tv_call, 2);
        sViewsWithIds.put(R.id.web_btn_cancel, 3);
        sViewsWithIds.put(R.id.web_btn_call, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    public WebCallMobileDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebCallMobileDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 is web_btn_call and slot 3 is web_btn_cancel, matching the parent's btnCall,
        // btnCancel order. Both are Buttons, so swapping the indices would still compile but would
        // wire the wrong buttons.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4], (android.widget.Button) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the "layout/..._0" tag that getDataBinder matched on. setRootTag then associates
        // this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received 0 local fields, so no field change can apply here.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
