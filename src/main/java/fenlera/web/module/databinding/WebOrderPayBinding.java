/*
 * Typed holder for the web_order_pay layout. It exposes a ProgressBar and one LinearLayout
 * container as final fields. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.web_order_pay, and the bind overloads reach ViewDataBinding.bind. The default component
 * is used when the caller passes none. DataBinderMapperImpl produces a WebOrderPayBindingImpl for
 * this layout.
 */
package fenlera.web.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.web.module.R;

public abstract class WebOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * The subclass supplies both views already located, and passes 0 for _localFieldCount.
   */
  public WebOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static WebOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WebOrderPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_order_pay, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WebOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WebOrderPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_order_pay, root, attachToRoot, bindingComponent);
  }

  public static WebOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebOrderPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // DataBinderMapperImpl rejects any view whose tag differs from "layout/web_order_pay_0" with
    // an IllegalArgumentException.
    return (WebOrderPayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.web_order_pay);
  }
}
