package fenlera.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.R;

/**
 * Views of R.layout.navigation_map_fragment (data-binding class, written as the compiler writes it).
 */
public abstract class NavigationMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvAmap;

  @NonNull
  public final android.widget.TextView tvBaidu;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvTencent;

  protected NavigationMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView tvAmap, android.widget.TextView tvBaidu, android.widget.TextView tvCancel, android.widget.TextView tvTencent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvAmap = tvAmap;
    this.tvBaidu = tvBaidu;
    this.tvCancel = tvCancel;
    this.tvTencent = tvTencent;
  }

  @NonNull
  public static NavigationMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationMapFragmentBinding>inflateInternal(inflater, R.layout.navigation_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NavigationMapFragmentBinding>inflateInternal(inflater, R.layout.navigation_map_fragment, null, false, component);
  }

  public static NavigationMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavigationMapFragmentBinding)bind(component, view, R.layout.navigation_map_fragment);
  }
}
