/*
 * Concrete binding for one coupon item: it locates six views and keeps a single dirty bit, with no
 * variables, observables or expressions. mapBindings fills a six-entry array, with slot 0 as the
 * root and slots 1 to 5 as the views listed in sViewsWithIds, and the private constructor passes
 * them to the superclass.
 */
package fenlera.station.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailCouponItemBindingImpl extends StationDetailCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // station_tv_marked_pricet (slot 1) feeds tvMarkedPriceLabel, and station_tv_marked_price
        // (slot 2) feeds tvMarkedPrice. Slot 4 is the only ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_tv_marked_pricet, 1);
        sViewsWithIds.put(R.id.station_tv_marked_price, 2);
        sViewsWithIds.put(R.id.station_tv_coupon_price, 3);
        sViewsWithIds.put(R.id.station_iv_is_coupon, 4);
        sViewsWithIds.put(R.id.station_tv_is_coupon, 5);
    }

    public StationDetailCouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StationDetailCouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is exposed as the public rootLayout, so its tag is cleared through that field
        // instead of a private view field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One bit (1) means a full rebind. Because executeBindings only zeroes it, a rebind here
     * changes no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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

    /**
     * With zero local fields, no observable can report a change, so the result is false.
     */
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
