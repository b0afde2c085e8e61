/*
 * Abstract typed handle for the station_detail_coupon_item layout: its root RelativeLayout, one
 * image view and four text views, all final and set by the constructor. Instances come from the
 * static inflate overloads, which end in inflateInternal with that layout id, or from the bind
 * overloads, which wrap an existing view through ViewDataBinding.bind. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public abstract class StationDetailCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stationIvIsCoupon;

  /**
   * rootLayout is the layout's root view itself (slot 0 in the implementation), not a child of it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView stationTvCouponPrice;

  @NonNull
  public final TextView tvIsCoupon;

  @NonNull
  public final TextView tvMarkedPrice;

  /**
   * Filled from the id station_tv_marked_pricet, while tvMarkedPrice comes from
   * station_tv_marked_price.
   */
  @NonNull
  public final TextView tvMarkedPriceLabel;

  /**
   * The argument order here fixes which bindings[...] slot the implementation passes for each
   * field.
   */
  public StationDetailCouponItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView stationIvIsCoupon, RelativeLayout rootLayout, TextView stationTvCouponPrice,
      TextView tvIsCoupon, TextView tvMarkedPrice, TextView tvMarkedPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationIvIsCoupon = stationIvIsCoupon;
    this.rootLayout = rootLayout;
    this.stationTvCouponPrice = stationTvCouponPrice;
    this.tvIsCoupon = tvIsCoupon;
    this.tvMarkedPrice = tvMarkedPrice;
    this.tvMarkedPriceLabel = tvMarkedPriceLabel;
  }

  /**
   * Inflates detached, with a null parent, by way of the component overload.
   */
  @NonNull
  public static StationDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static StationDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailCouponItemBinding)ViewDataBinding.<StationDetailCouponItemBinding>inflateInternal(inflater, R.layout.station_detail_coupon_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StationDetailCouponItemBinding)ViewDataBinding.<StationDetailCouponItemBinding>inflateInternal(inflater, R.layout.station_detail_coupon_item, null, false, component);
  }

  /**
   * Wraps an already inflated coupon item root, for example a recycled list row, instead of
   * inflating a new one.
   */
  public static StationDetailCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationDetailCouponItemBinding)bind(component, view, R.layout.station_detail_coupon_item);
  }
}
