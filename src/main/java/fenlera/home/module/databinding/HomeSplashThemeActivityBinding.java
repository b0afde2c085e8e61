package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;

/**
 * Views of R.layout.home_splash_theme_activity (data-binding class, written as the compiler writes it).
 */
public abstract class HomeSplashThemeActivityBinding extends ViewDataBinding {
  protected HomeSplashThemeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeSplashThemeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSplashThemeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSplashThemeActivityBinding>inflateInternal(inflater, R.layout.home_splash_theme_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSplashThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSplashThemeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeSplashThemeActivityBinding>inflateInternal(inflater, R.layout.home_splash_theme_activity, null, false, component);
  }

  public static HomeSplashThemeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSplashThemeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSplashThemeActivityBinding)bind(component, view, R.layout.home_splash_theme_activity);
  }
}
