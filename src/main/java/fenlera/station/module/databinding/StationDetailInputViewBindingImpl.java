/*
 * Concrete binding for the station detail input view. mapBindings collects the num_0 to num_9,
 * num_point, delete_btn and confirm_btn views by ID into a fourteen-slot array, with the
 * LinearLayout root in slot 0. The constructor passes these to the parent in an order that differs
 * from the slot order. It then tags the root and schedules a binding pass, and that pass only
 * clears the dirty flag, since nothing is bound.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailInputViewBindingImpl extends StationDetailInputViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not match the digits for every key. num_1 to num_9 take slots 1 to 9,
        // but num_0 takes slot 10, num_point 11, delete_btn 12 and confirm_btn 13.
        sViewsWithIds.put(R.id.num_1, 1);
        sViewsWithIds.put(R.id.num_2, 2);
        sViewsWithIds.put(R.id.num_3, 3);
        sViewsWithIds.put(R.id.num_4, 4);
        sViewsWithIds.put(R.id.num_5, 5);
        sViewsWithIds.put(R.id.num_6, 6);
        sViewsWithIds.put(R.id.num_7, 7);
        sViewsWithIds.put(R.id.num_8, 8);
        sViewsWithIds.put(R.id.num_9, 9);
        sViewsWithIds.put(R.id.num_0, 10);
        sViewsWithIds.put(R.id.num_point, 11);
        sViewsWithIds.put(R.id.delete_btn, 12);
        sViewsWithIds.put(R.id.confirm_btn, 13);
    }

    public StationDetailInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StationDetailInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run: confirm_btn (slot 13), delete_btn (slot 12, a RelativeLayout), num_0
        // (slot 10), num_1 to num_9 (slots 1 to 9), num_point (slot 11), then the root (slot 0).
        // Reordering them hands the parent the wrong views or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout is not declared in this class, so it comes from the parent binding. Its tag
        // is cleared before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit over the all-ones initial value, and requestRebind then schedules
                // executeBindings to reset it.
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
