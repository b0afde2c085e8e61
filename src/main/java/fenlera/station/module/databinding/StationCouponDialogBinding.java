/*
 * Gives typed access to the views of the station_coupon_dialog layout: a MultiViewPager and a
 * close ImageView, held in final fields that the constructor sets once. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.station_coupon_dialog. Where the caller
 * passes no binding component, the default one is used. The bind overloads wrap a view that is
 * already inflated instead. StationCouponDialogBindingImpl reads the views out of the tree and
 * passes them to this constructor.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;
import fenlera.uikit.module.MultiViewPager;

public abstract class StationCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final MultiViewPager couponPager;

  @NonNull
  public final ImageView stationIvClose;

  public StationCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiViewPager couponPager, ImageView stationIvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponPager = couponPager;
    this.stationIvClose = stationIvClose;
  }

  @NonNull
  public static StationCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach,
    // so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets LayoutInflater take layout params from that
    // parent while leaving the add to the caller.
    return ViewDataBinding.<StationCouponDialogBinding>inflateInternal(inflater, R.layout.station_coupon_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationCouponDialogBinding>inflateInternal(inflater, R.layout.station_coupon_dialog, null, false, component);
  }

  public static StationCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.station_coupon_dialog, so the view must come from that
    // layout for the cast to hold.
    return (StationCouponDialogBinding)bind(component, view, R.layout.station_coupon_dialog);
  }
}
