/*
 * Supplies the coupon_detail_calculate_discount_item binding from a root view. mapBindings fills a
 * seven-slot array using the id table: slot 0 is the RelativeLayout root and slots 1 to 6 hold one
 * view each. The private constructor hands those slots to the parent in parameter order. The
 * binding has no variables, so its state is a single dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package fenlera.coupon.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;

public class CouponDetailCalculateDiscountItemBindingImpl extends CouponDetailCalculateDiscountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow field order. coupon_iv_type lands in slot 1 and is passed as
        // typeIcon, while coupon_iv_plus lands in slot 4 and is passed first, as couponIvPlus.
        sViewsWithIds.put(R.id.coupon_iv_type, 1);
        sViewsWithIds.put(R.id.coupon_tv_content, 2);
        sViewsWithIds.put(R.id.coupon_iv_service, 3);
        sViewsWithIds.put(R.id.coupon_iv_plus, 4);
        sViewsWithIds.put(R.id.coupon_tv_cal_dis_price, 5);
        sViewsWithIds.put(R.id.coupon_iv_right, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Begins with all bits set, so the binding reads as pending until invalidateAll in the
     * constructor reduces the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CouponDetailCalculateDiscountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponDetailCalculateDiscountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
}
