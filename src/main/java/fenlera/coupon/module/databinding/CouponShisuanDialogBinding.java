package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;

/**
 * Binding for coupon_shisuan_dialog: the trial message and its confirm button.
 */
public abstract class CouponShisuanDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tokenText;

  @NonNull
  public final TextView determineButton;

  public CouponShisuanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tokenText, TextView determineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tokenText = tokenText;
    this.determineButton = determineButton;
  }

  @NonNull
  public static CouponShisuanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponShisuanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponShisuanDialogBinding>inflateInternal(inflater, R.layout.coupon_shisuan_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CouponShisuanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponShisuanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponShisuanDialogBinding>inflateInternal(inflater, R.layout.coupon_shisuan_dialog, null, false, component);
  }

  public static CouponShisuanDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponShisuanDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponShisuanDialogBinding)bind(component, view, R.layout.coupon_shisuan_dialog);
  }
}
