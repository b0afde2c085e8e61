package fenlera.advertise.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.advertise.module.R;

/**
 * Binding for ad_station_advertise_fragment.
 */
public abstract class AdStationAdvertiseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected AdStationAdvertiseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static AdStationAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdStationAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdStationAdvertiseFragmentBinding>inflateInternal(inflater, R.layout.ad_station_advertise_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdStationAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdStationAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdStationAdvertiseFragmentBinding>inflateInternal(inflater, R.layout.ad_station_advertise_fragment, null, false, component);
  }

  public static AdStationAdvertiseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdStationAdvertiseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdStationAdvertiseFragmentBinding)bind(component, view, R.layout.ad_station_advertise_fragment);
  }
}
