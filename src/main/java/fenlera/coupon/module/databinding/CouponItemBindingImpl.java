/*
 * Supplies the coupon_item binding by mapping its root into a thirteen-slot array and passing the
 * slots to the parent constructor. The id table places twelve child views in slots 1 to 12, with
 * slot 0 as the RoundConstraintLayout root. Because the layout binds no variables, the binding
 * keeps a single dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package fenlera.coupon.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;

public class CouponItemBindingImpl extends CouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not field order; view_line goes to slot 1 and becomes
        // lineView, the last constructor argument.
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.mtv_price, 2);
        sViewsWithIds.put(R.id.tv_full_reduction, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_data, 6);
        sViewsWithIds.put(R.id.tv_conditions, 7);
        sViewsWithIds.put(R.id.bt_use, 8);
        sViewsWithIds.put(R.id.group_details, 9);
        sViewsWithIds.put(R.id.details_data, 10);
        sViewsWithIds.put(R.id.details_rules, 11);
        sViewsWithIds.put(R.id.details_station_num, 12);
    }
    // views
    @NonNull
    private final fenlera.uikit.module.round.RoundConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are the twelve ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, so the slot indices jump. useButton comes
        // first, from slot 8 (bt_use), and detailsDataText second, from slot 10 (details_data).
        super(bindingComponent, root, 0
            , (fenlera.uikit.module.round.RoundTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (fenlera.uikit.module.MultiTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root itself, kept here so that its tag can be cleared.
        this.rootLayout = (fenlera.uikit.module.round.RoundConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Clearing the flag is all that happens here, as no views take bound values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
