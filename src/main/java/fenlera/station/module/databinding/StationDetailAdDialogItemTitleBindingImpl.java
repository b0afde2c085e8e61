/*
 * Creates the title-row binding from an inflated tree: two slots are mapped, slot 1 is cast to the
 * title TextView and slot 0 is kept as the root. A single dirty flag records whether a rebind is
 * pending. Construction sets that flag and requests a rebind, and executeBindings only clears it
 * because no data drives these views.
 */
package fenlera.station.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailAdDialogItemTitleBindingImpl extends StationDetailAdDialogItemTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // One id maps to slot 1, so with the root in slot 0 the array size is 2.
        sViewsWithIds.put(R.id.station_ad_title, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StationDetailAdDialogItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[2] from the tree; a view of the wrong type in slot 1 fails
        // at the TextView cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StationDetailAdDialogItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is cast to RelativeLayout; a root of another type throws ClassCastException
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's inflation tag before setRootTag leaves this binding as the tag it
        // carries.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after leaving the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction or invalidateAll until executeBindings next runs.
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
            // Nothing is written to the views; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
