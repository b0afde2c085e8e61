/*
 * Gives typed access to nine views of the pay_eplus_buy_dialog layout, along with static factories
 * that create the binding. The inflate methods go through ViewDataBinding.inflateInternal with
 * R.layout.pay_eplus_buy_dialog, and bindView wraps a view that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component.
 * PayEplusBuyDialogBindingImpl looks up the views and fills the final fields through the
 * constructor.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.pay.module.R;
import fenlera.uikit.module.MultiTextView;

public abstract class PayEplusBuyDialogBinding extends ViewDataBinding {
  /**
   * This field is filled from the index_rl_ad view (slot 6 in the implementation), not from the
   * layout's root view, which the implementation keeps separately.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button eplusButton;

  @NonNull
  public final RecyclerView eplusRecycler;

  /**
   * Filled from the view with id station_tv_eplus_close; the binding only needs it to be an
   * ImageView.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView eplusDescribe;

  @NonNull
  public final TextView eplusLine;

  /**
   * MultiTextView comes from fenlera.uikit.module; the binding only holds the reference to it.
   */
  @NonNull
  public final MultiTextView stationTvEplusPrice;

  @NonNull
  public final TextView eplusTitle;

  @NonNull
  public final TextView stationTvExpand;

  /**
   * The parameter order here sets the order of slots the subclass must cast and pass; it passes 0
   * observed fields.
   */
  public PayEplusBuyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button eplusButton, RecyclerView eplusRecycler,
      ImageView closeIcon, TextView eplusDescribe, TextView eplusLine, MultiTextView stationTvEplusPrice,
      TextView eplusTitle, TextView stationTvExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.eplusButton = eplusButton;
    this.eplusRecycler = eplusRecycler;
    this.closeIcon = closeIcon;
    this.eplusDescribe = eplusDescribe;
    this.eplusLine = eplusLine;
    this.stationTvEplusPrice = stationTvEplusPrice;
    this.eplusTitle = eplusTitle;
    this.stationTvExpand = stationTvExpand;
  }

  @NonNull
  public static PayEplusBuyDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayEplusBuyDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return (PayEplusBuyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_eplus_buy_dialog, null, false, component);
  }

  @NonNull
  public static PayEplusBuyDialogBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayEplusBuyDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is either the parent the view is attached to or, when attachToRoot is false, only a
    // source of layout parameters.
    return (PayEplusBuyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_eplus_buy_dialog, root, attachToRoot, component);
  }

  public static PayEplusBuyDialogBinding bindView(@NonNull View view) {
    // Same as the two-argument bindView with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayEplusBuyDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from pay_eplus_buy_dialog.
    return (PayEplusBuyDialogBinding)bind(component, view, R.layout.pay_eplus_buy_dialog);
  }
}
