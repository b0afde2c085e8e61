/*
 * Wraps the login_main_activity layout, exposing its single TextView as a final field. Static
 * helpers inflate the layout or bind an existing view from it. Each helper without a component
 * argument hands DataBindingUtil's default component to a deprecated overload. That overload lets
 * ViewDataBinding create the concrete class for R.layout.login_main_activity and casts it to this
 * type.
 */
package fenlera.login.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.login.module.R;

public abstract class LoginMainActivityBinding extends ViewDataBinding {
  /**
   * Set from the view with R.id.login_start, which the subclass maps to slot 1.
   */
  @NonNull
  public final TextView startText;

  /**
   * Passes the root and local field count up to ViewDataBinding, then stores the one view.
   */
  public LoginMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startText = startText;
  }

  public static LoginMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMainActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (LoginMainActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.login_main_activity);
  }

  @NonNull
  public static LoginMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginMainActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attachToParent controls whether the root is added to
    // it.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent and attach false: the root comes back detached, without parent layout params.
    return (LoginMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_main_activity, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginMainActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (LoginMainActivityBinding) ViewDataBinding.inflateInternal(
          inflater, R.layout.login_main_activity, parent, attachToParent, _bindingComponent);
  }
}
