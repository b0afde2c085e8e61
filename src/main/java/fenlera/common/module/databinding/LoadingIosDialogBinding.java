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
 * Views of R.layout.loading_ios_dialog (data-binding class, written as the compiler writes it).
 */
public abstract class LoadingIosDialogBinding extends ViewDataBinding {
  @NonNull
  public final fenlera.common.module.widgets.LoadingView loadingView;

  protected LoadingIosDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, fenlera.common.module.widgets.LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  @NonNull
  public static LoadingIosDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingIosDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingIosDialogBinding>inflateInternal(inflater, R.layout.loading_ios_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingIosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingIosDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingIosDialogBinding>inflateInternal(inflater, R.layout.loading_ios_dialog, null, false, component);
  }

  public static LoadingIosDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingIosDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingIosDialogBinding)bind(component, view, R.layout.loading_ios_dialog);
  }
}
