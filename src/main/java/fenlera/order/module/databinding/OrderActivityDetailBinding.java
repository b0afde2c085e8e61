/*
 * Abstract data-binding class for the order_activity_detail layout, holding one final reference
 * for each of its 62 mapped views so callers reach them without findViewById. The constructor
 * receives the views positionally from the concrete binding and assigns them in the same order.
 * The static inflate and bind overloads all route to ViewDataBinding with
 * R.layout.order_activity_detail and the default DataBindingComponent unless one is given.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;
import fenlera.uikit.module.round.RoundTextView;

public abstract class OrderActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout orderBottomBar;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Numbered names such as textView1 and textView22 follow the view ids in the layout, so renaming
   * an id there renames the field for every caller.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RoundConstraintLayout orderClAfterSales;

  @NonNull
  public final RoundConstraintLayout roundLayout2;

  @NonNull
  public final RoundConstraintLayout roundLayout3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * MultiTextView fields are typed as the uikit class, so its own methods need no cast; nothing in
   * this binding sets their content.
   */
  @NonNull
  public final MultiTextView orderDetailEtvNum;

  @NonNull
  public final MultiTextView orderDetailEtvPayAmount;

  @NonNull
  public final TextView textView6;

  /**
   * A constraintlayout Group applies its visibility to every view it references, so one call on
   * orderDetailGroupLess or orderDetailGroupMore shows or hides a whole set of views.
   */
  @NonNull
  public final Group orderDetailGroupLess;

  @NonNull
  public final Group orderDetailGroupMore;

  @NonNull
  public final ImageView orderDetailIvMore;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final MultiTextView multiTextView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView orderDetailTvCoupons;

  @NonNull
  public final TextView orderDetailTvCreateTime;

  @NonNull
  public final MultiTextView orderDetailTvDiscounts;

  @NonNull
  public final TextView orderDetailTvFullReduction;

  @NonNull
  public final MultiTextView orderDetailTvMachineShowAmount;

  @NonNull
  public final TextView orderDetailTvMore;

  @NonNull
  public final TextView orderDetailTvOilGun;

  @NonNull
  public final MultiTextView orderDetailTvOilNum;

  @NonNull
  public final TextView orderDetailTvPayMethod;

  @NonNull
  public final TextView orderDetailTvPaySerialNo;

  @NonNull
  public final MultiTextView orderDetailTvServiceFee;

  @NonNull
  public final MultiTextView orderDetailTvStraightDownDiscounts;

  @NonNull
  public final TextView orderDetailTvType;

  @NonNull
  public final TextView textView22;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final RoundTextView orderEbApplyRefund;

  @NonNull
  public final RoundTextView orderEbContactCustomerService;

  @NonNull
  public final MultiTextView orderEtvPrice;

  /**
   * Another Group; the ids it references are defined in the layout, not in this class.
   */
  @NonNull
  public final Group orderGroupCountdown;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView orderIvStatus;

  /**
   * Each of these four RoundTextView fields is a separate view that a caller must update on its
   * own, because this binding sets no text.
   */
  @NonNull
  public final RoundTextView orderTvMinuteTens;

  @NonNull
  public final RoundTextView orderTvMinuteUnits;

  @NonNull
  public final RoundTextView orderTvSecondTens;

  @NonNull
  public final RoundTextView orderTvSecondUnits;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView orderTvAfterSalesStatus;

  @NonNull
  public final MultiTextView orderTvDiscounts;

  @NonNull
  public final TextView orderTvStationName;

  @NonNull
  public final TextView orderTvOilInfo;

  @NonNull
  public final TextView orderTvStatus;

  @NonNull
  public final View divider2;

  /**
   * Exposed as a ScrollView, so callers can use its scroll methods directly.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * No click handling is wired here, so listeners on tvCancelOrder, tvOneMoreOrder and tvPay must
   * be attached by the caller.
   */
  @NonNull
  public final RoundTextView tvCancelOrder;

  @NonNull
  public final RoundTextView tvOneMoreOrder;

  @NonNull
  public final RoundTextView tvPay;

  /**
   * Parameters are positional and must match the order in which the concrete binding casts its
   * mapped views. Inserting a view in the middle shifts every later argument, and because many
   * share a type such as TextView, a mismatch would compile and bind the wrong view.
   */
  public OrderActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout orderBottomBar, LinearLayout linearLayout, TextView textView1, TextView textView2,
      RoundConstraintLayout orderClAfterSales, RoundConstraintLayout roundLayout2,
      RoundConstraintLayout roundLayout3, TextView textView3, TextView textView4, TextView textView5,
      MultiTextView orderDetailEtvNum, MultiTextView orderDetailEtvPayAmount, TextView textView6, Group orderDetailGroupLess,
      Group orderDetailGroupMore, ImageView orderDetailIvMore, TextView textView7, TextView textView8,
      MultiTextView multiTextView3, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView orderDetailTvCoupons, TextView orderDetailTvCreateTime,
      MultiTextView orderDetailTvDiscounts, TextView orderDetailTvFullReduction, MultiTextView orderDetailTvMachineShowAmount,
      TextView orderDetailTvMore, TextView orderDetailTvOilGun, MultiTextView orderDetailTvOilNum, TextView orderDetailTvPayMethod,
      TextView orderDetailTvPaySerialNo, MultiTextView orderDetailTvServiceFee, MultiTextView orderDetailTvStraightDownDiscounts,
      TextView orderDetailTvType, TextView textView22, View divider1, RoundTextView orderEbApplyRefund,
      RoundTextView orderEbContactCustomerService, MultiTextView orderEtvPrice, Group orderGroupCountdown, ImageView imageView2,
      ImageView orderIvStatus, RoundTextView orderTvMinuteTens, RoundTextView orderTvMinuteUnits,
      RoundTextView orderTvSecondTens, RoundTextView orderTvSecondUnits, TextView textView23,
      TextView textView24, TextView textView25, TextView orderTvAfterSalesStatus,
      MultiTextView orderTvDiscounts, TextView orderTvStationName, TextView orderTvOilInfo, TextView orderTvStatus,
      View divider2, ScrollView scrollView, RoundTextView tvCancelOrder,
      RoundTextView tvOneMoreOrder, RoundTextView tvPay) {
    // _localFieldCount sizes the base class's listener slots for observable fields; the
    // assignments below copy each argument into the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBottomBar = orderBottomBar;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.orderClAfterSales = orderClAfterSales;
    this.roundLayout2 = roundLayout2;
    this.roundLayout3 = roundLayout3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.orderDetailEtvNum = orderDetailEtvNum;
    this.orderDetailEtvPayAmount = orderDetailEtvPayAmount;
    this.textView6 = textView6;
    this.orderDetailGroupLess = orderDetailGroupLess;
    this.orderDetailGroupMore = orderDetailGroupMore;
    this.orderDetailIvMore = orderDetailIvMore;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.multiTextView3 = multiTextView3;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.orderDetailTvCoupons = orderDetailTvCoupons;
    this.orderDetailTvCreateTime = orderDetailTvCreateTime;
    this.orderDetailTvDiscounts = orderDetailTvDiscounts;
    this.orderDetailTvFullReduction = orderDetailTvFullReduction;
    this.orderDetailTvMachineShowAmount = orderDetailTvMachineShowAmount;
    this.orderDetailTvMore = orderDetailTvMore;
    this.orderDetailTvOilGun = orderDetailTvOilGun;
    this.orderDetailTvOilNum = orderDetailTvOilNum;
    this.orderDetailTvPayMethod = orderDetailTvPayMethod;
    this.orderDetailTvPaySerialNo = orderDetailTvPaySerialNo;
    this.orderDetailTvServiceFee = orderDetailTvServiceFee;
    this.orderDetailTvStraightDownDiscounts = orderDetailTvStraightDownDiscounts;
    this.orderDetailTvType = orderDetailTvType;
    this.textView22 = textView22;
    this.divider1 = divider1;
    this.orderEbApplyRefund = orderEbApplyRefund;
    this.orderEbContactCustomerService = orderEbContactCustomerService;
    this.orderEtvPrice = orderEtvPrice;
    this.orderGroupCountdown = orderGroupCountdown;
    this.imageView2 = imageView2;
    this.orderIvStatus = orderIvStatus;
    this.orderTvMinuteTens = orderTvMinuteTens;
    this.orderTvMinuteUnits = orderTvMinuteUnits;
    this.orderTvSecondTens = orderTvSecondTens;
    this.orderTvSecondUnits = orderTvSecondUnits;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.orderTvAfterSalesStatus = orderTvAfterSalesStatus;
    this.orderTvDiscounts = orderTvDiscounts;
    this.orderTvStationName = orderTvStationName;
    this.orderTvOilInfo = orderTvOilInfo;
    this.orderTvStatus = orderTvStatus;
    this.divider2 = divider2;
    this.scrollView = scrollView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvOneMoreOrder = tvOneMoreOrder;
    this.tvPay = tvPay;
  }

  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest overload: uses the default component and no parent, through the two-argument
    // inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root. With
    // attachToRoot true the view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<OrderActivityDetailBinding>inflateInternal(inflater, R.layout.order_activity_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<OrderActivityDetailBinding>inflateInternal(inflater, R.layout.order_activity_detail, null, false, component);
  }

  public static OrderActivityDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the data binding mapper for this layout id; the module mapper
    // throws IllegalArgumentException when the view's tag is not the one for
    // order_activity_detail, so the cast only runs on a matching binding.
    return (OrderActivityDetailBinding)bind(component, view, R.layout.order_activity_detail);
  }
}
