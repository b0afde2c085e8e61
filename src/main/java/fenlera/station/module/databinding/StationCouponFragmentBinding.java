/*
 * Gives typed access to the views of the station_coupon_fragment layout: a RoundTextView confirm
 * button and a RecyclerView, held in final fields. Each inflate overload passes
 * R.layout.station_coupon_fragment to ViewDataBinding.inflateInternal. If the caller gives no
 * binding component, the default one fills in. The bind overloads attach the same binding to a
 * view that is already inflated. StationCouponFragmentBindingImpl takes the views out of the tree
 * and hands them to this constructor.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.station.module.R;
import fenlera.uikit.module.round.RoundTextView;

public abstract class StationCouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btConfirm;

  @NonNull
  public final RecyclerView recyclerCouponFragment;

  public StationCouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView btConfirm, RecyclerView recyclerCouponFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.recyclerCouponFragment = recyclerCouponFragment;
  }

  @NonNull
  public static StationCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller, for example a fragment's view
    // creation, must return or add the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params, and the
    // returned binding's root is not yet in it.
    return ViewDataBinding.<StationCouponFragmentBinding>inflateInternal(inflater, R.layout.station_coupon_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationCouponFragmentBinding>inflateInternal(inflater, R.layout.station_coupon_fragment, null, false, component);
  }

  public static StationCouponFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationCouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from station_coupon_fragment fits, because the lookup uses that layout
    // id before the cast.
    return (StationCouponFragmentBinding)bind(component, view, R.layout.station_coupon_fragment);
  }
}
