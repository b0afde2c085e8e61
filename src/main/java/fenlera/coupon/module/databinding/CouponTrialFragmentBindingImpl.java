/*
 * Binds the coupon trial fragment layout to its views. The public constructor walks the inflated
 * tree once and fills a five-slot array with the root and four id-bearing views, then the private
 * constructor hands the typed views to the superclass. No variables or observable fields are
 * handled, so the rebind cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears one dirty bit.
 */
package fenlera.coupon.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenlera.coupon.module.R;

public class CouponTrialFragmentBindingImpl extends CouponTrialFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root, so the id-bearing views take slots 1 to 4,
        // which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_recycler_calculate_coupon, 1);
        sViewsWithIds.put(R.id.coupon_rl_total_discount, 2);
        sViewsWithIds.put(R.id.coupon_line, 3);
        sViewsWithIds.put(R.id.station_tv_total_discount, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;

    public CouponTrialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is searched only here; the private constructor just casts slots, so a
        // layout whose view types differ from these casts fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponTrialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping leaves the tag free, and setRootTag then
        // stores this binding on the root so it can be found again from the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, so this
        // call narrows it to 0x1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so hasPendingBindings
        // stays true until that pass clears the flags.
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
            // No variable is stored, yet every call returns true whatever the id.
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
