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
 * View references of me_logout_activity (written from the fields its callers use).
 */
public abstract class MeLogoutActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox agreeCheckBox;

  @NonNull
  public final android.widget.TextView agreementText;

  @NonNull
  public final android.widget.Button submitButton;

  public MeLogoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox agreeCheckBox,
      android.widget.TextView agreementText,
      android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static MeLogoutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeLogoutActivityBinding>inflateInternal(inflater, R.layout.me_logout_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeLogoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeLogoutActivityBinding>inflateInternal(inflater, R.layout.me_logout_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeLogoutActivityBinding bind(@NonNull View view) {
    return (MeLogoutActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_logout_activity);
  }
}
