/*
 * Typed holder for the web_mask_activity layout. It exposes a ProgressBar and two LinearLayout
 * containers as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads end in ViewDataBinding.bind. The default component is
 * filled in when none is given. DataBinderMapperImpl answers these calls with a
 * WebMaskActivityBindingImpl, whose constructor locates the three views.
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

public abstract class WebMaskActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout webViewContainer;

  @NonNull
  public final LinearLayout webViewContainer2;

  /**
   * The views are located by the subclass and stored once. The subclass passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  public WebMaskActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout webViewContainer, LinearLayout webViewContainer2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
    this.webViewContainer2 = webViewContainer2;
  }

  @NonNull
  public static WebMaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebMaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebMaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WebMaskActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_mask_activity, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WebMaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WebMaskActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_mask_activity, root, attachToRoot, bindingComponent);
  }

  public static WebMaskActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebMaskActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Routing through DataBinderMapperImpl means a view whose tag is not
    // "layout/web_mask_activity_0" throws an IllegalArgumentException there.
    return (WebMaskActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.web_mask_activity);
  }
}
