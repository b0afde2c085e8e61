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
 * Binding for ad_pay_advertise_fragment.
 */
public abstract class AdPayAdvertiseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected AdPayAdvertiseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static AdPayAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdPayAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdPayAdvertiseFragmentBinding>inflateInternal(inflater, R.layout.ad_pay_advertise_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdPayAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdPayAdvertiseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdPayAdvertiseFragmentBinding>inflateInternal(inflater, R.layout.ad_pay_advertise_fragment, null, false, component);
  }

  public static AdPayAdvertiseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdPayAdvertiseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdPayAdvertiseFragmentBinding)bind(component, view, R.layout.ad_pay_advertise_fragment);
  }
}
