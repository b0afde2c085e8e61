/*
 * Binds one ad item row, exposing its outer LinearLayout as itemLayout and a price text view as
 * markedPrice. Static factories either inflate the station_detail_ad_item layout or attach to a
 * view already built from it. The default-component forms pass DataBindingUtil's default component
 * on to the WithComponent forms. Those give the layout id to ViewDataBinding, which returns the
 * concrete binding with both fields set.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;

public abstract class StationDetailAdItemBinding extends ViewDataBinding {
  /**
   * In the concrete binding this is the layout's root view itself, so it is the view to add to a
   * parent or return from an adapter.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView markedPrice;

  /**
   * Both views are stored as passed, in this order.
   */
  public StationDetailAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, TextView markedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.markedPrice = markedPrice;
  }

  @NonNull
  public static StationDetailAdItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was registered.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailAdItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false with a non-null parent keeps the root's layout params, as RecyclerView
    // rows need.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailAdItemBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (StationDetailAdItemBinding)ViewDataBinding.<StationDetailAdItemBinding>inflateInternal(inflater, R.layout.station_detail_ad_item, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StationDetailAdItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflated with no parent, so the root's layout_ attributes are not applied.
    return (StationDetailAdItemBinding)ViewDataBinding.<StationDetailAdItemBinding>inflateInternal(inflater, R.layout.station_detail_ad_item, null, false, _bindingComponent);
  }

  public static StationDetailAdItemBinding bindView(@NonNull View view) {
    // view must be this layout's root; the binding is built over it without inflating.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailAdItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind maps the existing tree onto itemLayout and markedPrice.
    return (StationDetailAdItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.station_detail_ad_item);
  }
}
