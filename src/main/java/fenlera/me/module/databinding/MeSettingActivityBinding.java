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
 * View references of me_setting_activity (written from the fields its callers use).
 */
public abstract class MeSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout meRlMobile;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.Switch meSwitchPush;

  @NonNull
  public final android.widget.RelativeLayout meRlVersionContent;

  @NonNull
  public final android.widget.TextView meTvVersionText;

  @NonNull
  public final android.widget.TextView meTvDian;

  @NonNull
  public final android.widget.TextView meTvRight;

  @NonNull
  public final android.view.View meTvLine;

  @NonNull
  public final android.widget.TextView meTvAuthority;

  @NonNull
  public final android.widget.TextView meTvCollectUser;

  @NonNull
  public final android.widget.TextView meTvSdk;

  @NonNull
  public final android.widget.TextView meTvProtocol;

  @NonNull
  public final android.widget.TextView meTvLogOut;

  @NonNull
  public final android.widget.TextView meTvQuit;

  public MeSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout meRlMobile,
      android.widget.TextView tvPhone,
      android.widget.Switch meSwitchPush,
      android.widget.RelativeLayout meRlVersionContent,
      android.widget.TextView meTvVersionText,
      android.widget.TextView meTvDian,
      android.widget.TextView meTvRight,
      android.view.View meTvLine,
      android.widget.TextView meTvAuthority,
      android.widget.TextView meTvCollectUser,
      android.widget.TextView meTvSdk,
      android.widget.TextView meTvProtocol,
      android.widget.TextView meTvLogOut,
      android.widget.TextView meTvQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meRlMobile = meRlMobile;
    this.tvPhone = tvPhone;
    this.meSwitchPush = meSwitchPush;
    this.meRlVersionContent = meRlVersionContent;
    this.meTvVersionText = meTvVersionText;
    this.meTvDian = meTvDian;
    this.meTvRight = meTvRight;
    this.meTvLine = meTvLine;
    this.meTvAuthority = meTvAuthority;
    this.meTvCollectUser = meTvCollectUser;
    this.meTvSdk = meTvSdk;
    this.meTvProtocol = meTvProtocol;
    this.meTvLogOut = meTvLogOut;
    this.meTvQuit = meTvQuit;
  }

  @NonNull
  public static MeSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeSettingActivityBinding>inflateInternal(inflater, R.layout.me_setting_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeSettingActivityBinding>inflateInternal(inflater, R.layout.me_setting_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeSettingActivityBinding bind(@NonNull View view) {
    return (MeSettingActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_setting_activity);
  }
}
