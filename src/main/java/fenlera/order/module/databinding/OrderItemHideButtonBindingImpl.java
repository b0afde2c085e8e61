/*
 * Connects the order item layout without an after-sales button to its binding. Its ids map to
 * slots 1 to 7, the slot views are cast into the parent's fields, and the root round linear layout
 * in slot 0 is kept separately. A single dirty flag records whether a rebind is pending:
 * construction sets it and requests one, and executeBindings only clears it because nothing is
 * bound to variables.
 */
package fenlera.order.module.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import fenlera.order.module.R;

public class OrderItemHideButtonBindingImpl extends OrderItemHideButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Uses the same seven ids and slot numbers as the show-button item, whose table adds slots
        // 8 and 9; here the array size is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_product, 4);
        sViewsWithIds.put(R.id.etv_price, 5);
        sViewsWithIds.put(R.id.tv_data, 6);
        sViewsWithIds.put(R.id.tv_discounts, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final fenlera.uikit.module.round.RoundLinearLayout mboundView0;

    public OrderItemHideButtonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderItemHideButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // priceView takes the MultiTextView in slot 5 (etv_price); if a slot's view does not match
        // its cast type, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (fenlera.uikit.module.MultiTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (fenlera.uikit.module.round.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the field initializer set every bit, leaving only bit 1 set so
        // hasPendingBindings returns true until the first executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
