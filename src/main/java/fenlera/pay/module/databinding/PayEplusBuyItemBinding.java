/*
 * Exposes four views of the pay_eplus_buy_item layout and static factories that either inflate it
 * or wrap a view that already exists. Inflation goes through ViewDataBinding.inflateInternal and
 * wrapping through bind, both with R.layout.pay_eplus_buy_item. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public abstract class PayEplusBuyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView icon;

  /**
   * This field is the layout's root view (slot 0 in PayEplusBuyItemBindingImpl).
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes checkIcon from slot 3, icon from slot 1, rootLayout from slot 0 and
   * titleText from slot 2, with 0 observed fields.
   */
  public PayEplusBuyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, ImageView icon, RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static PayEplusBuyItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayEplusBuyItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller adds the root.
    return (PayEplusBuyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_eplus_buy_item, null, false, component);
  }

  @NonNull
  public static PayEplusBuyItemBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayEplusBuyItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return (PayEplusBuyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_eplus_buy_item, root, attachToRoot, component);
  }

  public static PayEplusBuyItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayEplusBuyItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from pay_eplus_buy_item.
    return (PayEplusBuyItemBinding)bind(component, view, R.layout.pay_eplus_buy_item);
  }
}
