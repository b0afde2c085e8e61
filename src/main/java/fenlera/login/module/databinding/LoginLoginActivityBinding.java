/*
 * Exposes the two views of login_login_activity, a Button and a VerificationCodeEditText, as final
 * fields. It also supplies static helpers that inflate that layout or bind a view already inflated
 * from it. Each helper without a component parameter passes DataBindingUtil's default component to
 * a deprecated overload. That overload asks ViewDataBinding to create the concrete class for
 * R.layout.login_login_activity and casts the result to this type. Because the fields are fixed at
 * construction, code reads the views directly from the binding.
 */
package fenlera.login.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.login.module.R;
import fenlera.login.module.widget.VerificationCodeEditText;

public abstract class LoginLoginActivityBinding extends ViewDataBinding {
  /**
   * Filled with whatever view the subclass maps to this slot; in this document that is the view
   * with R.id.clear.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final VerificationCodeEditText verificationCodeEditText;

  /**
   * Hands the root and local field count to ViewDataBinding first, then stores the already cast
   * views.
   */
  public LoginLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, VerificationCodeEditText verificationCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.verificationCodeEditText = verificationCodeEditText;
  }

  public static LoginLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLoginActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (LoginLoginActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.login_login_activity);
  }

  @NonNull
  public static LoginLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLoginActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachToParent decides whether the new root is added
    // to it.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach false yields a detached root with no parent layout params.
    return (LoginLoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_login_activity, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginLoginActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (LoginLoginActivityBinding) ViewDataBinding.inflateInternal(
          inflater, R.layout.login_login_activity, parent, attachToParent, _bindingComponent);
  }
}
