/*
 * Concrete binding for the confirm layout: it finds its four views and keeps a single dirty bit,
 * with nothing to evaluate. The static table places each view id in a slot of a five-entry array
 * filled by mapBindings. The private constructor passes slots 4, 3, 2 and 1 to the superclass in
 * its argument order, and slot 0 is the root ConstraintLayout. StationDetailBindingImpl holds an
 * instance as confirmInclude and runs it through executeBindingsOn.
 */
package fenlera.station.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailConfirmBindingImpl extends StationDetailConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[...] indexes in the private constructor. For
        // example, station_btn_go at slot 4 becomes confirmButton, the first constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_tv_confirm_price_text, 1);
        sViewsWithIds.put(R.id.station_tv_confirm_price, 2);
        sViewsWithIds.put(R.id.station_tv_confirm_discount, 3);
        sViewsWithIds.put(R.id.station_btn_go, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StationDetailConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StationDetailConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange below returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the lone full-rebind bit (1), replacing the all-ones starting value, then schedules a
     * pass. This runs from the constructor and also from StationDetailBindingImpl.invalidateAll.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag only, since no views take bound values.
     */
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
