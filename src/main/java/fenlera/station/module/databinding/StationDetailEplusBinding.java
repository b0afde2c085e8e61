/*
 * Holds typed references to the views of the station_detail_eplus layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.bind or inflateInternal with R.layout.station_detail_eplus. A
 * subclass such as StationDetailEplusBindingImpl fills the ten final fields once through the
 * constructor. Callers then reach the views through these fields instead of looking them up.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;
import fenlera.uikit.module.MultiTextView;

public abstract class StationDetailEplusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eplusIcon;

  @NonNull
  public final RelativeLayout stationEplusRoot;

  @NonNull
  public final MultiTextView stationEplusText;

  @NonNull
  public final FrameLayout stationEplusBuy;

  @NonNull
  public final ImageView eplusCheckIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEplusCheck;

  @NonNull
  public final AppCompatTextView stationEplusPrice;

  @NonNull
  public final AppCompatTextView tvEplusPriceM;

  @NonNull
  public final TextView stationEplusInfo;

  /**
   * Receives every view already resolved. _localFieldCount tells the base class how many
   * observable fields the binding watches, and the subclass passes 0.
   */
  public StationDetailEplusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eplusIcon, RelativeLayout stationEplusRoot, MultiTextView stationEplusText, FrameLayout stationEplusBuy,
      ImageView eplusCheckIcon, View line, LinearLayout llEplusCheck,
      AppCompatTextView stationEplusPrice, AppCompatTextView tvEplusPriceM, TextView stationEplusInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eplusIcon = eplusIcon;
    this.stationEplusRoot = stationEplusRoot;
    this.stationEplusText = stationEplusText;
    this.stationEplusBuy = stationEplusBuy;
    this.eplusCheckIcon = eplusCheckIcon;
    this.line = line;
    this.llEplusCheck = llEplusCheck;
    this.stationEplusPrice = stationEplusPrice;
    this.tvEplusPriceM = tvEplusPriceM;
    this.stationEplusInfo = stationEplusInfo;
  }

  public static StationDetailEplusBinding bind(@NonNull View view) {
    // Uses the app-wide default component, so callers without their own DataBindingComponent can
    // use this overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailEplusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for the view, and
    // the cast relies on that class being a StationDetailEplusBinding.
    return (StationDetailEplusBinding)bind(component, view, R.layout.station_detail_eplus);
  }

  @NonNull
  public static StationDetailEplusBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailEplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailEplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailEplusBinding)inflateInternal(inflater, R.layout.station_detail_eplus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailEplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root has no parent and gets no layout
    // params from one.
    return (StationDetailEplusBinding)inflateInternal(inflater, R.layout.station_detail_eplus, null, false, component);
  }
}
