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
 * Views of R.layout.home_token_dialog (data-binding class, written as the compiler writes it).
 */
public abstract class HomeTokenDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView homeDetermine;

  @NonNull
  public final android.widget.TextView homeTokenText;

  protected HomeTokenDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView homeDetermine, android.widget.TextView homeTokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeDetermine = homeDetermine;
    this.homeTokenText = homeTokenText;
  }

  @NonNull
  public static HomeTokenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTokenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTokenDialogBinding>inflateInternal(inflater, R.layout.home_token_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTokenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTokenDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeTokenDialogBinding>inflateInternal(inflater, R.layout.home_token_dialog, null, false, component);
  }

  public static HomeTokenDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTokenDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTokenDialogBinding)bind(component, view, R.layout.home_token_dialog);
  }
}
