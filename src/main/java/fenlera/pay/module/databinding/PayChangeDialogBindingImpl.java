/*
 * Concrete binding for pay_change_dialog that resolves three view slots by id and keeps a single
 * dirty flag for rebind bookkeeping. It has no variables or observed fields. executeBindings
 * therefore only resets the flag that invalidateAll set from the constructor, and
 * hasPendingBindings reads that same flag.
 */
package fenlera.pay.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public class PayChangeDialogBindingImpl extends PayChangeDialogBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * home_token_text maps to slot 1 and home_determine to slot 2; slot 0 is the root
   * RelativeLayout.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.home_token_text, 1);
    viewIdMap.put(R.id.home_determine, 2);
  }

  private final RelativeLayout mboundView0;

  /**
   * The initial value -1 makes hasPendingBindings true even before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public PayChangeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private PayChangeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order with determineText first, so slot 2 is passed
    // before slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag once the slots are mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first bind pass.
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
    // Accepts any variable id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view is updated.
      mDirtyFlags = 0;
    }
  }
}
