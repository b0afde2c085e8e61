/*
 * Concrete binding for the oil dialog. mapBindings collects closeIcon, smartTabLayout and pager by
 * ID into a four-slot array, with the RelativeLayout root in slot 0, and the constructor hands
 * these to the parent. Nothing is bound, so the dirty flag only records whether the first
 * executeBindings pass has run.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailOilDialogBindingImpl extends StationDetailOilDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // smartTabLayout takes slot 2 and pager takes slot 3. The parent wants pager before
        // smartTabLayout, which is why bindings[3] is passed second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_iv_close, 1);
        sViewsWithIds.put(R.id.station_smartTabLayout, 2);
        sViewsWithIds.put(R.id.station_pager, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public StationDetailOilDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StationDetailOilDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (fenlera.uikit.module.MultiViewPager) bindings[3]
            , (fenlera.uikit.module.ESmartTabLayout) bindings[2]
            );
        // The root is kept privately, and its tag is cleared so that setRootTag can record this
        // binding on it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to one bit so that hasPendingBindings reports
                // true until the scheduled pass runs.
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
        // There are no expressions to evaluate, so clearing the flag is all it takes for
        // hasPendingBindings to return false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
