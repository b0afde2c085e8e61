/*
 * Gives typed access to the pay_tip_dialog layout through three TextView fields, assigned once by
 * the constructor. The static factories inflate the layout with inflateInternal or wrap an
 * existing tree with ViewDataBinding.bind, using pay_tip_dialog's layout id. Overloads without a
 * component pass DataBindingUtil's default component. The object returned is the library's
 * concrete binding for this layout, cast to this type.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public abstract class PayTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeDetermine;

  @NonNull
  public final TextView homeTokenMobile;

  @NonNull
  public final TextView homeTokenText;

  /**
   * The three views arrive in alphabetical order of field name. All three are TextViews, so only
   * their position tells them apart.
   */
  public PayTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeDetermine, TextView homeTokenMobile, TextView homeTokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeDetermine = homeDetermine;
    this.homeTokenMobile = homeTokenMobile;
    this.homeTokenText = homeTokenText;
  }

  @NonNull
  public static PayTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree with no parent layout
    // parameters.
    return (PayTipDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_tip_dialog, null, false, component);
  }

  @NonNull
  public static PayTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, it also receives the inflated
    // tree.
    return (PayTipDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_tip_dialog, root, attachToRoot, component);
  }

  public static PayTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayTipDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should come from
    // pay_tip_dialog.
    return (PayTipDialogBinding)ViewDataBinding.bind(component, view, R.layout.pay_tip_dialog);
  }
}
