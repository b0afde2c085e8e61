/*
 * Exposes the close button and ad list of the station_detail_ad_dialog layout as typed fields, and
 * offers static factories that either inflate that layout or bind to a view already inflated from
 * it. The short factories fetch DataBindingUtil's default component and forward to the
 * WithComponent forms. Those pass the layout id to ViewDataBinding, which builds the concrete
 * binding so the fields are filled by the time a factory returns.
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
import androidx.recyclerview.widget.RecyclerView;

import fenlera.station.module.R;

public abstract class StationDetailAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView adRecycler;

  /**
   * Stores both views exactly as passed; _localFieldCount is handed to ViewDataBinding as the
   * number of observable fields this binding may listen to.
   */
  public StationDetailAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView adRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.adRecycler = adRecycler;
  }

  @NonNull
  public static StationDetailAdDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // The component is whatever was last given to DataBindingUtil.setDefaultComponent, and may be
    // null.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailAdDialogBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; with false, parent only
    // supplies layout params for the root.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailAdDialogBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (StationDetailAdDialogBinding)ViewDataBinding.<StationDetailAdDialogBinding>inflateInternal(inflater, R.layout.station_detail_ad_dialog, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StationDetailAdDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToParent false leaves the root detached, and LayoutInflater then
    // ignores the root's layout_ attributes.
    return (StationDetailAdDialogBinding)ViewDataBinding.<StationDetailAdDialogBinding>inflateInternal(inflater, R.layout.station_detail_ad_dialog, null, false, _bindingComponent);
  }

  public static StationDetailAdDialogBinding bindView(@NonNull View view) {
    // Nothing is inflated here: view is expected to be the root of this layout, and its existing
    // children are mapped onto ivClose and adRecycler.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailAdDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (StationDetailAdDialogBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.station_detail_ad_dialog);
  }
}
