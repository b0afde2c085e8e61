package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;
import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;

/**
 * Binding for coupon_station_dialog: close icon, the usable/unusable tabs and their pager.
 */
public abstract class CouponStationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ESmartTabLayout tabLayout;

  @NonNull
  public final MultiViewPager viewPager;

  public CouponStationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ESmartTabLayout tabLayout, MultiViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CouponStationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponStationDialogBinding>inflateInternal(inflater, R.layout.coupon_station_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CouponStationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponStationDialogBinding>inflateInternal(inflater, R.layout.coupon_station_dialog, null, false, component);
  }

  public static CouponStationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponStationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponStationDialogBinding)bind(component, view, R.layout.coupon_station_dialog);
  }
}
