/*
 * Reads the confirm button and the RecyclerView out of an inflated station_coupon_fragment tree
 * into the parent's fields, and keeps a dirty flag for the binding cycle. mapBindings fills a
 * three-slot array with the root at index 0, and sViewsWithIds fixes where the other two views
 * land. Nothing is observed and no value is bound, so each bind pass just clears the flag.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.station.module.R;
import fenlera.uikit.module.round.RoundTextView;

public class StationCouponFragmentBindingImpl extends StationCouponFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RecyclerView takes slot 1 and the confirm button slot 2. With the root at 0, the array
    // size passed to mapBindings is 3.
    sViewsWithIds.put(R.id.station_recycler_coupon_fragment, 1);
    sViewsWithIds.put(R.id.bt_confirm, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Set to -1L so every bit counts as dirty until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public StationCouponFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StationCouponFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order, so bindings[2] comes first as
    // btConfirm and bindings[1] becomes recyclerCouponFragment.
    super(bindingComponent, root, 0
        , (RoundTextView) bindings[2]
        , (RecyclerView) bindings[1]
);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then records this binding on the root so
    // bind calls can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Lock held because requestRebind may run executeBindings later, which writes the same
      // field.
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
    // No variable field exists, so any id is accepted with nothing stored.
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
      // With nothing to push into views, a bind pass only zeroes the flags, ending the pending
      // state.
      mDirtyFlags = 0;
    }
  }
}
