/*
 * Holds typed references to the twelve child views of the coupon_item layout and the static entry
 * points that inflate or bind it. The inflate overloads go to inflateInternal and the bind
 * overloads to the inherited bind, each with the coupon_item layout id. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() first.
 */
package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundTextView;

public abstract class CouponItemBinding extends ViewDataBinding {

  @NonNull
  public final RoundTextView useButton;
  @NonNull
  public final TextView detailsDataText;
  @NonNull
  public final TextView detailsRulesText;
  @NonNull
  public final TextView detailsStationNumText;
  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group detailsGroup;
  /**
   * A Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final MultiTextView priceText;
  @NonNull
  public final TextView conditionsText;
  @NonNull
  public final TextView dataText;
  @NonNull
  public final TextView fullReductionText;
  @NonNull
  public final TextView nameText;
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Twelve views arrive in field order and are stored unchanged, so the subclass must put each in
   * its matching position.
   */
  public CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView useButton, TextView detailsDataText, TextView detailsRulesText,
      TextView detailsStationNumText, Group detailsGroup, Guideline guideline,
      MultiTextView priceText, TextView conditionsText, TextView dataText,
      TextView fullReductionText, TextView nameText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.useButton = useButton;
    this.detailsDataText = detailsDataText;
    this.detailsRulesText = detailsRulesText;
    this.detailsStationNumText = detailsStationNumText;
    this.detailsGroup = detailsGroup;
    this.guideline = guideline;
    this.priceText = priceText;
    this.conditionsText = conditionsText;
    this.dataText = dataText;
    this.fullReductionText = fullReductionText;
    this.nameText = nameText;
    this.lineView = lineView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_item, null, false, component);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_item, root, attachToRoot, component);
  }

  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind chooses the binding from the coupon_item layout id, and the cast narrows
    // its result.
    return (CouponItemBinding)bind(component, view, fenlera.coupon.module.R.layout.coupon_item);
  }
}
