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
 * Views of R.layout.home_launcher_dialog (data-binding class, written as the compiler writes it).
 */
public abstract class HomeLauncherDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnEPlusAgain;

  @NonNull
  public final android.widget.TextView btnEPlusOpen;

  @NonNull
  public final android.widget.TextView tvDescription;

  protected HomeLauncherDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnEPlusAgain, android.widget.TextView btnEPlusOpen, android.widget.TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEPlusAgain = btnEPlusAgain;
    this.btnEPlusOpen = btnEPlusOpen;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static HomeLauncherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherDialogBinding>inflateInternal(inflater, R.layout.home_launcher_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLauncherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLauncherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLauncherDialogBinding>inflateInternal(inflater, R.layout.home_launcher_dialog, null, false, component);
  }

  public static HomeLauncherDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLauncherDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLauncherDialogBinding)bind(component, view, R.layout.home_launcher_dialog);
  }
}
