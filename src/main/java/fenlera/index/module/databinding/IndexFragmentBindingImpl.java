/*
 * Concrete binding for index_fragment. The static tables give mapBindings 23 slots. Slot 0 is the
 * ConstraintLayout root, slot 1 is a RelativeLayout holding the included index_banner layout whose
 * binding lands in slot 2, and slots 3 to 22 are the id'd views. The constructor passes these to
 * the parent, registers the banner binding as local field 0 and invalidates both bindings.
 * Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the banner binding. One long of dirty bits records whether this binding or its child needs a
 * rebind.
 */
package fenlera.index.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

import fenlera.index.module.BR;

public class IndexFragmentBindingImpl extends IndexFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the length of the bindings array; only the entry for slot 1 is filled below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Reads as: the view in slot 1 includes layout index_banner, and that include's binding
        // goes into slot 2.
        sIncludes.setIncludes(1
            , new String[] {"index_banner"}
            , new int[] {2}
            , new int[] {R.layout.index_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_iv_stretch, 3);
        sViewsWithIds.put(R.id.index_refresh_layout, 4);
        sViewsWithIds.put(R.id.coordinator_layout, 5);
        sViewsWithIds.put(R.id.index_app_bar, 6);
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.index_ll_filter, 8);
        sViewsWithIds.put(R.id.index_top, 9);
        sViewsWithIds.put(R.id.filter_item_view, 10);
        sViewsWithIds.put(R.id.index_filter_line, 11);
        sViewsWithIds.put(R.id.index_rl_activity, 12);
        sViewsWithIds.put(R.id.index_activity_recycle, 13);
        sViewsWithIds.put(R.id.index_rl_stations, 14);
        sViewsWithIds.put(R.id.index_index_recycle, 15);
        sViewsWithIds.put(R.id.index_suspended_rl, 16);
        sViewsWithIds.put(R.id.index_iv_logo, 17);
        sViewsWithIds.put(R.id.index_iv_search, 18);
        sViewsWithIds.put(R.id.index_iv_message, 19);
        sViewsWithIds.put(R.id.index_iv_message_num, 20);
        sViewsWithIds.put(R.id.index_move_image, 21);
        sViewsWithIds.put(R.id.index_iv_loading, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public IndexFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 through 22, matching the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IndexFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 tracks the included banner binding.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (fenlera.common.module.widgets.filter.FilterItemView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (fenlera.index.module.databinding.IndexBannerBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (fenlera.common.module.widgets.ScaleImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (fenlera.uikit.module.widgets.MoveAdView) bindings[21]
            , (fenlera.uikit.module.ERefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            );
        // Hooks the child into local field 0, so its change notices arrive at onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.indexBanner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id entry; mapBindings found it through the include table.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation and bit 0 is left for banner changes. For
                // example, right after construction the word reads 0x2, and executeBindings drops
                // it to 0.
                mDirtyFlags = 0x2L;
        }
        // Marks the banner binding for a rebind as well, so both layouts refresh together.
        indexBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either level is dirty. For example, own flags 0 with the banner still pending
        // returns true.
        if (indexBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle as this one.
        indexBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeIndexBanner((fenlera.index.module.databinding.IndexBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndexBanner(fenlera.index.module.databinding.IndexBannerBinding IndexBanner
, int fieldId) {
        // Only a whole-object notice (BR._all) sets the banner bit; any specific field id returns
        // false and leaves the flags alone. Example: flags 0, banner signals _all, flags become
        // 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; this step runs whatever bindings the banner
        // has pending.
        executeBindingsOn(indexBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indexBanner
        flag 1 (0x2L): null
    flag mapping end*/
}
