/*
 * Abstract typed handle for the station_detail_confirm layout, holding its button and three text
 * views as final fields set once by the constructor. The static inflate overloads pass through to
 * inflateInternal with that layout id, and the bind overloads pass through to
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public abstract class StationDetailConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvConfirmPriceText;

  /**
   * Field names differ from the layout ids. In StationDetailConfirmBindingImpl, confirmButton
   * comes from station_btn_go, discountText from station_tv_confirm_discount, totalText from
   * station_tv_confirm_price, and tvConfirmPriceText from station_tv_confirm_price_text.
   */
  public StationDetailConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView discountText, TextView totalText,
      TextView tvConfirmPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.discountText = discountText;
    this.totalText = totalText;
    this.tvConfirmPriceText = tvConfirmPriceText;
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload.
   */
  @NonNull
  public static StationDetailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters; the view stays detached.
   */
  @NonNull
  public static StationDetailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static StationDetailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailConfirmBinding)ViewDataBinding.<StationDetailConfirmBinding>inflateInternal(inflater, R.layout.station_detail_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (StationDetailConfirmBinding)ViewDataBinding.<StationDetailConfirmBinding>inflateInternal(inflater, R.layout.station_detail_confirm, null, false, component);
  }

  /**
   * Wraps an already inflated station_detail_confirm root instead of inflating a new one, using
   * the default component.
   */
  public static StationDetailConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationDetailConfirmBinding)bind(component, view, R.layout.station_detail_confirm);
  }
}
