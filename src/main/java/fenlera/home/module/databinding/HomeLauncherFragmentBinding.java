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
 * Views of R.layout.home_launcher_fragment (data-binding class, written as the compiler writes it).
 */
public abstract class HomeLauncherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView jumpToHome;

  @NonNull
  public final fenlera.uikit.module.MultiViewPager launcherPager;

  @NonNull
  public final android.widget.LinearLayout layoutDot;

  protected HomeLauncherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView jumpToHome, fenlera.uikit.module.MultiViewPager launcherPager, android.widget.LinearLayout layoutDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jumpToHome = jumpToHome;
    this.launcherPager = launcherPager;
    this.layoutDot = layoutDot;
  }

  @NonNull
  public static HomeLauncherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherFragmentBinding>inflateInternal(inflater, R.layout.home_launcher_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLauncherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherFragmentBinding>inflateInternal(inflater, R.layout.home_launcher_fragment, null, false, component);
  }

  public static HomeLauncherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLauncherFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLauncherFragmentBinding)bind(component, view, R.layout.home_launcher_fragment);
  }
}
