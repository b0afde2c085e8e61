/*
 * Exposes the agree button, cancel button and protocol text of the login_protocol_dialog layout as
 * final fields. It also provides static helpers that inflate that layout or bind a view already
 * inflated from it. Helpers without a component argument pass DataBindingUtil's default component
 * to a deprecated overload. That overload has ViewDataBinding create the concrete class for
 * R.layout.login_protocol_dialog and casts the result to this type. The views are fixed at
 * construction, so callers attach listeners straight to these fields.
 */
package fenlera.login.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.login.module.R;

public abstract class LoginProtocolDialogBinding extends ViewDataBinding {
  /**
   * Set from the view with R.id.me_btn_agree; cancelButton comes from R.id.me_btn_cancel.
   */
  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView protocolText;

  /**
   * Sends the root and local field count to ViewDataBinding first, then stores the three views in
   * parameter order.
   */
  public LoginProtocolDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeButton, Button cancelButton, TextView protocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.protocolText = protocolText;
  }

  public static LoginProtocolDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginProtocolDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (LoginProtocolDialogBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.login_protocol_dialog);
  }

  @NonNull
  public static LoginProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginProtocolDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and attachToParent decides whether the root is added to
    // it.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent with attach false gives back a detached root without parent layout params.
    return (LoginProtocolDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_protocol_dialog, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginProtocolDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (LoginProtocolDialogBinding) ViewDataBinding.inflateInternal(
          inflater, R.layout.login_protocol_dialog, parent, attachToParent, _bindingComponent);
  }
}
