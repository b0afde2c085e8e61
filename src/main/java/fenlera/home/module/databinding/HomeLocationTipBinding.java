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
 * Views of R.layout.home_location_tip (data-binding class, written as the compiler writes it).
 */
public abstract class HomeLocationTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView homeLocationButton;

  @NonNull
  public final android.widget.RelativeLayout homeRlLocation;

  protected HomeLocationTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView homeLocationButton, android.widget.RelativeLayout homeRlLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLocationButton = homeLocationButton;
    this.homeRlLocation = homeRlLocation;
  }

  @NonNull
  public static HomeLocationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLocationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLocationTipBinding>inflateInternal(inflater, R.layout.home_location_tip, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLocationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLocationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLocationTipBinding>inflateInternal(inflater, R.layout.home_location_tip, null, false, component);
  }

  public static HomeLocationTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLocationTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeLocationTipBinding)bind(component, view, R.layout.home_location_tip);
  }
}
