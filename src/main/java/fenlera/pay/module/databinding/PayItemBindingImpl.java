/*
 * Concrete binding for pay_item that maps five view ids plus the root into six slots and passes
 * them to PayItemBinding. A dirty flag tracks rebinding: the constructor's invalidateAll sets it
 * to 1 and requests a pass, executeBindings clears it, and hasPendingBindings reads it. The layout
 * has no variables or observed fields, so binding changes no view content.
 */
package fenlera.pay.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public class PayItemBindingImpl extends PayItemBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the ids to slots 1 to 5; slot 0 is the root and has no entry.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.pay_iv_pay_icon, 1);
    viewIdMap.put(R.id.pay_tv_pay_title, 2);
    viewIdMap.put(R.id.pay_tag, 3);
    viewIdMap.put(R.id.pay_iv_extra_icon, 4);
    viewIdMap.put(R.id.pay_iv_pay_check, 5);
  }

  /**
   * The initial value -1 reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public PayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }
  private PayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order differs from slots. payIvExtraIcon is slot 4, checkIcon is slot 5, payIcon is slot 1,
    // rootLayout is slot 0, payTag is slot 3 and titleText is slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // rootLayout is the root itself (slot 0), so this clears the root's tag and no separate root
    // field is needed.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take.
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
    // Accepts any variable id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
