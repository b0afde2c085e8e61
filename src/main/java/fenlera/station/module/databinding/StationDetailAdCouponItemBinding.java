/*
 * Gives typed access to the station_detail_ad_coupon_item layout: its root LinearLayout and a
 * TextView, held in final fields set once. Each inflate overload passes
 * R.layout.station_detail_ad_coupon_item to ViewDataBinding.inflateInternal, and the default
 * binding component is used when none is given. The bind overloads wrap a view that is already
 * inflated. StationDetailAdCouponItemBindingImpl supplies both views to the constructor after
 * mapping the tree.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public abstract class StationDetailAdCouponItemBinding extends ViewDataBinding {
  /**
   * This is the tree's root view itself; StationDetailAdCouponItemBindingImpl passes bindings[0]
   * here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stationTvMarkedPrice;

  public StationDetailAdCouponItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView stationTvMarkedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.stationTvMarkedPrice = stationTvMarkedPrice;
  }

  @NonNull
  public static StationDetailAdCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; to get layout params from a list or container,
    // call the three-argument form with that parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailAdCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationDetailAdCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the
    // returned root.
    return ViewDataBinding.<StationDetailAdCouponItemBinding>inflateInternal(inflater, R.layout.station_detail_ad_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationDetailAdCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationDetailAdCouponItemBinding>inflateInternal(inflater, R.layout.station_detail_ad_coupon_item, null, false, component);
  }

  public static StationDetailAdCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailAdCouponItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Keyed by R.layout.station_detail_ad_coupon_item, so the view must come from that layout for
    // the cast to hold.
    return (StationDetailAdCouponItemBinding)bind(component, view, R.layout.station_detail_ad_coupon_item);
  }
}
