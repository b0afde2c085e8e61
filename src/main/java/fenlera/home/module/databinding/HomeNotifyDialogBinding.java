/*
 * Gives typed access to the image and the button of home_notify_dialog and provides its inflate
 * and bind entry points. All inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.home_notify_dialog, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing root view of the same layout.
 */
package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;

public abstract class HomeNotifyDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeIv;

  @NonNull
  public final AppCompatButton openButton;

  /**
   * Fields are assigned once here from the views the subclass has mapped, in the order image then
   * button.
   */
  public HomeNotifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeIv, AppCompatButton openButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIv = homeIv;
    this.openButton = openButton;
  }

  @NonNull
  public static HomeNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so the caller must add its root.
    return (HomeNotifyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_notify_dialog,
        null, false, component);
  }

  @NonNull
  public static HomeNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root at once; otherwise root only
    // supplies layout parameters.
    return (HomeNotifyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_notify_dialog,
        root, attachToRoot, component);
  }

  public static HomeNotifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNotifyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which mapping to apply to the given root.
    return (HomeNotifyDialogBinding)bind(component, view, R.layout.home_notify_dialog);
  }
}
