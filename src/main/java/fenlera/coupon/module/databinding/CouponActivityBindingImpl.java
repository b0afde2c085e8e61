/*
 * Supplies the coupon_activity binding by locating its views once and passing them to the parent
 * constructor. mapBindings fills a seven-slot array from the root: slot 0 is the root, slots 2 to
 * 6 come from the id table, and slot 1 has no id entry. With no variables to bind, the dirty-flag
 * methods just move one bit. invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package fenlera.coupon.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;

public class CouponActivityBindingImpl extends CouponActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to its slot; tv_coupon_exchange, for example, goes to slot 6, which
        // becomes exchangeButton.
        sViewsWithIds.put(R.id.me_tabLayout, 2);
        sViewsWithIds.put(R.id.tv_use_directions, 3);
        sViewsWithIds.put(R.id.me_viewPager, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.tv_coupon_exchange, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding reads as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CouponActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (fenlera.uikit.module.ESmartTabLayout) bindings[2]
            , (fenlera.uikit.module.MultiViewPager) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (fenlera.uikit.module.round.RoundTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 has no id entry, so mapBindings found linearLayout by its tag. That tag and the
        // root's are cleared once the views are held in fields.
        this.linearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
