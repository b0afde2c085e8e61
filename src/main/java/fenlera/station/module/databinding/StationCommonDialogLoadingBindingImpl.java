/*
 * Concrete binding for station_common_dialog_loading. mapBindings fills a two-slot array: the root
 * LinearLayout at 0 and the LoadingView at 1. Slot 1 goes to the parent constructor. With no
 * variables or observed fields, binding only toggles mDirtyFlags. invalidateAll sets the flag to 1
 * and requests a rebind, and executeBindings sets it back to 0.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.widgets.LoadingView;
import fenlera.station.module.R;

public class StationCommonDialogLoadingBindingImpl extends StationCommonDialogLoadingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starting at -1 keeps the binding marked dirty until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only staion_loadingView is mapped, to slot 1, so the array size passed to mapBindings is 2.
    sViewsWithIds.put(R.id.staion_loadingView, 1);
  }

  public StationCommonDialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StationCommonDialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadingView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root tag is reset to null, then setRootTag records this binding on the root view.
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
      // Stays true from construction or invalidateAll until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so the id and value are ignored and true is still returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields means no observable is watched, so this never asks for a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
