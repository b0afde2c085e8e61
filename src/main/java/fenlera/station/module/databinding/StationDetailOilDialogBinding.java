/*
 * Exposes closeIcon, pager and smartTabLayout from the station_detail_oil_dialog layout as final
 * fields assigned once in the constructor. All static bind and inflate overloads hand the layout
 * id to the data binding library. Those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and chain to the component versions, so every path ends in
 * bind or inflateInternal.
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
import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;

public abstract class StationDetailOilDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MultiViewPager pager;

  @NonNull
  public final ESmartTabLayout smartTabLayout;

  /**
   * The parameter order is closeIcon, pager, smartTabLayout, and the subclass must pass the views
   * in this order.
   */
  public StationDetailOilDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, MultiViewPager pager,
      ESmartTabLayout smartTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.pager = pager;
    this.smartTabLayout = smartTabLayout;
  }

  public static StationDetailOilDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailOilDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building this binding type for station_detail_oil_dialog.
    return (StationDetailOilDialogBinding)bind(component, view, R.layout.station_detail_oil_dialog);
  }

  @NonNull
  public static StationDetailOilDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailOilDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailOilDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailOilDialogBinding)inflateInternal(inflater, R.layout.station_detail_oil_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailOilDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the dialog's root gets no layout params from a container.
    return (StationDetailOilDialogBinding)inflateInternal(inflater, R.layout.station_detail_oil_dialog, null, false, component);
  }
}
