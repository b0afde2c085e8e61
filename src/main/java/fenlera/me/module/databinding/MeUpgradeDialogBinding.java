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
 * View references of me_upgrade_dialog (written from the fields its callers use).
 */
public abstract class MeUpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.LinearLayout h;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.ProgressBar j;

  @NonNull
  public final android.view.View l;

  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final android.widget.LinearLayout i;

  @NonNull
  public final android.widget.Button d;

  @NonNull
  public final android.widget.TextView c;

  public MeUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView b,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.LinearLayout h,
      android.widget.TextView m,
      android.widget.ProgressBar j,
      android.view.View l,
      android.widget.TextView a,
      android.widget.LinearLayout i,
      android.widget.Button d,
      android.widget.TextView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.n = n;
    this.o = o;
    this.h = h;
    this.m = m;
    this.j = j;
    this.l = l;
    this.a = a;
    this.i = i;
    this.d = d;
    this.c = c;
  }

  @NonNull
  public static MeUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeUpgradeDialogBinding>inflateInternal(inflater, R.layout.me_upgrade_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeUpgradeDialogBinding>inflateInternal(inflater, R.layout.me_upgrade_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeUpgradeDialogBinding bind(@NonNull View view) {
    return (MeUpgradeDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_upgrade_dialog);
  }
}
