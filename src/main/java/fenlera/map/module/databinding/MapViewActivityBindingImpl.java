/*
 * Concrete binding for the map view layout: the constructor maps the inflated tree into seven
 * slots, hands six of them to the parent's named fields and keeps the root LinearLayout itself. No
 * variables or observed fields exist, so the rest is dirty flag bookkeeping around requestRebind.
 */
package fenlera.map.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.map.module.R;

public class MapViewActivityBindingImpl extends MapViewActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to slot: slots 1 to 6 hold these views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_ll, 1);
        sViewsWithIds.put(R.id.home_recycle, 2);
        sViewsWithIds.put(R.id.map_zoom_in, 3);
        sViewsWithIds.put(R.id.map_zoom_out, 4);
        sViewsWithIds.put(R.id.home_iv_current, 5);
        sViewsWithIds.put(R.id.map_edit, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MapViewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MapViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, so bindings[5] from home_iv_current becomes imageView and
        // bindings[1] from map_ll becomes linearLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[2]
            , (AppCompatEditText) bindings[6]
            , (LinearLayout) bindings[1]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has read it, then setRootTag ties the root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit so the scheduled rebind sees pending work.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
