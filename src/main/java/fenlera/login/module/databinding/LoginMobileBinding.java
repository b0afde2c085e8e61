/*
 * Gives typed access to the six views of the login_mobile layout: a button, a text view, an edit
 * text, an image, a check box and another text view. Static helpers inflate that layout or bind a
 * view already inflated from it. Each helper without a component parameter passes
 * DataBindingUtil's default component to a deprecated overload. That overload asks ViewDataBinding
 * to create the concrete class for R.layout.login_mobile and casts it to this type. The final
 * fields are set once in the constructor, in the order of its parameters.
 */
package fenlera.login.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.login.module.R;

public abstract class LoginMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button loginBtCode;

  @NonNull
  public final TextView loginBtnOneKey;

  @NonNull
  public final EditText loginEtMobile;

  @NonNull
  public final ImageView loginIvClear;

  /**
   * Filled from the agreementCheckBox argument; the subclass passes the view with
   * R.id.login_tv_cb, cast to CheckBox.
   */
  @NonNull
  public final CheckBox loginCh;

  /**
   * Filled from the loginProtocolText argument; the subclass passes the view with
   * R.id.login_tv_login_protocol.
   */
  @NonNull
  public final TextView loginTvTip;

  /**
   * Parameter names differ from the field names, so match by position: the first argument becomes
   * loginBtCode and the last becomes loginTvTip.
   */
  public LoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button codeButton, TextView oneKeyText, EditText mobileEditText, ImageView clearImage,
      CheckBox agreementCheckBox, TextView loginProtocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtCode = codeButton;
    this.loginBtnOneKey = oneKeyText;
    this.loginEtMobile = mobileEditText;
    this.loginIvClear = clearImage;
    this.loginCh = agreementCheckBox;
    this.loginTvTip = loginProtocolText;
  }

  public static LoginMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMobileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds to a view already inflated from R.layout.login_mobile, using the given component.
    return (LoginMobileBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.login_mobile);
  }

  @NonNull
  public static LoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginMobileBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and attachToParent decides whether the root is added to it.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent and attach false return a detached root without parent layout params.
    return (LoginMobileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_mobile, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LoginMobileBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (LoginMobileBinding) ViewDataBinding.inflateInternal(
          inflater, R.layout.login_mobile, parent, attachToParent, _bindingComponent);
  }
}
