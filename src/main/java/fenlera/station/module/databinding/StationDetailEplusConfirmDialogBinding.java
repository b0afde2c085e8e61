/*
 * Exposes the two buttons and two text views of the station_detail_eplus_confirm_dialog layout as
 * final fields. The concrete subclass fills them once through the constructor. The static bind and
 * inflate factories route to the data binding library with that layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the component
 * overloads.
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

public abstract class StationDetailEplusConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEPlusAgain;

  @NonNull
  public final Button btnEPlusOpen;

  @NonNull
  public final TextView eplusPriceText;

  @NonNull
  public final TextView eplusText;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  public StationDetailEplusConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEPlusAgain, Button btnEPlusOpen, TextView eplusPriceText,
      TextView eplusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEPlusAgain = btnEPlusAgain;
    this.btnEPlusOpen = btnEPlusOpen;
    this.eplusPriceText = eplusPriceText;
    this.eplusText = eplusText;
  }

  public static StationDetailEplusConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailEplusConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, and the cast
    // depends on that class being this type.
    return (StationDetailEplusConfirmDialogBinding)bind(component, view, R.layout.station_detail_eplus_confirm_dialog);
  }

  @NonNull
  public static StationDetailEplusConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailEplusConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailEplusConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailEplusConfirmDialogBinding)inflateInternal(inflater, R.layout.station_detail_eplus_confirm_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailEplusConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are applied to the dialog's root.
    return (StationDetailEplusConfirmDialogBinding)inflateInternal(inflater, R.layout.station_detail_eplus_confirm_dialog, null, false, component);
  }
}
