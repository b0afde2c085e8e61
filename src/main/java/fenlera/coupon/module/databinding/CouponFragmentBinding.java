/*
 * Holds typed references to the two views of the coupon_fragment layout, a RecyclerView and an
 * ERefreshLayout, plus static inflate and bind entry points. All inflate overloads reach
 * inflateInternal with that layout id, and all bind overloads reach the inherited bind. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent().
 */
package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.uikit.module.ERefreshLayout;

public abstract class CouponFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  /**
   * In the concrete binding this view is the layout's root, slot 0, rather than a child.
   */
  @NonNull
  public final ERefreshLayout refreshLayout;

  /**
   * The two views are stored as passed and never reassigned.
   */
  public CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ERefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_fragment, null, false, component);
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters and receives it as a child only when
    // attachToRoot is true.
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, fenlera.coupon.module.R.layout.coupon_fragment, root, attachToRoot, component);
  }

  public static CouponFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited result, which is found through the coupon_fragment layout id.
    return (CouponFragmentBinding)bind(component, view, fenlera.coupon.module.R.layout.coupon_fragment);
  }
}
