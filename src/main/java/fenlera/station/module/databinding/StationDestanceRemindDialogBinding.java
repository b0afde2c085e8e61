/*
 * Gives typed access to the four TextViews of the station_destance_remind_dialog layout, held in
 * final fields set by the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.station_destance_remind_dialog. A default binding
 * component fills in when the caller passes none. The bind overloads attach the same binding to a
 * view that is already inflated. StationDestanceRemindDialogBindingImpl gives this constructor the
 * views it finds in the tree.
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

public abstract class StationDestanceRemindDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView stationMsg;

  @NonNull
  public final TextView stationTvISee;

  @NonNull
  public final TextView stationTvName;

  @NonNull
  public final TextView stationTvRefresh;

  /**
   * All four views share the type TextView, so argument order alone decides which field each view
   * lands in; a swap would still compile.
   */
  public StationDestanceRemindDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView stationMsg, TextView stationTvISee, TextView stationTvName,
      TextView stationTvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationMsg = stationMsg;
    this.stationTvISee = stationTvISee;
    this.stationTvName = stationTvName;
    this.stationTvRefresh = stationTvRefresh;
  }

  @NonNull
  public static StationDestanceRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller, for example a dialog setting its
    // content, places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDestanceRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationDestanceRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives layout params from that parent without adding
    // the view to it.
    return ViewDataBinding.<StationDestanceRemindDialogBinding>inflateInternal(inflater, R.layout.station_destance_remind_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StationDestanceRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationDestanceRemindDialogBinding>inflateInternal(inflater, R.layout.station_destance_remind_dialog, null, false, component);
  }

  public static StationDestanceRemindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDestanceRemindDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses R.layout.station_destance_remind_dialog, so only a view from that layout
    // fits the cast.
    return (StationDestanceRemindDialogBinding)bind(component, view, R.layout.station_destance_remind_dialog);
  }
}
