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

/**
 * Binding for web_static_activity.
 */
public abstract class WebStaticActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout webViewContainer;

  protected WebStaticActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      LinearLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static WebStaticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebStaticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebStaticActivityBinding>inflateInternal(inflater, R.layout.web_static_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebStaticActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebStaticActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebStaticActivityBinding>inflateInternal(inflater, R.layout.web_static_activity, null, false, component);
  }

  public static WebStaticActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebStaticActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebStaticActivityBinding)bind(component, view, R.layout.web_static_activity);
  }
}
