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
 * Views of R.layout.home_launcher_main_activity (data-binding class, written as the compiler writes it).
 */
public abstract class HomeLauncherMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView jumpToHome;

  @NonNull
  public final fenlera.uikit.module.MultiViewPager launcherPager;

  @NonNull
  public final android.widget.LinearLayout layoutDot;

  protected HomeLauncherMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView jumpToHome, fenlera.uikit.module.MultiViewPager launcherPager, android.widget.LinearLayout layoutDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jumpToHome = jumpToHome;
    this.launcherPager = launcherPager;
    this.layoutDot = layoutDot;
  }

  @NonNull
  public static HomeLauncherMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherMainActivityBinding>inflateInternal(inflater, R.layout.home_launcher_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLauncherMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherMainActivityBinding>inflateInternal(inflater, R.layout.home_launcher_main_activity, null, false, component);
  }

  public static HomeLauncherMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLauncherMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLauncherMainActivityBinding)bind(component, view, R.layout.home_launcher_main_activity);
  }
}
