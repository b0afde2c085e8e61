/*
 * Concrete binding for home_notify_dialog. The tree is mapped into three slots, with the
 * ConstraintLayout root at 0, the image at 1 and the button at 2, and the two views go up to the
 * parent constructor. With no variables and no observed fields, mDirtyFlags only says that a pass
 * is pending, and executeBindings clears it without touching any view.
 */
package fenlera.home.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;

public class HomeNotifyDialogBindingImpl extends HomeNotifyDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor; for example,
        // open_button maps to 2 and is cast from bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_iv, 1);
        sViewsWithIds.put(R.id.open_button, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public HomeNotifyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and two id-mapped views. The include table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeNotifyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root now that slot 0 has been read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that a first pass gets scheduled.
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
            // A nonzero value means a pass is still due; nothing else is consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is kept; the call reports true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
