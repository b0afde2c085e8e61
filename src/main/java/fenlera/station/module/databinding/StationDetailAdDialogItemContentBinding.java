/*
 * Gives typed access to the four views of one content row in the ad dialog list: the left and
 * right text, the serial text and the announcement container. The static factories either inflate
 * the station_detail_ad_dialog_item_content layout or bind a view already built from it. The
 * default-component factories pass DataBindingUtil's default component to the WithComponent forms.
 * Those hand the layout id to ViewDataBinding, which returns the concrete binding with every field
 * set.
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

public abstract class StationDetailAdDialogItemContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftAd;

  @NonNull
  public final TextView rightAd;

  /**
   * A LinearLayout rather than a TextView, so it holds child views instead of text.
   */
  @NonNull
  public final LinearLayout announcementLayout;

  @NonNull
  public final TextView serialText;

  /**
   * The four views are stored in the order given; a subclass must pass them in this order even
   * when its own slot order differs.
   */
  public StationDetailAdDialogItemContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leftAd, TextView rightAd, LinearLayout announcementLayout,
      TextView serialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftAd = leftAd;
    this.rightAd = rightAd;
    this.announcementLayout = announcementLayout;
    this.serialText = serialText;
  }

  @NonNull
  public static StationDetailAdDialogItemContentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null if none was registered.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailAdDialogItemContentBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Suited to RecyclerView rows: passing the list as parent with attachToParent false keeps the
    // root's layout params without adding it to the list.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailAdDialogItemContentBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (StationDetailAdDialogItemContentBinding)ViewDataBinding.<StationDetailAdDialogItemContentBinding>inflateInternal(inflater, R.layout.station_detail_ad_dialog_item_content, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StationDetailAdDialogItemContentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // With no parent the root is created detached and its layout_ attributes are not resolved.
    return (StationDetailAdDialogItemContentBinding)ViewDataBinding.<StationDetailAdDialogItemContentBinding>inflateInternal(inflater, R.layout.station_detail_ad_dialog_item_content, null, false, _bindingComponent);
  }

  public static StationDetailAdDialogItemContentBinding bindView(@NonNull View view) {
    // For a row view that already exists, such as one being recycled; the view must be this
    // layout's root.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailAdDialogItemContentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Maps the existing children onto the four fields through ViewDataBinding rather than
    // inflating.
    return (StationDetailAdDialogItemContentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.station_detail_ad_dialog_item_content);
  }
}
