/*
 * Concrete binding for pay_activity that finds its views by id, hands them to PayActivityBinding
 * and tracks rebinding with one dirty flag. The layout has no variables or observed fields, so
 * setVariable and onFieldChange change nothing. The flag runs through a fixed cycle: the
 * constructor calls invalidateAll, which sets the flag to 1 and requests a rebind; executeBindings
 * resets it to 0; and hasPendingBindings reports whether it is nonzero.
 */
package fenlera.pay.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.pay.module.R;

public class PayActivityBindingImpl extends PayActivityBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root RelativeLayout, and slot 1,
   * which becomes payBottomLayout, has no id entry here.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.pay_tv, 2);
    viewIdMap.put(R.id.pay_settle_amount, 3);
    viewIdMap.put(R.id.pay_ll_up_down, 4);
    viewIdMap.put(R.id.pay_settle_describe, 5);
    viewIdMap.put(R.id.pay_icon_up_down, 6);
    viewIdMap.put(R.id.pay_ll_coupon, 7);
    viewIdMap.put(R.id.pay_fl_coupon, 8);
    viewIdMap.put(R.id.pay_recycler_way, 9);
    viewIdMap.put(R.id.pay_confirm, 10);
  }

  private final RelativeLayout mboundView0;

  /**
   * The initial value -1 has every bit set, so the binding counts as pending even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public PayActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: slots 0 and 1 plus the nine mapped slots 2 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }
  private PayActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[10]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tags on the root and on slot 1 after mapping, leaving neither view with a tag.
    this.mboundView0.setTag(null);
    this.payBottomLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind pass as soon as the binding exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written and read under the binding's own lock, which hasPendingBindings and
        // executeBindings also take.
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
    // No variables exist for this layout, so the value is dropped and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to push into the views; clearing the flag is the whole pass and makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
