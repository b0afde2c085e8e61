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

/**
 * No variables are declared, so binding work is limited to the dirty flag.
 */
public class WebPlusActivityBindingImpl extends WebPlusActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its bindings slot; slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.webViewContainer, 2);
        sViewsWithIds.put(R.id.webViewContainer2, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks the binding dirty until invalidateAll sets it to 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public WebPlusActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 4 is the root plus three id'd views; any slot index must stay below 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebPlusActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots must line up with the ids: 1 is the progress view, 2 and 3 the two containers.
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag once the binding has taken the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first rebind so hasPendingBindings reports true until it runs.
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
        // Every variable id is accepted and its value ignored.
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
            // Clearing the flag under the lock is the whole execution step.
            mDirtyFlags = 0;
        }
    }
}
