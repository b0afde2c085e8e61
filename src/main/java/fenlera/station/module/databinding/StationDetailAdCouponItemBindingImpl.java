/*
 * Maps an inflated station_detail_ad_coupon_item tree into the parent's two fields and runs an
 * empty bind cycle. mapBindings fills a two-slot array: the root at 0 and the marked-price
 * TextView at the index in sViewsWithIds. The root is stored as rootLayout, so no separate root
 * field is kept.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenlera.station.module.R;

public class StationDetailAdCouponItemBindingImpl extends StationDetailAdCouponItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The one id takes index 1 because 0 is kept for the root.
    sViewsWithIds.put(R.id.station_tv_marked_price, 1);
  }

  private long mDirtyFlags = -1L;

  public StationDetailAdCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One id plus the root gives the array size of 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private StationDetailAdCouponItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 (the root) becomes rootLayout and slot 1 becomes stationTvMarkedPrice.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Must run after super assigns rootLayout. It clears the root's tag, and setRootTag stores
    // this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locked because requestRebind may later run executeBindings, which writes the same field.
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
    // No variable is held, so every id returns true with nothing stored.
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
      // No value reaches the views; the pass only resets the flags to 0.
      mDirtyFlags = 0;
    }
  }
}
