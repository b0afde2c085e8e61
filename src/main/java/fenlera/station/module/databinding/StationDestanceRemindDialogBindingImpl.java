/*
 * Pulls the four TextViews out of an inflated station_destance_remind_dialog tree into the
 * parent's fields and keeps a dirty flag. mapBindings fills a five-slot array, with the root at
 * index 0 and each id placed as sViewsWithIds sets. The constructor picks slots out of order to
 * match the parent's parameters. No variables or observed fields exist, so the bind cycle only
 * sets and clears the flag.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenlera.station.module.R;

public class StationDestanceRemindDialogBindingImpl extends StationDestanceRemindDialogBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Four ids use indices 1 to 4. Adding the root at 0 gives the size 5 passed to mapBindings.
    sViewsWithIds.put(R.id.station_tv_name, 1);
    sViewsWithIds.put(R.id.station_msg, 2);
    sViewsWithIds.put(R.id.station_tv_i_see, 3);
    sViewsWithIds.put(R.id.station_tv_refresh, 4);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * -1L sets every bit, so a bind reads as pending until the constructor's invalidateAll narrows
   * it.
   */
  private long mDirtyFlags = -1L;

  public StationDestanceRemindDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StationDestanceRemindDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds: stationMsg is bindings[2], stationTvISee bindings[3],
    // stationTvName bindings[1] and stationTvRefresh bindings[4].
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the root's tag after mapping. setRootTag then keeps this binding on the root for
    // later bind lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Guarded by the instance lock since requestRebind may run executeBindings on another frame.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means invalidateAll ran after the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable field exists, so true is returned for any id with nothing kept.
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
      // Nothing is bound into the TextViews; the pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
}
