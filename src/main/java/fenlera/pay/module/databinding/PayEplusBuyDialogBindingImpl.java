/*
 * Concrete binding for pay_eplus_buy_dialog that maps nine view ids to slots 1 to 9, passes them
 * to PayEplusBuyDialogBinding and keeps the root in a field of its own. A single dirty flag drives
 * rebinding. The constructor's invalidateAll sets the flag to 1 and requests a pass,
 * executeBindings clears it, and hasPendingBindings reports it. The layout has no variables or
 * observed fields.
 */
package fenlera.pay.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.pay.module.R;
import fenlera.uikit.module.MultiTextView;

public class PayEplusBuyDialogBindingImpl extends PayEplusBuyDialogBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slot numbers here fix the indices the constructor casts; the root is slot 0 and has no entry.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.station_tv_eplus_title, 1);
    viewIdMap.put(R.id.station_tv_eplus_close, 2);
    viewIdMap.put(R.id.station_tv_eplus_line, 3);
    viewIdMap.put(R.id.station_tv_eplus_price, 4);
    viewIdMap.put(R.id.station_tv_eplus_describe, 5);
    viewIdMap.put(R.id.index_rl_ad, 6);
    viewIdMap.put(R.id.station_recycler_eplus, 7);
    viewIdMap.put(R.id.station_tv_expand, 8);
    viewIdMap.put(R.id.station_btn_e_plus_open, 9);
  }

  /**
   * Holds slot 0, the actual root; it is kept apart because the base class's rootLayout points at
   * slot 6.
   */
  private final RelativeLayout rootLayout4;

  /**
   * The initial value -1 counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public PayEplusBuyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }
  private PayEplusBuyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, eplusButton takes slot 9 (station_btn_e_plus_open) and eplusTitle takes slot 1
    // (station_tv_eplus_title), following the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[6]
        , (Button) bindings[9]
        , (RecyclerView) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (MultiTextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        );
    this.rootLayout4 = (RelativeLayout) bindings[0];
    // Clears the tag on the real root, not on the view the rootLayout field points to.
    this.rootLayout4.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind pass.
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
    // No variables exist, so the value is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 observed fields, no change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; resetting the flag makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
}
