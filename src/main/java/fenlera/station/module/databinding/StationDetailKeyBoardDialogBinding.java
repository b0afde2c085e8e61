/*
 * Gives typed access to the single StationKeyboardView in the station_detail_key_board_dialog
 * layout, which the concrete subclass fills once through the constructor. The static bind and
 * inflate factories all end in the library's bind or inflateInternal with that layout id. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;
import fenlera.station.module.widget.StationKeyboardView;

public abstract class StationDetailKeyBoardDialogBinding extends ViewDataBinding {
  @NonNull
  public final StationKeyboardView keyboardView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  public StationDetailKeyBoardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StationKeyboardView keyboardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardView = keyboardView;
  }

  public static StationDetailKeyBoardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailKeyBoardDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building this binding type for the given layout id.
    return (StationDetailKeyBoardDialogBinding)bind(component, view, R.layout.station_detail_key_board_dialog);
  }

  @NonNull
  public static StationDetailKeyBoardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailKeyBoardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailKeyBoardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the root view is added to root as part of inflation.
    return (StationDetailKeyBoardDialogBinding)inflateInternal(inflater, R.layout.station_detail_key_board_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StationDetailKeyBoardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return (StationDetailKeyBoardDialogBinding)inflateInternal(inflater, R.layout.station_detail_key_board_dialog, null, false, component);
  }
}
