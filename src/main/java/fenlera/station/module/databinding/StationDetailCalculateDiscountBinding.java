/*
 * Abstract typed handle for the station_detail_calculate_discount layout, exposing its coupon
 * FrameLayout and static ways to create an instance. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in ViewDataBinding.bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public abstract class StationDetailCalculateDiscountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout stationFlCoupon;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks;
   * StationDetailCalculateDiscountBindingImpl passes 0.
   */
  public StationDetailCalculateDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout stationFlCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationFlCoupon = stationFlCoupon;
  }

  @NonNull
  public static StationDetailCalculateDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
   * view is returned unattached.
   */
  @NonNull
  public static StationDetailCalculateDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static StationDetailCalculateDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailCalculateDiscountBinding)ViewDataBinding.<StationDetailCalculateDiscountBinding>inflateInternal(inflater, R.layout.station_detail_calculate_discount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailCalculateDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the result has no layout parameters from a parent.
    return (StationDetailCalculateDiscountBinding)ViewDataBinding.<StationDetailCalculateDiscountBinding>inflateInternal(inflater, R.layout.station_detail_calculate_discount, null, false, component);
  }

  /**
   * Wraps an already inflated station_detail_calculate_discount root instead of inflating a new
   * one; the result is cast to this type.
   */
  public static StationDetailCalculateDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailCalculateDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationDetailCalculateDiscountBinding)bind(component, view, R.layout.station_detail_calculate_discount);
  }
}
