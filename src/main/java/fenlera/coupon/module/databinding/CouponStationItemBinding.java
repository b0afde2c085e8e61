package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;

/**
 * Binding for coupon_station_item: one coupon row of the station coupon list. rootLayout is the root view.
 */
public abstract class CouponStationItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final MultiTextView priceText;

  @NonNull
  public final TextView fullReductionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final ImageView selectorIcon;

  public CouponStationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout rootLayout, MultiTextView priceText, TextView fullReductionText, TextView nameText, TextView dataText, ImageView selectorIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.fullReductionText = fullReductionText;
    this.nameText = nameText;
    this.dataText = dataText;
    this.selectorIcon = selectorIcon;
  }

  @NonNull
  public static CouponStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponStationItemBinding>inflateInternal(inflater, R.layout.coupon_station_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponStationItemBinding>inflateInternal(inflater, R.layout.coupon_station_item, null, false, component);
  }

  public static CouponStationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponStationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponStationItemBinding)bind(component, view, R.layout.coupon_station_item);
  }
}
