/*
 * Connects the after-sales item layout to its binding by placing each id-mapped view in a numbered
 * slot, casting the slots into the parent's fields, and keeping the root round layout separately.
 * A single dirty flag tracks whether a rebind is pending. The constructor sets it and requests a
 * rebind, and executeBindings clears it without touching any view, since nothing is bound to
 * variables.
 */
package fenlera.order.module.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import fenlera.order.module.R;

public class OrderItemAfterSalesBindingImpl extends OrderItemAfterSalesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow this table; slot 0 is the root, giving the array size 8 used in the
        // constructor below.
        sViewsWithIds.put(R.id.order_tv_station_name, 1);
        sViewsWithIds.put(R.id.order_tv_after_sales_status, 2);
        sViewsWithIds.put(R.id.order_view_line, 3);
        sViewsWithIds.put(R.id.order_tv_oil, 4);
        sViewsWithIds.put(R.id.order_tv_apply_data, 5);
        sViewsWithIds.put(R.id.order_tv_after_sales_num, 6);
        sViewsWithIds.put(R.id.order_eb_after_sales_detail, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final fenlera.uikit.module.round.RoundConstraintLayout mboundView0;

    public OrderItemAfterSalesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderItemAfterSalesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order, not the slot order. For example,
        // afterSalesDetailButton comes from slot 7 and orderTvStationName from slot 1.
        super(bindingComponent, root, 0
            , (fenlera.uikit.module.round.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (View) bindings[3]
            );
        // The root round layout is kept only here, as the parent has no field for it; its tag is
        // reset to null after the slot lookup.
        this.mboundView0 = (fenlera.uikit.module.round.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, so a value passed in has no effect
        // on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag: with no variables or observed fields there is nothing to write to
        // the views, so a rebind just ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
