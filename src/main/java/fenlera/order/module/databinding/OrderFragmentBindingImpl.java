/*
 * Connects a layout with a root ConstraintLayout and seven id-mapped views (text views, image
 * views, a tab layout, a round constraint layout and a view pager) to the parent binding by
 * placing each view in a numbered slot and passing those slots to the parent's constructor. The
 * class keeps no variables or observed fields, only a dirty flag. Construction clears the root
 * tag, marks the binding dirty and requests a rebind; executeBindings then resets the flag without
 * writing to any view.
 */
package fenlera.order.module.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import fenlera.order.module.R;

public class OrderFragmentBindingImpl extends OrderFragmentBinding  {

    /**
     * Always null because no included layouts are mapped, so the slot lookup uses only the id
     * table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root layout, so seven ids plus the root give the array size of 8 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_customer_service, 2);
        sViewsWithIds.put(R.id.smart_tab_layout, 3);
        sViewsWithIds.put(R.id.cl_after_sales, 4);
        sViewsWithIds.put(R.id.iv_after_sales, 5);
        sViewsWithIds.put(R.id.tv_after_sales, 6);
        sViewsWithIds.put(R.id.view_page, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (fenlera.uikit.module.ESmartTabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (fenlera.uikit.module.MultiViewPager) bindings[7]
            );
        // Slot 0 holds the root ConstraintLayout, which the parent has no field for, so it is kept
        // here and its tag is reset.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, replacing that value with the single
        // bit 1 so hasPendingBindings reports true until executeBindings clears it.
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
