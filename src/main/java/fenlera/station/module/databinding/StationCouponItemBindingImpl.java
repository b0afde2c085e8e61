/*
 * Maps an inflated station_coupon_item tree into the eight StationCouponItemBinding fields and
 * runs an empty bind cycle. mapBindings fills an eight-slot array: the root at index 0 and seven
 * views with ids at the indices in sViewsWithIds. The constructor casts each slot to its field.
 * The root is already stored as rootLayout, so no separate root field is kept here.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import fenlera.station.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;

public class StationCouponItemBindingImpl extends StationCouponItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Seven ids take indices 1 to 7. Adding the root at 0 gives the size 8 passed to mapBindings.
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.mtv_price, 2);
    sViewsWithIds.put(R.id.tv_full_reduction, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_data, 5);
    sViewsWithIds.put(R.id.coupon_status, 6);
    sViewsWithIds.put(R.id.coupon_iv_status, 7);
  }

  /**
   * Starts at -1L so every bit reads dirty until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public StationCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private StationCouponItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the parent constructor, not the slots. For example, coupon_iv_status at slot 7
    // comes first and the root at slot 0 comes last as rootLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (Guideline) bindings[1]
        , (MultiTextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (RoundConstraintLayout) bindings[0]
);
    // Must follow super, which is what assigns rootLayout. It clears the root's tag after mapping,
    // and setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written under the instance lock because requestRebind may run executeBindings on a later
      // frame.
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
    // No field holds a variable, so any id returns true with nothing stored.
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
      // No bound values reach the views; the pass only zeroes the flags so hasPendingBindings
      // reports false.
      mDirtyFlags = 0;
    }
  }
}
