/*
 * Concrete binding for index_item_content. A static id table assigns fourteen views to slots 1 to
 * 14. mapBindings fills a fifteen-slot array with the root ConstraintLayout in slot 0. The private
 * constructor casts each slot into its parent field. There are no variables or observed fields, so
 * the dirty flag only tracks whether a rebind was requested, and executeBindings clears it without
 * touching any view.
 */
package fenlera.index.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

public class IndexItemContentBindingImpl extends IndexItemContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index that the constructor below reads back. Changing one side
        // without the other puts the wrong view in a field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_iv_spike2, 1);
        sViewsWithIds.put(R.id.index_tv_price, 2);
        sViewsWithIds.put(R.id.index_tv_oil_price_tag, 3);
        sViewsWithIds.put(R.id.index_index_line, 4);
        sViewsWithIds.put(R.id.index_tv_station_name, 5);
        sViewsWithIds.put(R.id.index_tv_station_address, 6);
        sViewsWithIds.put(R.id.index_ll_ad, 7);
        sViewsWithIds.put(R.id.index_iv_coupon, 8);
        sViewsWithIds.put(R.id.index_activity_ad, 9);
        sViewsWithIds.put(R.id.index_ll_ad_coupon, 10);
        sViewsWithIds.put(R.id.index_tv_ad_coupon, 11);
        sViewsWithIds.put(R.id.index_tv_ad_coupon_text, 12);
        sViewsWithIds.put(R.id.index_ll_navigation, 13);
        sViewsWithIds.put(R.id.index_index_iv_position, 14);
    }

    public IndexItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IndexItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the parent's alphabetical parameter order. For example, slot 9
        // holds the RecyclerView and is passed first, and slot 0, the root, is passed last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is slot 0, so this clears the tag on the binding root itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to 0x1 and schedules the first rebind.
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
        // The layout declares no variables; any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable change is routed here.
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
