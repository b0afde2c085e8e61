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
 * View references of me_dialog_wechat (written from the fields its callers use).
 */
public abstract class MeDialogWechatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.TextView e;

  public MeDialogWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView d,
      android.widget.TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static MeDialogWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeDialogWechatBinding>inflateInternal(inflater, R.layout.me_dialog_wechat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeDialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeDialogWechatBinding>inflateInternal(inflater, R.layout.me_dialog_wechat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeDialogWechatBinding bind(@NonNull View view) {
    return (MeDialogWechatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_dialog_wechat);
  }
}
