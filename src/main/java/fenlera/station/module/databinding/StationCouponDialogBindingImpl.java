/*
 * Fills the StationCouponDialogBinding fields from an inflated tree and tracks whether a bind pass
 * is pending. mapBindings walks the root once into a three-slot array, using sViewsWithIds to put
 * each view that has an id at a fixed index. The constructor then casts those slots into the
 * parent's fields. There are no variables or observed fields, so the dirty-flag cycle only marks a
 * pass as needed and clears it again.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenlera.station.module.R;
import fenlera.uikit.module.MultiViewPager;

public class StationCouponDialogBindingImpl extends StationCouponDialogBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Index 0 is kept for the root, so the two ids take 1 and 2, and mapBindings is given an array
    // size of 3.
    sViewsWithIds.put(R.id.station_iv_close, 1);
    sViewsWithIds.put(R.id.coupon_pager, 2);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Starts with every bit set (-1L), so a pending bind shows before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public StationCouponDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StationCouponDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow sViewsWithIds: slot 2 (coupon_pager) goes to couponPager and slot 1
    // (station_iv_close) to stationIvClose. A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (MultiViewPager) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the root's tag once mapping is done. setRootTag then stores this binding on the root
    // so a later bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are changed under the instance lock because requestRebind may run executeBindings
    // on a later frame.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means invalidateAll ran after the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No field holds a variable, so nothing is stored and true is returned for any id.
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
      // No view receives a bound value, so a pass only zeroes the flags, and hasPendingBindings
      // then turns false.
      mDirtyFlags = 0;
    }
  }
}
