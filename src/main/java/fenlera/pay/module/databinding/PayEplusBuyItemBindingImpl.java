/*
 * Concrete binding for pay_eplus_buy_item that maps three view ids plus the root into four slots
 * and passes them to PayEplusBuyItemBinding. A dirty flag tracks rebinding: invalidateAll sets it
 * to 1 and requests a pass, executeBindings clears it, and hasPendingBindings reads it. No
 * variables or fields are observed.
 */
package fenlera.pay.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public class PayEplusBuyItemBindingImpl extends PayEplusBuyItemBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 0 is the root, so these ids fill slots 1 to 3.
    viewIdMap.put(R.id.station_iv_eplus_icon, 1);
    viewIdMap.put(R.id.station_tv_eplus_title, 2);
    viewIdMap.put(R.id.station_iv_eplus_check, 3);
  }

  /**
   * The initial value -1 reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public PayEplusBuyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private PayEplusBuyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // rootLayout is slot 0, the root itself, so no separate root field is kept and its tag is
    // cleared through this field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind pass right after construction.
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
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is touched.
      mDirtyFlags = 0;
    }
  }
}
