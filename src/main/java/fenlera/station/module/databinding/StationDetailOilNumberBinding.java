package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.station.module.R;
import fenlera.uikit.module.MultiTextView;

/**
 * Binding for station_detail_oil_number, included in station_detail: oil grade and gun pickers, the amount field, the preset amount grid and, through stationCalculate, the frame the trial fragment goes into.
 */
public abstract class StationDetailOilNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout stationLlOil;

  @NonNull
  public final MultiTextView stationTvOilNumber;

  @NonNull
  public final ImageView stationDown;

  @NonNull
  public final LinearLayout stationLlGun;

  @NonNull
  public final MultiTextView stationTvOilGun;

  @NonNull
  public final RelativeLayout stationSelectBg;

  @NonNull
  public final EditText stationEtAmount;

  @NonNull
  public final TextView stationEtAmountText;

  @NonNull
  public final TextView stationTvM;

  @NonNull
  public final View stationHasFocus;

  @NonNull
  public final RecyclerView stationRvCoupon;

  @NonNull
  public final StationDetailCalculateDiscountBinding stationCalculate;

  public StationDetailOilNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout stationLlOil, MultiTextView stationTvOilNumber, ImageView stationDown, LinearLayout stationLlGun, MultiTextView stationTvOilGun, RelativeLayout stationSelectBg, EditText stationEtAmount, TextView stationEtAmountText, TextView stationTvM, View stationHasFocus, RecyclerView stationRvCoupon, StationDetailCalculateDiscountBinding stationCalculate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationLlOil = stationLlOil;
    this.stationTvOilNumber = stationTvOilNumber;
    this.stationDown = stationDown;
    this.stationLlGun = stationLlGun;
    this.stationTvOilGun = stationTvOilGun;
    this.stationSelectBg = stationSelectBg;
    this.stationEtAmount = stationEtAmount;
    this.stationEtAmountText = stationEtAmountText;
    this.stationTvM = stationTvM;
    this.stationHasFocus = stationHasFocus;
    this.stationRvCoupon = stationRvCoupon;
    this.stationCalculate = stationCalculate;
  }

  @NonNull
  public static StationDetailOilNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationDetailOilNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationDetailOilNumberBinding>inflateInternal(inflater, R.layout.station_detail_oil_number, root, attachToRoot, component);
  }

  @NonNull
  public static StationDetailOilNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationDetailOilNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationDetailOilNumberBinding>inflateInternal(inflater, R.layout.station_detail_oil_number, null, false, component);
  }

  public static StationDetailOilNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailOilNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationDetailOilNumberBinding)bind(component, view, R.layout.station_detail_oil_number);
  }
}
