/*
 * Concrete binding for station_activity2. The public constructor walks the view tree once with
 * mapBindings and fills a three-slot array: root LinearLayout at 0, tab layout at 1, view pager at
 * 2. The two view slots go to the parent constructor. The layout has no variables or observed
 * fields, so a bind pass only resets mDirtyFlags: invalidateAll sets it, requestRebind schedules
 * executeBindings, and that call clears it.
 */
package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;
import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;

public class StationActivity2BindingImpl extends StationActivity2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding reads as dirty until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array: stationSmartTabLayout to 1 and
    // stationViewPager to 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stationSmartTabLayout, 1);
    sViewsWithIds.put(R.id.stationViewPager, 2);
  }

  public StationActivity2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private StationActivity2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ESmartTabLayout) bindings[1]
        , (MultiViewPager) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag marks root as belonging to this binding.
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
      // Any set bit means a bind pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field change ever triggers a rebind.
    return false;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
