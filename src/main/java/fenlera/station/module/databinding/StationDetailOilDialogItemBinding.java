/*
 * Gives typed access to the single TextView of the station_detail_oil_dialog_item layout, assigned
 * once in the constructor. The static factories either bind to a view already inflated from that
 * layout or inflate it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the component versions, which call the library's
 * bind or inflateInternal.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public abstract class StationDetailOilDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public StationDetailOilDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static StationDetailOilDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailOilDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building this binding type for the item layout id.
    return (StationDetailOilDialogItemBinding)bind(component, view, R.layout.station_detail_oil_dialog_item);
  }

  @NonNull
  public static StationDetailOilDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailOilDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailOilDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationDetailOilDialogItemBinding)inflateInternal(inflater, R.layout.station_detail_oil_dialog_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailOilDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item's root gets no layout params from a container.
    return (StationDetailOilDialogItemBinding)inflateInternal(inflater, R.layout.station_detail_oil_dialog_item, null, false, component);
  }
}
