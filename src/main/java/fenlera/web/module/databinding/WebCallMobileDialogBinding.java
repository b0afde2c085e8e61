/*
 * Typed holder for the web_call_mobile_dialog layout. Its two buttons, close image and text view
 * are exposed as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads end in ViewDataBinding.bind. The default component is
 * filled in when the caller gives none. Through DataBinderMapperImpl, the object actually returned
 * is a WebCallMobileDialogBindingImpl, whose constructor locates the views.
 */
package fenlera.web.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.web.module.R;

public abstract class WebCallMobileDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCall;

  /**
   * The views arrive already located by the subclass and are stored once. The subclass passes 0
   * for _localFieldCount because this layout has no observed fields.
   */
  public WebCallMobileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCall, Button btnCancel, ImageView ivClose, TextView tvCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.tvCall = tvCall;
  }

  @NonNull
  public static WebCallMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebCallMobileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebCallMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WebCallMobileDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_call_mobile_dialog, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WebCallMobileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WebCallMobileDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_call_mobile_dialog, root, attachToRoot, bindingComponent);
  }

  public static WebCallMobileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebCallMobileDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind goes through DataBinderMapperImpl, so a view whose tag is not
    // "layout/web_call_mobile_dialog_0" fails there with an IllegalArgumentException.
    return (WebCallMobileDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.web_call_mobile_dialog);
  }
}
