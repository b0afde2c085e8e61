/*
 * Concrete binding for common_empty_loading: mapBindings gathers the root LinearLayout into slot 0
 * and the view with id loading_empty_view into slot 1, then the private constructor hands slot 1
 * to the parent as loadingEmptyView and keeps slot 0 as rootView. No variables or observed fields
 * are handled, so rebinding only clears a pending flag set by invalidateAll.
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
import fenlera.common.module.widgets.LoadingView;

public class CommonEmptyLoadingBindingImpl extends CommonEmptyLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so loading_empty_view is given slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_empty_view, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootView;

    public CommonEmptyLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers slots 0 and 1; any id mapped to a higher index needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonEmptyLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingView) bindings[1]
            );
        // The cast holds only while the layout's root is a LinearLayout.
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag from the layout is cleared before setRootTag puts this binding on the
        // view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Begins with a pending rebind, so hasPendingBindings reports true until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; the starting all-bits value and this 1 act
                // alike.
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
        // Every id is reported as handled while nothing is stored; no view here reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here, and it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
