/*
 * Concrete binding for station_detail_eplus_confirm_dialog. mapBindings gathers the four ID'd
 * views and the RelativeLayout root into a five-slot array. The views go to the parent in its
 * field order, and the root is kept privately. No variables or observables are bound, so the dirty
 * flag only marks whether the first executeBindings pass is still pending.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailEplusConfirmDialogBindingImpl extends StationDetailEplusConfirmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers fix the array positions. The btnEPlusAgain view (slot 3) and the
        // btnEPlusOpen view (slot 4) go to the parent first, before eplusPriceText (slot 1) and
        // eplusText (slot 2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_eplus_price_text, 1);
        sViewsWithIds.put(R.id.station_eplus_text, 2);
        sViewsWithIds.put(R.id.station_btn_e_plus_again, 3);
        sViewsWithIds.put(R.id.station_btn_e_plus_open, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public StationDetailEplusConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StationDetailEplusConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout's root. Its tag is cleared so that setRootTag can record this
        // binding on it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, so hasPendingBindings
                // reports true until executeBindings resets the flag to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
