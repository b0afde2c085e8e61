/*
 * Gives typed access to the common_empty_loading layout, exposing its LoadingView as
 * loadingEmptyView. The inflate methods build the view tree from the layout resource and the bind
 * methods wrap an existing tree; all of them reach ViewDataBinding with that layout id.
 */
package fenlera.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.R;
import fenlera.common.module.widgets.LoadingView;

@SuppressWarnings("unchecked")
public abstract class CommonEmptyLoadingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete class fills it with the view whose id is
   * loading_empty_view.
   */
  @NonNull
  public final LoadingView loadingEmptyView;

  /**
   * Takes views the subclass has already found; _localFieldCount passes through to ViewDataBinding
   * unchanged.
   */
  public CommonEmptyLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingEmptyView = loadingEmptyView;
  }

  /**
   * Default component and no parent: the result is detached, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static CommonEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the call above, still with a null parent and attach false.
   */
  @Deprecated
  @NonNull
  public static CommonEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonEmptyLoadingBinding>inflateInternal(inflater, R.layout.common_empty_loading, null, false, component);
  }

  /**
   * When a parent is given it supplies layout params; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static CommonEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonEmptyLoadingBinding>inflateInternal(inflater, R.layout.common_empty_loading, root, attachToRoot, component);
  }

  /**
   * Expects a view inflated from common_empty_loading, because the lookup is keyed by that layout
   * id.
   */
  public static CommonEmptyLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding returned for this layout id is of this type.
   */
  @Deprecated
  public static CommonEmptyLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonEmptyLoadingBinding)bind(component, view, R.layout.common_empty_loading);
  }
}
