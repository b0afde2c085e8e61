/*
 * Concrete binding for order_plus_dialog_pay. The constructor uses mapBindings to fill a nine-slot
 * view array, placing each view by the index sViewsWithIds gives its id. Slots 1 to 8 go to the
 * superclass fields, and slot 0, the root FrameLayout, is kept here. No variables or observable
 * fields are declared, so executeBindings only clears mDirtyFlags. invalidateAll sets that flag
 * and schedules a rebind, and hasPendingBindings reports true until executeBindings clears it.
 */
package fenlera.order.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;

public class OrderPlusDialogPayBindingImpl extends OrderPlusDialogPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.dialog_view, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.otv_price, 3);
    sViewsWithIds.put(R.id.tv_oil_info, 4);
    sViewsWithIds.put(R.id.line_horizontal, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.line_vertical, 7);
    sViewsWithIds.put(R.id.tv_confirm, 8);
  }

  public OrderPlusDialogPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array size: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private OrderPlusDialogPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indexes must match the static block. For example, tv_title was put at 2, so bindings[2]
    // becomes the last argument, tvTitle.
    super(bindingComponent, root, 0, (fenlera.uikit.module.round.RoundConstraintLayout) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (fenlera.uikit.module.MultiTextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tag from the root before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // Any nonzero bit counts as pending; after construction the value is 1 until executeBindings
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and the value are ignored.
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
      // There is nothing to write into the views, so only the dirty flag is reset.
      mDirtyFlags = 0;
    }
  }
}
