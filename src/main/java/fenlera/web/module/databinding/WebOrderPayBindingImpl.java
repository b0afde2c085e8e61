/*
 * Concrete binding for the order pay layout, which has no variables and no observed fields. The
 * constructor maps the root and two id'd views, passes the progress bar and container up, and
 * marks the binding dirty. Later rebinds only reset the dirty flag and write nothing to the views.
 */
package fenlera.web.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.web.module.R;

public class WebOrderPayBindingImpl extends WebOrderPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // progress and webViewContainer take slots 1 and 2, with the root at slot 0, which gives
        // the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.webViewContainer, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set at first. The constructor's invalidateAll makes it 1, and executeBindings
     * returns it to 0.
     */
    private long mDirtyFlags = -1L;

    public WebOrderPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebOrderPayBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is cast to ProgressBar and slot 2 to LinearLayout. The layout must keep those ids
        // on those view types, or the casts throw.
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1], (android.widget.LinearLayout) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
