package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

/**
 * Binding for index_main_activity.
 */
public abstract class IndexMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout indexFragment;

  protected IndexMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout indexFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexFragment = indexFragment;
  }

  @NonNull
  public static IndexMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexMainActivityBinding>inflateInternal(inflater, R.layout.index_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IndexMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IndexMainActivityBinding>inflateInternal(inflater, R.layout.index_main_activity, null, false, component);
  }

  public static IndexMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexMainActivityBinding)bind(component, view, R.layout.index_main_activity);
  }
}
