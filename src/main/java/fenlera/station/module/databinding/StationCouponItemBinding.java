/*
 * Gives typed access to the eight views of the station_coupon_item layout, including rootLayout,
 * the RoundConstraintLayout at the root of the tree. Every view is held in a final field that the
 * constructor sets. Each inflate overload hands R.layout.station_coupon_item to
 * ViewDataBinding.inflateInternal, and the default binding component is used when none is given.
 * The bind overloads wrap a view that is already inflated. StationCouponItemBindingImpl maps the
 * tree and passes the views in the constructor's parameter order, which is not the layout's order.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;

public abstract class StationCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponIvStatus;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MultiTextView mtvPrice;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the tree's root view itself; StationCouponItemBindingImpl passes bindings[0] here.
   */
  @NonNull
  public final RoundConstraintLayout rootLayout;

  /**
   * Each parameter is stored unchanged in the field of the same name. The caller must pass the
   * views in exactly this order, since several share the type TextView and a swap would still
   * compile.
   */
  public StationCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponIvStatus, TextView couponStatus, Guideline guideline, MultiTextView mtvPrice,
      TextView tvData, TextView tvFullReduction, TextView tvName,
      RoundConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponIvStatus = couponIvStatus;
    this.couponStatus = couponStatus;
    this.guideline = guideline;
    this.mtvPrice = mtvPrice;
    this.tvData = tvData;
    this.tvFullReduction = tvFullReduction;
    this.tvName = tvName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static StationCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; a list adapter would usually call the
    // three-argument form with the parent instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving the parent with attachToRoot false lets it supply layout params while the caller
    // decides when to add the item.
    return ViewDataBinding.<StationCouponItemBinding>inflateInternal(inflater, R.layout.station_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationCouponItemBinding>inflateInternal(inflater, R.layout.station_coupon_item, null, false, component);
  }

  public static StationCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.station_coupon_item, so a view from another layout does not
    // yield this type.
    return (StationCouponItemBinding)bind(component, view, R.layout.station_coupon_item);
  }
}
