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
 * View references of me_u_mobile_dialog (written from the fields its callers use).
 */
public abstract class MeUMobileDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView f;

  @NonNull
  public final android.widget.LinearLayout i;

  @NonNull
  public final android.widget.EditText d;

  @NonNull
  public final android.widget.ImageView e;

  @NonNull
  public final android.widget.LinearLayout g;

  @NonNull
  public final android.widget.EditText c;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.Button a;

  public MeUMobileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView f,
      android.widget.LinearLayout i,
      android.widget.EditText d,
      android.widget.ImageView e,
      android.widget.LinearLayout g,
      android.widget.EditText c,
      android.widget.TextView j,
      android.widget.Button a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.i = i;
    this.d = d;
    this.e = e;
    this.g = g;
    this.c = c;
    this.j = j;
    this.a = a;
  }

  @NonNull
  public static MeUMobileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeUMobileDialogBinding>inflateInternal(inflater, R.layout.me_u_mobile_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeUMobileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeUMobileDialogBinding>inflateInternal(inflater, R.layout.me_u_mobile_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeUMobileDialogBinding bind(@NonNull View view) {
    return (MeUMobileDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_u_mobile_dialog);
  }
}
