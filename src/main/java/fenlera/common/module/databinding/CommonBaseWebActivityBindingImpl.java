/*
 * Concrete binding for common_base_web_activity: the public constructor has mapBindings collect
 * the root and the view with id common_root into a two-slot array, and the private constructor
 * gives slot 1 to the parent as rootLayout and keeps slot 0 as rootView. No variables or observed
 * fields are handled, so the dirty-flag methods only track whether a rebind is pending and
 * executeBindings just clears that state.
 */
package fenlera.common.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.R;

public class CommonBaseWebActivityBindingImpl extends CommonBaseWebActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the array is left for the root, so the id below takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_root, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootView;

    public CommonBaseWebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must be one more than the highest index in sViewsWithIds; an id mapped to
        // index 2 would need a larger array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonBaseWebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.rootView = (LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout before setRootTag stores this binding on
        // it, so a later bind on the same view can return this instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending: the field starts as all bits set, this sets the
                // single bit 1, and hasPendingBindings treats both the same.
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
        // Reports any variable id as handled and stores nothing; no view in this layout takes a
        // variable value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, and it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
