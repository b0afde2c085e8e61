package fenlera.station.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import fenlera.station.module.BR;
import androidx.lifecycle.LifecycleOwner;

import fenlera.station.module.R;

/**
 * Binds station_detail_oil_number. The only observed field is the included calculate-discount
 * binding, whose rebinds run from here.
 */
public class StationDetailOilNumberBindingImpl extends StationDetailOilNumberBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slots 1-11 the views with ids and slot 12 the included binding.
    sIncludes = new IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"station_detail_calculate_discount"},
        new int[] {12},
        new int[] {R.layout.station_detail_calculate_discount});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.station_ll_oil, 1);
    sViewsWithIds.put(R.id.station_tv_oil_number, 2);
    sViewsWithIds.put(R.id.station_down, 3);
    sViewsWithIds.put(R.id.station_ll_gun, 4);
    sViewsWithIds.put(R.id.station_tv_oil_gun, 5);
    sViewsWithIds.put(R.id.station_select_bg, 6);
    sViewsWithIds.put(R.id.station_et_amount, 7);
    sViewsWithIds.put(R.id.station_et_amount_text, 8);
    sViewsWithIds.put(R.id.station_tv_m, 9);
    sViewsWithIds.put(R.id.station_has_focus, 10);
    sViewsWithIds.put(R.id.station_rv_coupon, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public StationDetailOilNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private StationDetailOilNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (fenlera.uikit.module.MultiTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (fenlera.uikit.module.MultiTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (fenlera.station.module.databinding.StationDetailCalculateDiscountBinding) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.stationCalculate);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    stationCalculate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (stationCalculate.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stationCalculate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(stationCalculate);
  }
}
