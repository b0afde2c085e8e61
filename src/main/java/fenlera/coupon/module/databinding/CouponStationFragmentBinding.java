package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.coupon.module.R;
import fenlera.uikit.module.ERefreshLayout;
import fenlera.uikit.module.round.RoundTextView;

/**
 * Binding for coupon_station_fragment: a paged coupon list and the confirm button.
 */
public abstract class CouponStationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ERefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView confirmButton;

  public CouponStationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ERefreshLayout refreshLayout, RecyclerView recyclerView, RoundTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static CouponStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponStationFragmentBinding>inflateInternal(inflater, R.layout.coupon_station_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponStationFragmentBinding>inflateInternal(inflater, R.layout.coupon_station_fragment, null, false, component);
  }

  public static CouponStationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponStationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponStationFragmentBinding)bind(component, view, R.layout.coupon_station_fragment);
  }
}
