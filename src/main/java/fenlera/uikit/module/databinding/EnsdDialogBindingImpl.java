/*
 * Concrete binding for ensd_dialog. mapBindings walks the view tree into an 8-slot array, with
 * slot 0 as the root and slots 1 to 7 as the views listed in viewIdMap. The private constructor
 * casts these slots into the base class fields. Nothing is bound from data, so executeBindings
 * only clears the dirty flag.
 */
package fenlera.uikit.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenlera.uikit.module.R;

/**
 * Dialog框 EnsdDialog
 * 对应的layout   ensd_dialog.xml
 * **/
public class EnsdDialogBindingImpl extends EnsdDialogBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot. For example, R.id.tv_confirm goes to slot 6, which the
   * constructor casts to TextView for tvConfirm.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_content, 2);
    viewIdMap.put(R.id.line_horizontal, 3);
    viewIdMap.put(R.id.tv_cancel, 4);
    viewIdMap.put(R.id.line_vertical, 5);
    viewIdMap.put(R.id.tv_confirm, 6);
    viewIdMap.put(R.id.group_cancel, 7);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public EnsdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must stay one more than the highest slot in viewIdMap, or slot 7 would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }
  private EnsdDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (fenlera.uikit.module.round.RoundConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // This clears the layout tag that the mapper checked. setRootTag then stores this binding on
    // the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is guarded by this object's lock, shared with hasPendingBindings and
        // executeBindings; requestRebind runs after the lock is released.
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
