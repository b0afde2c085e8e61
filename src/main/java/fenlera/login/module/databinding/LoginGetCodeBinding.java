/*
 * Holds typed references to the six views of the login_get_code layout, plus static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each entry point
 * without a component argument forwards to a deprecated overload, passing DataBindingUtil's
 * default component. That overload asks ViewDataBinding to build the concrete subclass for
 * R.layout.login_get_code and casts the result back to this type. The fields are final and set
 * once in the constructor, so callers read views straight from the binding instead of looking them
 * up by id.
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
import fenlera.login.module.widget.GetCodeText;

public abstract class LoginGetCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final GetCodeText getCodeEditText;

  @NonNull
  public final TextView againText;

  /**
   * Named loginTvError but filled from the constructor's errorText argument; the subclass passes
   * the view with R.id.login_tv_error here.
   */
  @NonNull
  public final TextView loginTvError;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView notAvailableText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
   * this document passes 0. The views arrive already cast, so this constructor only stores them.
   */
  public LoginGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, GetCodeText getCodeEditText, TextView againText, TextView errorText,
      TextView hintText, TextView notAvailableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.getCodeEditText = getCodeEditText;
    this.againText = againText;
    this.loginTvError = errorText;
    this.hintText = hintText;
    this.notAvailableText = notAvailableText;
  }

  public static LoginGetCodeBinding bind(@NonNull View view) {
    // Uses whatever component was last set as DataBindingUtil's default, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginGetCodeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (LoginGetCodeBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.login_get_code);
  }

  @NonNull
  public static LoginGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginGetCodeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root, and attachToParent decides whether
    // that root is also added to the parent.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach false returns a detached root with no parent layout params.
    return (LoginGetCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_get_code, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginGetCodeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (LoginGetCodeBinding) ViewDataBinding.inflateInternal(
          inflater, R.layout.login_get_code, parent, attachToParent, _bindingComponent);
  }
}
