/*
 * Holds typed references to the three views of the coupon_service_dialog layout (an image and two
 * texts) and the static entry points that create the binding. The inflate overloads reach
 * inflateInternal with that layout id, and the bind overloads reach the inherited bind. The short
 * forms of each add DataBindingUtil.getDefaultComponent() before delegating.
 */
package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CouponServiceDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView contentText;

  /**
   * Stores the three views as passed; the fields are final, so they cannot be replaced after
   * construction.
   */
  public CouponServiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @NonNull
  public static CouponServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<CouponServiceDialogBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_service_dialog, null, false, component);
  }

  @NonNull
  public static CouponServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<CouponServiceDialogBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_service_dialog, root, attachToRoot, component);
  }

  public static CouponServiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponServiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The coupon_service_dialog id selects which binding the inherited bind builds, and the cast
    // narrows it.
    return (CouponServiceDialogBinding)bind(component, view, fenlera.coupon.module.R.layout.coupon_service_dialog);
  }
}
