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
 * Views of R.layout.home_launcher_opening_activity (data-binding class, written as the compiler writes it).
 */
public abstract class HomeLauncherOpeningActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView splashImage;

  @NonNull
  public final android.widget.TextView timeNumText;

  protected HomeLauncherOpeningActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView splashImage, android.widget.TextView timeNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
    this.timeNumText = timeNumText;
  }

  @NonNull
  public static HomeLauncherOpeningActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherOpeningActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherOpeningActivityBinding>inflateInternal(inflater, R.layout.home_launcher_opening_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLauncherOpeningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherOpeningActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherOpeningActivityBinding>inflateInternal(inflater, R.layout.home_launcher_opening_activity, null, false, component);
  }

  public static HomeLauncherOpeningActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLauncherOpeningActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLauncherOpeningActivityBinding)bind(component, view, R.layout.home_launcher_opening_activity);
  }
}
