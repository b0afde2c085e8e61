/*
 * Concrete binding for R.layout.me_push_dialog. mapBindings returns five slots: slot 0 is the root
 * RelativeLayout and slots 1 to 4 are the remaining views, which the constructor passes to the
 * parent's typed fields. With no variables or observed fields, binding work reduces to a dirty
 * flag.
 */
package fenlera.me.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public class MePushDialogBindingImpl extends MePushDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which array index each view lands in. The constructor's casts
        // rely on them, so changing one entry means changing the matching cast below.
        sViewsWithIds.put(R.id.me_tv_name, 1);
        sViewsWithIds.put(R.id.me_ll_push, 2);
        sViewsWithIds.put(R.id.me_tv_off, 3);
        sViewsWithIds.put(R.id.me_tv_on, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public MePushDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MePushDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // pushLayout is slot 2 and meTvName slot 1; they are swapped relative to the map because
        // the super constructor lists pushLayout first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (fenlera.uikit.module.MultiTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The plain tag is cleared after mapping, and setRootTag then stores this binding on root
        // under its own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Always false: super was told of zero local fields, so no observable is registered to
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
