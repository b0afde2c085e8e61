/*
 * Wires the order detail screen's inflated view tree to typed fields. A static table gives each
 * view with an id a slot, mapBindings fills a 63-slot array from the root, and the private
 * constructor hands those slots to the base class in the base class's parameter order. Slot 0
 * holds the root ConstraintLayout and slot 1 the LinearLayout; neither has a table entry, so
 * mapBindings reaches them through their binding tags. The layout declares no variables, so the
 * dirty flag only tracks whether one rebind pass is still owed: invalidateAll raises it,
 * requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package fenlera.order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenlera.order.module.R;

public class OrderActivityDetailBindingImpl extends OrderActivityDetailBinding {

    /**
     * Stays null because the layout has no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 2 to 62 with no
     * gaps, so together with slots 0 and 1 they fill exactly the 63 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view takes three matching edits: a new slot here, a larger count in the public
        // constructor, and a cast argument in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.scroll_view lands in slot 2, and the private constructor passes it to
        // super as a ScrollView.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.order_cl_after_sales_progress, 3);
        sViewsWithIds.put(R.id.order_view_line, 4);
        sViewsWithIds.put(R.id.order_iv_icon, 5);
        sViewsWithIds.put(R.id.order_tv_status, 6);
        sViewsWithIds.put(R.id.order_pay_countdown_4, 7);
        sViewsWithIds.put(R.id.order_pay_countdown_3, 8);
        sViewsWithIds.put(R.id.order_pay_countdown_colon, 9);
        sViewsWithIds.put(R.id.order_pay_countdown_2, 10);
        sViewsWithIds.put(R.id.order_pay_countdown_1, 11);
        sViewsWithIds.put(R.id.order_cancel, 12);
        sViewsWithIds.put(R.id.order_tv_name, 13);
        sViewsWithIds.put(R.id.order_etv_price, 14);
        sViewsWithIds.put(R.id.order_tv_product, 15);
        sViewsWithIds.put(R.id.order_tv_discounts, 16);
        sViewsWithIds.put(R.id.order_eb_contact_customer_service, 17);
        sViewsWithIds.put(R.id.order_eb_apply_refund, 18);
        sViewsWithIds.put(R.id.order_group_countdown, 19);
        sViewsWithIds.put(R.id.order_cl_after_sales, 20);
        sViewsWithIds.put(R.id.order_after_sales, 21);
        sViewsWithIds.put(R.id.order_iv_arrow_right, 22);
        sViewsWithIds.put(R.id.order_tv_after_sales, 23);
        sViewsWithIds.put(R.id.order_cl_detail, 24);
        sViewsWithIds.put(R.id.order_detail, 25);
        sViewsWithIds.put(R.id.order_service_providers, 26);
        sViewsWithIds.put(R.id.order_detail_tv_oil, 27);
        sViewsWithIds.put(R.id.order_detail_oil_num, 28);
        sViewsWithIds.put(R.id.order_detail_tv_oil_num, 29);
        sViewsWithIds.put(R.id.order_detail_machine_show_amount, 30);
        sViewsWithIds.put(R.id.order_detail_tv_machine_show_amount, 31);
        sViewsWithIds.put(R.id.order_refund_num, 32);
        sViewsWithIds.put(R.id.order_detail_tv_discounts, 33);
        sViewsWithIds.put(R.id.order_detail_straight_down_discounts, 34);
        sViewsWithIds.put(R.id.order_detail_tv_straight_down_discounts, 35);
        sViewsWithIds.put(R.id.order_detail_coupons, 36);
        sViewsWithIds.put(R.id.order_detail_tv_coupons, 37);
        sViewsWithIds.put(R.id.order_detail_full_reduction, 38);
        sViewsWithIds.put(R.id.order_detail_tv_full_reduction, 39);
        sViewsWithIds.put(R.id.order_detail_service_fee, 40);
        sViewsWithIds.put(R.id.order_detail_tv_service_fee, 41);
        sViewsWithIds.put(R.id.order_detail_pay_amount, 42);
        sViewsWithIds.put(R.id.order_detail_etv_pay_amount, 43);
        sViewsWithIds.put(R.id.order_detail_view_line, 44);
        sViewsWithIds.put(R.id.order_detail_type, 45);
        sViewsWithIds.put(R.id.order_detail_tv_type, 46);
        sViewsWithIds.put(R.id.order_detail_num, 47);
        sViewsWithIds.put(R.id.order_detail_etv_num, 48);
        sViewsWithIds.put(R.id.order_detail_pay_way, 49);
        sViewsWithIds.put(R.id.order_detail_tv_pay_way, 50);
        sViewsWithIds.put(R.id.order_detail_serial_num, 51);
        sViewsWithIds.put(R.id.order_detail_tv_serial_num, 52);
        sViewsWithIds.put(R.id.order_detail_data, 53);
        sViewsWithIds.put(R.id.order_detail_tv_data, 54);
        sViewsWithIds.put(R.id.order_detail_tv_more, 55);
        sViewsWithIds.put(R.id.order_detail_iv_more, 56);
        sViewsWithIds.put(R.id.order_detail_group_open, 57);
        sViewsWithIds.put(R.id.order_detail_group_close, 58);
        // cl_bottom in slot 59 is passed as the very first argument to super, which shows that the
        // arguments follow the base parameter order rather than slot order.
        sViewsWithIds.put(R.id.cl_bottom, 59);
        sViewsWithIds.put(R.id.tv_pay, 60);
        sViewsWithIds.put(R.id.tv_cancel_order, 61);
        sViewsWithIds.put(R.id.tv_one_more_order, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    /**
     * Used with an already inflated root: mapBindings walks the tree once and returns the slot
     * array, which the private constructor then unpacks. The count 63 is the array length and must
     * cover the highest slot, 62.
     */
    public OrderActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the class the layout declares for that slot, or a ClassCastException is
     * thrown as the binding is built. The leading 0 is the local field count, so no observable
     * fields exist, which matches onFieldChange never reacting.
     */
    private OrderActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[20]
            , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[3]
            , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[53]
            , (fenlera.uikit.module.MultiTextView) bindings[48]
            , (fenlera.uikit.module.MultiTextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.Group) bindings[58]
            , (androidx.constraintlayout.widget.Group) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (fenlera.uikit.module.MultiTextView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[54]
            , (fenlera.uikit.module.MultiTextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (fenlera.uikit.module.MultiTextView) bindings[31]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[27]
            , (fenlera.uikit.module.MultiTextView) bindings[29]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (fenlera.uikit.module.MultiTextView) bindings[41]
            , (fenlera.uikit.module.MultiTextView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.view.View) bindings[44]
            , (fenlera.uikit.module.round.RoundTextView) bindings[18]
            , (fenlera.uikit.module.round.RoundTextView) bindings[17]
            , (fenlera.uikit.module.MultiTextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (fenlera.uikit.module.round.RoundTextView) bindings[11]
            , (fenlera.uikit.module.round.RoundTextView) bindings[10]
            , (fenlera.uikit.module.round.RoundTextView) bindings[8]
            , (fenlera.uikit.module.round.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (fenlera.uikit.module.MultiTextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (fenlera.uikit.module.round.RoundTextView) bindings[61]
            , (fenlera.uikit.module.round.RoundTextView) bindings[62]
            , (fenlera.uikit.module.round.RoundTextView) bindings[60]
            );
        // mapBindings found this view by its tag, so once the view is held in its field, that tag
        // is cleared.
        this.linearLayout.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Stores this binding as the root's tag, which is how a later lookup from the same root
        // view finds it.
        setRootTag(root);
        // Runs after every field is assigned. It replaces the all-ones initial flag with 0x1 and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 while holding the lock, then calls requestRebind after the
     * lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because any nonzero value counts
     * as pending, whether the initial all-ones or the 0x1 from invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * Reports true for every id without storing the value; this class has no variable fields to
     * hold one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, nothing is registered for observation, so there is never a
     * change to report and no rebind is requested from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. No view receives a value, so a rebind costs nothing beyond
     * taking the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
