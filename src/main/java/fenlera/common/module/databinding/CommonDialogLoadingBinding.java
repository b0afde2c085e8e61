/*
 * Gives typed access to the common_dialog_loading layout, exposing its LoadingView as loadingView.
 * The inflate methods build the tree from the layout resource and the bind methods wrap one that
 * already exists; each ends in a ViewDataBinding call keyed by that layout id.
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
public abstract class CommonDialogLoadingBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the concrete class fills it with the view whose id is
   * loading_view.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Subclasses pass views they have already located; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public CommonDialogLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  /**
   * Uses the default component and no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit component: null parent, attach false.
   */
  @Deprecated
  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonDialogLoadingBinding>inflateInternal(inflater, R.layout.common_dialog_loading, null, false, component);
  }

  /**
   * A given parent supplies layout params; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDialogLoadingBinding>inflateInternal(inflater, R.layout.common_dialog_loading, root, attachToRoot, component);
  }

  /**
   * The view must come from common_dialog_loading, since the lookup uses that layout id.
   */
  public static CommonDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the layout id is of this type.
   */
  @Deprecated
  public static CommonDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogLoadingBinding)bind(component, view, R.layout.common_dialog_loading);
  }
}
