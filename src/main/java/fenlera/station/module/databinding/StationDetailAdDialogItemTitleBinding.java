/*
 * Wraps the title row of the ad dialog list, exposing its single text view as adTitle. The static
 * factories either inflate the station_detail_ad_dialog_item_title layout or bind to a view
 * already inflated from it. The default-component factories pass DataBindingUtil's default
 * component to the WithComponent forms. Those forward the layout id to ViewDataBinding, which
 * supplies the concrete instance with adTitle set.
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

public abstract class StationDetailAdDialogItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTitle;

  /**
   * adTitle is stored as passed; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public StationDetailAdDialogItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
  }

  @NonNull
  public static StationDetailAdDialogItemTitleBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the component last registered with DataBindingUtil.setDefaultComponent, possibly null.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailAdDialogItemTitleBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the list as parent and false for attachToParent to keep the root's layout params while
    // leaving the row detached for the adapter.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailAdDialogItemTitleBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (StationDetailAdDialogItemTitleBinding)ViewDataBinding.<StationDetailAdDialogItemTitleBinding>inflateInternal(inflater, R.layout.station_detail_ad_dialog_item_title, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StationDetailAdDialogItemTitleBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // No parent is given, so the root's layout_ attributes are dropped and the root stays
    // unattached.
    return (StationDetailAdDialogItemTitleBinding)ViewDataBinding.<StationDetailAdDialogItemTitleBinding>inflateInternal(inflater, R.layout.station_detail_ad_dialog_item_title, null, false, _bindingComponent);
  }

  public static StationDetailAdDialogItemTitleBinding bindView(@NonNull View view) {
    // The view must be the root of this title layout; its child is mapped to adTitle without new
    // inflation.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailAdDialogItemTitleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the binding ViewDataBinding.bind builds for the given view and layout id.
    return (StationDetailAdDialogItemTitleBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.station_detail_ad_dialog_item_title);
  }
}
