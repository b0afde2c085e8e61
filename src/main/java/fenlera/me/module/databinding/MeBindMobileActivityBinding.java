/*
 * Declares the data binding base for me_bind_mobile_activity, exposing the mobileText and
 * submitText TextViews as public final fields. Each inflate or bind overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That
 * overload passes R.layout.me_bind_mobile_activity to ViewDataBinding, and a concrete subclass
 * passes the views to the constructor.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public abstract class MeBindMobileActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView submitText;

  /**
   * Both views are TextViews, so swapping mobileText and submitText in a call would compile yet
   * bind each field to the other view.
   */
  public MeBindMobileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mobileText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileText = mobileText;
    this.submitText = submitText;
  }

  @NonNull
  public static MeBindMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeBindMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeBindMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeBindMobileActivityBinding>inflateInternal(inflater, R.layout.me_bind_mobile_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Produces a detached root, because the parent is null and attachToRoot is false.
   */
  @Deprecated
  @NonNull
  public static MeBindMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeBindMobileActivityBinding>inflateInternal(inflater, R.layout.me_bind_mobile_activity, null, false, bindingComponent);
  }

  public static MeBindMobileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeBindMobileActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, and the view passed in should be the root of an inflated
    // me_bind_mobile_activity.
    return (MeBindMobileActivityBinding)bind(bindingComponent, view, R.layout.me_bind_mobile_activity);
  }
}
