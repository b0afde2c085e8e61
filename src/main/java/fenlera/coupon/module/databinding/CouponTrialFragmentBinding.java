package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.coupon.module.R;

/**
 * Binding for coupon_trial_fragment: the trial breakdown list and its total-discount footer.
 */
public abstract class CouponTrialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponLine;

  @NonNull
  public final RelativeLayout couponRlTotalDiscount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView footerText;

  public CouponTrialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponLine, RelativeLayout couponRlTotalDiscount, RecyclerView recyclerView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLine = couponLine;
    this.couponRlTotalDiscount = couponRlTotalDiscount;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  @NonNull
  public static CouponTrialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponTrialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponTrialFragmentBinding>inflateInternal(inflater, R.layout.coupon_trial_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponTrialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponTrialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponTrialFragmentBinding>inflateInternal(inflater, R.layout.coupon_trial_fragment, null, false, component);
  }

  public static CouponTrialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponTrialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponTrialFragmentBinding)bind(component, view, R.layout.coupon_trial_fragment);
  }
}
