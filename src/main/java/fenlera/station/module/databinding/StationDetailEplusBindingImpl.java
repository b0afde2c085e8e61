/*
 * Concrete binding for station_detail_eplus. It has mapBindings gather the layout's nine ID'd
 * views plus the root into an array, then hands them to the parent constructor in the parent's
 * field order. The layout binds no variables or observables, so the dirty-flag cycle only tracks
 * whether a binding pass is still due. invalidateAll sets the flag, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public class StationDetailEplusBindingImpl extends StationDetailEplusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to a fixed slot in the array that mapBindings fills, and slot 0 is the
        // root. Field names differ from the IDs: station_fl_plus lands in slot 1 and becomes
        // stationEplusBuy, and station_tv_vip_rule in slot 3 becomes stationEplusInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_fl_plus, 1);
        sViewsWithIds.put(R.id.station_eplus_icon, 2);
        sViewsWithIds.put(R.id.station_tv_vip_rule, 3);
        sViewsWithIds.put(R.id.station_line, 4);
        sViewsWithIds.put(R.id.station_eplus_text, 5);
        sViewsWithIds.put(R.id.station_ll_eplus_check, 6);
        sViewsWithIds.put(R.id.station_tv_eplus_price_m, 7);
        sViewsWithIds.put(R.id.station_tv_eplus_price, 8);
        sViewsWithIds.put(R.id.station_iv_eplus_check, 9);
    }

    public StationDetailEplusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StationDetailEplusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (fenlera.uikit.module.MultiTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's layout tag so that setRootTag can record this binding on the root
        // view, where later bind calls look for it.
        this.stationEplusRoot.setTag(null);
        setRootTag(root);
        // dirtyFlags already holds all ones from its initializer, which runs after super returns.
        // invalidateAll narrows it to one bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until executeBindings has run after the last invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, and executeBindings reads no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever marks this
        // binding dirty.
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
