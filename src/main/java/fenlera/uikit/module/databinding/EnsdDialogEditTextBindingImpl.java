/*
 * Concrete binding for ensd_dialog_edit_text. mapBindings fills a 5-slot array, with slot 0 as the
 * root and slots 1 to 4 as the views in viewIdMap. The private constructor casts these slots into
 * the base fields. Because no data is bound, executeBindings only clears the dirty flag.
 */
package fenlera.uikit.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenlera.uikit.module.R;

/**
 * 输入框Dialog
 *
 * 对应的layout   ensd_dialog_edit_text
 * **/
public class EnsdDialogEditTextBindingImpl extends EnsdDialogEditTextBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * For example, R.id.bt_confirm goes to slot 4, which the constructor casts to RoundTextView for
   * btConfirm.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.iv_close, 2);
    viewIdMap.put(R.id.et_content, 3);
    viewIdMap.put(R.id.bt_confirm, 4);
  }

  /**
   * Starts with all bits set, so a binding counts as pending from creation until its first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public EnsdDialogEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 must stay one more than the highest slot in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }
  private EnsdDialogEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fenlera.uikit.module.round.RoundTextView) bindings[4]
        , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // This drops the layout tag that the mapper checked and lets setRootTag store this binding on
    // the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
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
      this.dirtyFlags = 0;
    }
  }

}
