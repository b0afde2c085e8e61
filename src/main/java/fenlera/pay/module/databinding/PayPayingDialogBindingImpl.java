/*
 * Concrete binding for pay_paying_dialog. mapBindings walks the inflated tree once and fills a
 * 21-slot array. The constructor casts each slot into the parent's fields, then tags the root and
 * requests a first rebind. The layout binds no variables or observable fields, so executeBindings
 * only clears the dirty flag. hasPendingBindings reports whether that has happened yet.
 */
package fenlera.pay.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public class PayPayingDialogBindingImpl extends PayPayingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array. Slot 0 is reserved for the
        // root, so the twenty ids take slots 1 to 20. Adding an id needs a new slot, a larger
        // count in the public constructor and a matching argument in the private one.
        sViewsWithIds.put(R.id.pay_ll_root, 1);
        sViewsWithIds.put(R.id.pay_rl_inquire, 2);
        sViewsWithIds.put(R.id.pay_ll_inquire_progress, 3);
        sViewsWithIds.put(R.id.pay_ll_inquire_text, 4);
        sViewsWithIds.put(R.id.pay_rl_status, 5);
        sViewsWithIds.put(R.id.pay_iv_yiwen, 6);
        sViewsWithIds.put(R.id.pay_ll_status_text, 7);
        sViewsWithIds.put(R.id.pay_ll_status_pay_cancel, 8);
        sViewsWithIds.put(R.id.pay_ll_status_paid_refresh, 9);
        sViewsWithIds.put(R.id.pay_ll_tips, 10);
        sViewsWithIds.put(R.id.pay_tv_kefu, 11);
        sViewsWithIds.put(R.id.pay_suss, 12);
        sViewsWithIds.put(R.id.pay_suss_iv_suss, 13);
        sViewsWithIds.put(R.id.pay_suss_tv_success, 14);
        sViewsWithIds.put(R.id.ll_pay_suss_tv_amount, 15);
        sViewsWithIds.put(R.id.pay_tv_tip, 16);
        sViewsWithIds.put(R.id.pay_suss_tv_amount, 17);
        sViewsWithIds.put(R.id.pay_suss_tv_station_describe, 18);
        sViewsWithIds.put(R.id.pay_fl_ad, 19);
        sViewsWithIds.put(R.id.pay_suss_btn_finish, 20);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public PayPayingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one. A smaller count leaves no room for the last mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PayPayingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // argument, llPaySussTvAmount, comes from slot 15 and the second, payFlAd, from slot 19,
        // as sViewsWithIds assigns those ids.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[15]
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[12]
            , (Button) bindings[20]
            , (ImageView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            );
        // Slot 0 is the layout's outer RelativeLayout, which is distinct from the LinearLayout
        // payLlRoot in slot 1.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested only after all fields and tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty. hasPendingBindings stays true until
                // executeBindings resets it to zero.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
