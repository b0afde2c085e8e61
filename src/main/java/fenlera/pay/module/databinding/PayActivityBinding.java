/*
 * Holds typed references to ten views of the pay_activity layout and offers static ways to create
 * the binding. Callers either inflate the layout through inflateView or inflateViewAttached, or
 * wrap a view that already exists through bindView. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.pay_activity. PayActivityBindingImpl then
 * looks up the views and passes them to this class's constructor, which stores them in final
 * fields for the binding's life.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.pay.module.R;

public abstract class PayActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout couponFrame;

  @NonNull
  public final ImageView iconUpDown;

  @NonNull
  public final LinearLayout payLlCoupon;

  @NonNull
  public final LinearLayout upDownLayout;

  @NonNull
  public final RecyclerView wayRecycler;

  @NonNull
  public final TextView settleAmount;

  @NonNull
  public final TextView settleDescribe;

  @NonNull
  public final LinearLayout payBottomLayout;

  @NonNull
  public final TextView payText;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of observed
   * fields and goes straight to ViewDataBinding, and PayActivityBindingImpl passes 0.
   */
  public PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, FrameLayout couponFrame, ImageView iconUpDown, LinearLayout payLlCoupon,
      LinearLayout upDownLayout, RecyclerView wayRecycler, TextView settleAmount,
      TextView settleDescribe, LinearLayout payBottomLayout, TextView payText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.couponFrame = couponFrame;
    this.iconUpDown = iconUpDown;
    this.payLlCoupon = payLlCoupon;
    this.upDownLayout = upDownLayout;
    this.wayRecycler = wayRecycler;
    this.settleAmount = settleAmount;
    this.settleDescribe = settleDescribe;
    this.payBottomLayout = payBottomLayout;
    this.payText = payText;
  }

  @NonNull
  public static PayActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the global default component held by DataBindingUtil, which is null unless one was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout detached, so the caller must add the
    // returned root to a view hierarchy itself.
    return (PayActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_activity, null, false, component);
  }

  @NonNull
  public static PayActivityBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only overload that takes a parent without a component; it forwards to the
    // four-argument form with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return (PayActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_activity, root, attachToRoot, component);
  }

  public static PayActivityBinding bindView(@NonNull View view) {
    // Same as the two-argument bindView with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind works on a view that is already inflated; the cast holds only if that view came from
    // pay_activity.
    return (PayActivityBinding)bind(component, view, R.layout.pay_activity);
  }
}
