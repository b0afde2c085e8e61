/*
 * Holds typed references to the eight views of the order_plus_dialog_pay layout and offers static
 * ways to get a binding for that layout, either by inflating it or by binding a view that already
 * exists. Each overload without a component argument passes DataBindingUtil's default component on
 * to the deprecated overload that takes one. That overload casts the result of ViewDataBinding's
 * bind or inflateInternal to this type. This class only stores the views;
 * OrderPlusDialogPayBindingImpl looks them up by id and passes them to the constructor.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;

public abstract class OrderPlusDialogPayBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout dialogView;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final MultiTextView otvPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOilInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding; the Impl passes 0 because it observes no fields.
   * Each view field is final and is set only here, so the references stay fixed for the binding's
   * life.
   */
  public OrderPlusDialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout dialogView, View lineHorizontal, View lineVertical,
      MultiTextView otvPrice, TextView tvCancel, TextView tvConfirm, TextView tvOilInfo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogView = dialogView;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.otvPrice = otvPrice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOilInfo = tvOilInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds a view that was already inflated from order_plus_dialog_pay instead of inflating a new
   * one. The cast in the overload below assumes that the layout maps to this binding type.
   */
  public static OrderPlusDialogPayBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderPlusDialogPayBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    return (OrderPlusDialogPayBinding)bind(component, view, R.layout.order_plus_dialog_pay);
  }

  @NonNull
  public static OrderPlusDialogPayBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is false, the root comes back unattached and parent only supplies its
   * layout params.
   */
  @NonNull
  public static OrderPlusDialogPayBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderPlusDialogPayBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (OrderPlusDialogPayBinding)inflateInternal(inflater, R.layout.order_plus_dialog_pay, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from any parent.
   */
  @Deprecated
  @NonNull
  public static OrderPlusDialogPayBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrderPlusDialogPayBinding)inflateInternal(inflater, R.layout.order_plus_dialog_pay, null, false, component);
  }
}
