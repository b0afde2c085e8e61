/*
 * Holds typed references to the views of the coupon_activity layout and offers the static ways to
 * create them. Each inflate overload ends in inflateInternal with that layout id, and each bind
 * overload ends in the inherited bind with the same id. Overloads without a component argument
 * first fill in DataBindingUtil.getDefaultComponent(). Callers inflate or bind once and then read
 * the six view fields, which never change after construction.
 */
package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;
import fenlera.uikit.module.round.RoundTextView;

public abstract class CouponActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final ESmartTabLayout tabLayout;
  @NonNull
  public final MultiViewPager viewPager;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final RoundTextView exchangeButton;
  @NonNull
  public final TextView useDirectionsText;

  /**
   * Each view is stored as given, so the NonNull promise on the fields depends on these arguments
   * being non-null.
   */
  public CouponActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ESmartTabLayout tabLayout, MultiViewPager viewPager,
      ConstraintLayout bottomLayout, RoundTextView exchangeButton,
      TextView useDirectionsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.exchangeButton = exchangeButton;
    this.useDirectionsText = useDirectionsText;
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<CouponActivityBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_activity, null, false, component);
  }

  @NonNull
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root; when
    // it is true, the new views are added to root.
    return ViewDataBinding.<CouponActivityBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_activity, root, attachToRoot, component);
  }

  public static CouponActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding to build for view, and the cast narrows
    // its ViewDataBinding result to this type.
    return (CouponActivityBinding)bind(component, view, fenlera.coupon.module.R.layout.coupon_activity);
  }
}
