/*
 * Binds the station detail screen's view tree to typed fields and ties three included sub-layouts
 * to it. The static tables tell mapBindings where each view goes in a 48-slot array: slots 0 to 2
 * are tagged containers, 3 to 5 are the included bindings, and 6 to 47 are views found by id. The
 * private constructor hands those slots to the superclass. The only state is one dirty-flag word
 * guarded by synchronized(this): invalidateAll and the onChange handlers set bits,
 * hasPendingBindings reads them, and executeBindings clears them before running each included
 * binding.
 */
package fenlera.station.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

import fenlera.station.module.BR;

public class StationDetailBindingImpl extends StationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 48 is the slot count and must equal the size passed to mapBindings in the public
        // constructor. Each setIncludes call names a container slot (0, 1 or 2) and the slot that
        // receives the include inside it; for example, station_detail_confirm inside slot 0 is
        // stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"station_detail_confirm"},
            new int[] {5},
            new int[] {R.layout.station_detail_confirm});
        sIncludes.setIncludes(1, 
            new String[] {"station_detail_oil_number"},
            new int[] {3},
            new int[] {R.layout.station_detail_oil_number});
        sIncludes.setIncludes(2, 
            new String[] {"station_detail_eplus"},
            new int[] {4},
            new int[] {R.layout.station_detail_eplus});
        // Maps each view id to its slot, and the private constructor reads the view back by the
        // same index. Slot 30 (R.id.line), for example, reaches the superclass as the first view
        // argument, so changing a number here means changing the matching bindings[...] cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_coordinator_layout, 6);
        sViewsWithIds.put(R.id.station_center_appbar_layout, 7);
        sViewsWithIds.put(R.id.station_collapsing_toobar, 8);
        sViewsWithIds.put(R.id.station_iv_stretch, 9);
        sViewsWithIds.put(R.id.station_move1, 10);
        sViewsWithIds.put(R.id.station_ns, 11);
        sViewsWithIds.put(R.id.station_content_view, 12);
        sViewsWithIds.put(R.id.station_content, 13);
        sViewsWithIds.put(R.id.station_tv_detail_name, 14);
        sViewsWithIds.put(R.id.station_rl_navigation, 15);
        sViewsWithIds.put(R.id.station_ic_detail_position, 16);
        sViewsWithIds.put(R.id.station_tv_detail_distance, 17);
        sViewsWithIds.put(R.id.station_tv_detail_address, 18);
        sViewsWithIds.put(R.id.station_tv_detail_price, 19);
        sViewsWithIds.put(R.id.station_tv_detail_double_price, 20);
        sViewsWithIds.put(R.id.station_collect, 21);
        sViewsWithIds.put(R.id.station_iv_detail_like, 22);
        sViewsWithIds.put(R.id.station_tv_detail_mark, 23);
        sViewsWithIds.put(R.id.station_ll_xy, 24);
        sViewsWithIds.put(R.id.station_tv_xy, 25);
        sViewsWithIds.put(R.id.station_ll_ad, 26);
        sViewsWithIds.put(R.id.station_recycler_ad, 27);
        sViewsWithIds.put(R.id.station_iv_down1, 28);
        sViewsWithIds.put(R.id.station_cl_announc, 29);
        sViewsWithIds.put(R.id.line, 30);
        sViewsWithIds.put(R.id.station_ll_hint_click, 31);
        sViewsWithIds.put(R.id.station_ll_hint, 32);
        sViewsWithIds.put(R.id.station_iv_hint, 33);
        sViewsWithIds.put(R.id.station_notice_banner, 34);
        sViewsWithIds.put(R.id.station_iv_down2, 35);
        sViewsWithIds.put(R.id.station_ad_coupon, 36);
        sViewsWithIds.put(R.id.station_recycler_ad_coupon, 37);
        sViewsWithIds.put(R.id.station_ad_coupon_btn, 38);
        sViewsWithIds.put(R.id.station_fl_ad, 39);
        sViewsWithIds.put(R.id.station_key_board, 40);
        sViewsWithIds.put(R.id.station_rl_suspended, 41);
        sViewsWithIds.put(R.id.station_rl_left, 42);
        sViewsWithIds.put(R.id.station_left_icon, 43);
        sViewsWithIds.put(R.id.station_rl_share, 44);
        sViewsWithIds.put(R.id.station_iv_share, 45);
        sViewsWithIds.put(R.id.station_suspended_name2, 46);
        sViewsWithIds.put(R.id.station_iv_loading, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Per sIncludes, the containers at slots 1 and 2 hold the oil-number and eplus includes, while
     * the root at slot 0 holds the confirm include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public StationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once, filling a 48-entry Object array from the layout tags, sIncludes and
        // sViewsWithIds, then delegates so that every field can stay final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private StationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count: one observable slot for each included binding, numbered 0 to
        // 2 as dispatched in onFieldChange. The casts must agree with the view types in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.Button) bindings[38]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (fenlera.station.module.databinding.StationDetailConfirmBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (fenlera.station.module.widget.CustomCoordinatorLayout) bindings[6]
            , (fenlera.station.module.databinding.StationDetailEplusBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (fenlera.common.module.widgets.ScaleImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[9]
            , (fenlera.station.module.widget.StationKeyboardView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (com.youth.banner.Banner) bindings[34]
            , (fenlera.station.module.widget.DisInterceptNestedScrollView) bindings[11]
            , (fenlera.station.module.databinding.StationDetailOilNumberBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            );
        // Drops the tag that marked this view for mapBindings, which has already read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links each included binding to this one, so their rebind requests are routed through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.confirmInclude);
        setContainedBinding(this.stationEplus);
        setContainedBinding(this.stationOilNumber);
        // Records this binding on root so later lookups on that view find it; invalidateAll then
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 3 (0x8), the full-rebind bit. The field starts at all ones, so before this
     * first call every bit reads dirty. The children are invalidated after the flag is written,
     * and then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        stationOilNumber.invalidateAll();
        stationEplus.invalidateAll();
        confirmInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any included one has work queued. Its own flags are checked
     * first under the lock; the children are asked outside it, in oil number, eplus, confirm
     * order, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stationOilNumber.hasPendingBindings()) {
            return true;
        }
        if (stationEplus.hasPendingBindings()) {
            return true;
        }
        if (confirmInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * After the superclass takes the owner, it is forwarded to all three included bindings so they
     * observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stationOilNumber.setLifecycleOwner(lifecycleOwner);
        stationEplus.setLifecycleOwner(lifecycleOwner);
        confirmInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the included binding: 0 is confirm, 1 is oil number and 2 is eplus,
     * matching the flag mapping below. Any other id returns false, meaning no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCenterBuyView((fenlera.station.module.databinding.StationDetailConfirmBinding) object, fieldId);
            case 1 :
                return onChangeSelectNumView((fenlera.station.module.databinding.StationDetailOilNumberBinding) object, fieldId);
            case 2 :
                return onChangeEplusView((fenlera.station.module.databinding.StationDetailEplusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all, that is, when the whole included binding
     * changed; any other fieldId returns false and leaves the flags alone. Example: with flags at
     * 0, this call with BR._all leaves 0x1, and hasPendingBindings turns true.
     */
    private boolean onChangeCenterBuyView(fenlera.station.module.databinding.StationDetailConfirmBinding CenterBuyView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the confirm handler, but for bit 0x2; flags 0x1 become 0x3.
     */
    private boolean onChangeSelectNumView(fenlera.station.module.databinding.StationDetailOilNumberBinding SelectNumView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for bit 0x4; flags 0x3 become 0x7.
     */
    private boolean onChangeEplusView(fenlera.station.module.databinding.StationDetailEplusBinding EplusView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are zeroed under the lock before the children run, so a change that arrives during the
     * pass sets its bit again and leaves a rebind pending instead of being wiped. No expressions
     * are evaluated here; the pass only runs each included binding in oil number, eplus, confirm
     * order.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(stationOilNumber);
        executeBindingsOn(stationEplus);
        executeBindingsOn(confirmInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmInclude
        flag 1 (0x2L): stationOilNumber
        flag 2 (0x4L): stationEplus
        flag 3 (0x8L): null
    flag mapping end*/
}
