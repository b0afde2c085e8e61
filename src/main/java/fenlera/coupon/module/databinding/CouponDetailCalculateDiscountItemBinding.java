/*
 * Holds typed references to the six views of the coupon_detail_calculate_discount_item layout
 * (four images and two texts) and the static ways to obtain them. The inflate overloads route to
 * inflateInternal and the bind overloads to the inherited bind, both with that one layout id. The
 * short overloads add DataBindingUtil.getDefaultComponent() before delegating. Fields are assigned
 * once in the constructor and read by callers afterwards.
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

public abstract class CouponDetailCalculateDiscountItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView couponIvPlus;
  @NonNull
  public final ImageView couponIvRight;
  @NonNull
  public final ImageView couponIvService;
  /**
   * Filled from view id coupon_iv_type, so a search by field name will not match the layout id.
   */
  @NonNull
  public final ImageView typeIcon;
  @NonNull
  public final TextView couponTvCalDisPrice;
  @NonNull
  public final TextView contentText;

  /**
   * Arguments are stored in the order given, so the subclass must pass each view in the parameter
   * position that matches its field.
   */
  public CouponDetailCalculateDiscountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView couponIvPlus, ImageView couponIvRight, ImageView couponIvService,
      ImageView typeIcon, TextView couponTvCalDisPrice, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponIvPlus = couponIvPlus;
    this.couponIvRight = couponIvRight;
    this.couponIvService = couponIvService;
    this.typeIcon = typeIcon;
    this.couponTvCalDisPrice = couponTvCalDisPrice;
    this.contentText = contentText;
  }

  @NonNull
  public static CouponDetailCalculateDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailCalculateDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, since no parent is given and attachToRoot is false.
    return ViewDataBinding.<CouponDetailCalculateDiscountItemBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_detail_calculate_discount_item, null, false, component);
  }

  @NonNull
  public static CouponDetailCalculateDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDetailCalculateDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponDetailCalculateDiscountItemBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_detail_calculate_discount_item, root, attachToRoot, component);
  }

  public static CouponDetailCalculateDiscountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailCalculateDiscountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout and casts the inherited result to this type.
    return (CouponDetailCalculateDiscountItemBinding)bind(component, view, fenlera.coupon.module.R.layout.coupon_detail_calculate_discount_item);
  }
}
