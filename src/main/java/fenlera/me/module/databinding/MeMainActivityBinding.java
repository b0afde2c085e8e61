package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * View references of me_main_activity (written from the fields its callers use).
 */
public abstract class MeMainActivityBinding extends ViewDataBinding {
  public MeMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeMainActivityBinding>inflateInternal(inflater, R.layout.me_main_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeMainActivityBinding>inflateInternal(inflater, R.layout.me_main_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeMainActivityBinding bind(@NonNull View view) {
    return (MeMainActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_main_activity);
  }
}
