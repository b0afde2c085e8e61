/*
 * Gives typed access to the pay_paying_dialog layout through twenty view fields. Each field is
 * final and assigned once by the constructor. The static factories either inflate the layout with
 * inflateInternal or wrap an existing tree with ViewDataBinding.bind, both keyed by
 * pay_paying_dialog's layout id. Overloads without a component pass DataBindingUtil's default
 * component. The object returned is the library's concrete binding for this layout, cast to this
 * type.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public abstract class PayPayingDialogBinding extends ViewDataBinding {
  /**
   * This is a RelativeLayout, while paySussTvAmount, with a similar name, is a separate TextView.
   * Pick the field by type as well as by name.
   */
  @NonNull
  public final RelativeLayout llPaySussTvAmount;

  @NonNull
  public final FrameLayout payFlAd;

  @NonNull
  public final ImageView payIvYiwen;

  @NonNull
  public final ProgressBar payLlInquireProgress;

  @NonNull
  public final TextView payLlInquireText;

  /**
   * This is the view with id pay_ll_root, not the root of the inflated tree; getRoot() returns
   * that root.
   */
  @NonNull
  public final LinearLayout payLlRoot;

  @NonNull
  public final Button payLlStatusPaidRefresh;

  @NonNull
  public final Button payLlStatusPayCancel;

  @NonNull
  public final TextView payLlStatusText;

  @NonNull
  public final LinearLayout payLlTips;

  @NonNull
  public final RelativeLayout payRlInquire;

  @NonNull
  public final RelativeLayout payRlStatus;

  @NonNull
  public final RelativeLayout paySuss;

  @NonNull
  public final Button paySussBtnFinish;

  @NonNull
  public final ImageView paySussIvSuss;

  @NonNull
  public final TextView paySussTvAmount;

  @NonNull
  public final TextView paySussTvStationDescribe;

  @NonNull
  public final TextView paySussTvSuccess;

  @NonNull
  public final TextView payTvKefu;

  @NonNull
  public final TextView payTvTip;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. A subclass must therefore pass each view in exactly this position. Several parameters
   * share a type, for example the eleven TextView-or-Button slots, so the compiler cannot catch
   * two of them being swapped.
   */
  public PayPayingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llPaySussTvAmount, FrameLayout payFlAd, ImageView payIvYiwen,
      ProgressBar payLlInquireProgress, TextView payLlInquireText, LinearLayout payLlRoot,
      Button payLlStatusPaidRefresh, Button payLlStatusPayCancel, TextView payLlStatusText,
      LinearLayout payLlTips, RelativeLayout payRlInquire, RelativeLayout payRlStatus,
      RelativeLayout paySuss, Button paySussBtnFinish, ImageView paySussIvSuss,
      TextView paySussTvAmount, TextView paySussTvStationDescribe, TextView paySussTvSuccess,
      TextView payTvKefu, TextView payTvTip) {
    // The views are assigned after the superclass has recorded the component and root, and they
    // are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPaySussTvAmount = llPaySussTvAmount;
    this.payFlAd = payFlAd;
    this.payIvYiwen = payIvYiwen;
    this.payLlInquireProgress = payLlInquireProgress;
    this.payLlInquireText = payLlInquireText;
    this.payLlRoot = payLlRoot;
    this.payLlStatusPaidRefresh = payLlStatusPaidRefresh;
    this.payLlStatusPayCancel = payLlStatusPayCancel;
    this.payLlStatusText = payLlStatusText;
    this.payLlTips = payLlTips;
    this.payRlInquire = payRlInquire;
    this.payRlStatus = payRlStatus;
    this.paySuss = paySuss;
    this.paySussBtnFinish = paySussBtnFinish;
    this.paySussIvSuss = paySussIvSuss;
    this.paySussTvAmount = paySussTvAmount;
    this.paySussTvStationDescribe = paySussTvStationDescribe;
    this.paySussTvSuccess = paySussTvSuccess;
    this.payTvKefu = payTvKefu;
    this.payTvTip = payTvTip;
  }

  @NonNull
  public static PayPayingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPayingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree without parent layout
    // parameters.
    return (PayPayingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_paying_dialog, null, false, component);
  }

  @NonNull
  public static PayPayingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPayingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, it also receives the inflated
    // tree as a child.
    return (PayPayingDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_paying_dialog, root, attachToRoot, component);
  }

  public static PayPayingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayPayingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should come from
    // pay_paying_dialog.
    return (PayPayingDialogBinding)ViewDataBinding.bind(component, view, R.layout.pay_paying_dialog);
  }
}
