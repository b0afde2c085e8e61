/*
 * Typed holder for the web_plus_activity layout. It exposes a ProgressBar and two LinearLayout
 * containers as final fields. All inflate overloads funnel into ViewDataBinding.inflateInternal
 * with R.layout.web_plus_activity, and both bind overloads funnel into ViewDataBinding.bind. The
 * default component stands in when none is passed. DataBinderMapperImpl builds a
 * WebPlusActivityBindingImpl for views tagged "layout/web_plus_activity_0".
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

public abstract class WebPlusActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout webViewContainer;

  @NonNull
  public final LinearLayout webViewContainer2;

  /**
   * Views come from the subclass already located and are assigned once. The order is progress bar,
   * then webViewContainer, then webViewContainer2.
   */
  public WebPlusActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout webViewContainer, LinearLayout webViewContainer2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
    this.webViewContainer2 = webViewContainer2;
  }

  @NonNull
  public static WebPlusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebPlusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebPlusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WebPlusActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_plus_activity, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WebPlusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WebPlusActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_plus_activity, root, attachToRoot, bindingComponent);
  }

  public static WebPlusActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebPlusActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the mapper returns this layout's binding. A view with a different tag
    // throws an IllegalArgumentException inside DataBinderMapperImpl first.
    return (WebPlusActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.web_plus_activity);
  }
}
