/*
 * Concrete binding for filter_item_popups: mapBindings fills a six-slot array with the root at
 * slot 0 and five views found by id at slots 1 to 5, and the private constructor casts each slot
 * and passes them to the parent in its parameter order. Unlike the other concrete classes here, it
 * keeps no separate rootView field, because the root is itself one of the parent's public views.
 * No variables or observed fields are handled, so a rebind only clears the dirty flag.
 */
package fenlera.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.common.module.R;

public class FilterItemPopupsBindingImpl extends FilterItemPopupsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index must be unique and below the array size passed to mapBindings; the indices do
        // not follow the parent's field order, so the constructor's casts alone link each id to
        // its field.
        sViewsWithIds.put(R.id.me_filter, 1);
        sViewsWithIds.put(R.id.me_suspended_filter_recycle, 2);
        sViewsWithIds.put(R.id.me_suspended_filter_brand, 3);
        sViewsWithIds.put(R.id.pay_ll_status_pay_cancel, 4);
        sViewsWithIds.put(R.id.pay_ll_status_paid_refresh, 5);
    }

    public FilterItemPopupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterItemPopupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes meSuspendedFilter. Slot 3 becomes meSuspendedFilterBrand, slot 5
        // becomes payPaidRefreshButton, and slot 4 becomes payPayCancelButton.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (Button) bindings[5]
            , (Button) bindings[4]
            );
        // The root is reached through meSuspendedFilter, because slot 0 went to that field; its
        // tag is cleared before setRootTag stores this binding on it.
        this.meSuspendedFilter.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending; the initial all-bits value and this single bit behave the
                // same.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing; the layout takes no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
