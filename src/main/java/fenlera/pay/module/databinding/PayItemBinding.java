/*
 * Holds six views of the pay_item layout and static factories that create the binding by inflating
 * R.layout.pay_item or by wrapping a view that already exists. Every factory ends in
 * ViewDataBinding.inflateInternal or bind; the overloads without a component argument use
 * DataBindingUtil's default component. PayItemBindingImpl maps the views and passes them to this
 * class's constructor.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public abstract class PayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView payIvExtraIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView payIcon;

  /**
   * This field is the layout's root, a ConstraintLayout, taken from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView payTag;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order fixes the order in which PayItemBindingImpl must pass its slots; the
   * observed-field count it passes is 0.
   */
  public PayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView payIvExtraIcon, ImageView checkIcon, ImageView payIcon, ConstraintLayout rootLayout,
      TextView payTag, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payIvExtraIcon = payIvExtraIcon;
    this.checkIcon = checkIcon;
    this.payIcon = payIcon;
    this.rootLayout = rootLayout;
    this.payTag = payTag;
    this.titleText = titleText;
  }

  @NonNull
  public static PayItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (PayItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_item, null, false, component);
  }

  @NonNull
  public static PayItemBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view joins root; when it is false, root only supplies
    // layout parameters.
    return (PayItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_item, root, attachToRoot, component);
  }

  public static PayItemBinding bindView(@NonNull View view) {
    // Same as the two-argument bindView with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from pay_item.
    return (PayItemBinding)bind(component, view, R.layout.pay_item);
  }
}
