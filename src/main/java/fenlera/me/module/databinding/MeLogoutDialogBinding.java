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
 * View references of me_logout_dialog (written from the fields its callers use).
 */
public abstract class MeLogoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final android.widget.LinearLayout logoutLayout;

  @NonNull
  public final android.widget.LinearLayout codeLayout;

  @NonNull
  public final android.widget.EditText phoneEditText;

  @NonNull
  public final android.widget.ImageView clearPhoneIcon;

  @NonNull
  public final android.widget.EditText codeEditText;

  @NonNull
  public final android.widget.TextView getCodeText;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.LinearLayout noLogoutLayout;

  @NonNull
  public final android.widget.TextView iSeeText;

  public MeLogoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIcon,
      android.widget.LinearLayout logoutLayout,
      android.widget.LinearLayout codeLayout,
      android.widget.EditText phoneEditText,
      android.widget.ImageView clearPhoneIcon,
      android.widget.EditText codeEditText,
      android.widget.TextView getCodeText,
      android.widget.Button submitButton,
      android.widget.LinearLayout noLogoutLayout,
      android.widget.TextView iSeeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.logoutLayout = logoutLayout;
    this.codeLayout = codeLayout;
    this.phoneEditText = phoneEditText;
    this.clearPhoneIcon = clearPhoneIcon;
    this.codeEditText = codeEditText;
    this.getCodeText = getCodeText;
    this.submitButton = submitButton;
    this.noLogoutLayout = noLogoutLayout;
    this.iSeeText = iSeeText;
  }

  @NonNull
  public static MeLogoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeLogoutDialogBinding>inflateInternal(inflater, R.layout.me_logout_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeLogoutDialogBinding>inflateInternal(inflater, R.layout.me_logout_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeLogoutDialogBinding bind(@NonNull View view) {
    return (MeLogoutDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_logout_dialog);
  }
}
