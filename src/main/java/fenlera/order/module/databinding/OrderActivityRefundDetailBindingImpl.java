/*
 * Binds the refund detail screen's views to typed fields in the same way as the order detail
 * binding. mapBindings builds a 25-slot array in which slots 2 to 24 are found by id and slots 0
 * and 1 by tag, and the private constructor unpacks that array into the base constructor. There
 * are no variables or observable fields, so the dirty flag only records that a rebind pass is
 * owed, and that pass merely clears it.
 */
package fenlera.order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenlera.order.module.R;

public class OrderActivityRefundDetailBindingImpl extends OrderActivityRefundDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 24 are contiguous. With the root in slot 0 and the LinearLayout in slot 1,
        // they account for every index below 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_cl_after_sales_progress, 2);
        sViewsWithIds.put(R.id.order_after_sales_progress, 3);
        sViewsWithIds.put(R.id.order_etv_refund_amount, 4);
        sViewsWithIds.put(R.id.order_view_line, 5);
        sViewsWithIds.put(R.id.order_iv_refund_apply, 6);
        sViewsWithIds.put(R.id.order_progress_1, 7);
        sViewsWithIds.put(R.id.order_iv_refund_audit, 8);
        sViewsWithIds.put(R.id.order_progress_2, 9);
        sViewsWithIds.put(R.id.order_iv_refund, 10);
        sViewsWithIds.put(R.id.order_tv_refund_apply, 11);
        sViewsWithIds.put(R.id.order_tv_refund_apply_data, 12);
        sViewsWithIds.put(R.id.order_tv_refund_audit, 13);
        sViewsWithIds.put(R.id.order_tv_refund_audit_data, 14);
        sViewsWithIds.put(R.id.order_tv_refund, 15);
        sViewsWithIds.put(R.id.order_tv_refund_data, 16);
        sViewsWithIds.put(R.id.order_cl_refund_detail, 17);
        sViewsWithIds.put(R.id.order_refund_detail, 18);
        sViewsWithIds.put(R.id.order_service_providers, 19);
        sViewsWithIds.put(R.id.order_tv_service_providers, 20);
        sViewsWithIds.put(R.id.order_oil, 21);
        sViewsWithIds.put(R.id.order_tv_oil, 22);
        sViewsWithIds.put(R.id.order_refund_num, 23);
        sViewsWithIds.put(R.id.order_etv_refund_num, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 25 given to mapBindings is the array length and has to exceed the largest slot, 24.
     */
    public OrderActivityRefundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base class parameter order, not slot order: slot 1 (the LinearLayout)
     * comes first, slot 3 second and slot 2 third. Moving a view therefore means editing both its
     * table entry and its cast here.
     */
    private OrderActivityRefundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[2]
            , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[17]
            , (fenlera.uikit.module.MultiTextView) bindings[4]
            , (fenlera.uikit.module.MultiTextView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[5]
            );
        // Clears the tags mapBindings used to locate the two views without id entries, then tags
        // the root with this binding and schedules the first pass.
        this.linearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises dirty bit 0x1 under the lock and leaves the scheduling to requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * Accepts any id and returns true; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 so that hasPendingBindings turns false. There are no expressions to
     * evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
