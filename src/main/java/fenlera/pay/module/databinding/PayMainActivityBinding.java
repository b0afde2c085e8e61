/*
 * Gives typed access to the pay_main_activity layout, exposing one view, payStart. Each static
 * factory ends in one of two library calls: inflateInternal builds a new view tree from the
 * layout, and ViewDataBinding.bind wraps a tree that already exists. The overloads without a
 * component pass DataBindingUtil's default component, which may be null. The result is the
 * concrete binding the library picks for this layout, cast to this type.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public abstract class PayMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView payStart;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes zero.
   */
  public PayMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payStart = payStart;
  }

  @NonNull
  public static PayMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and gets no
    // parent layout parameters.
    return (PayMainActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_main_activity, null, false, component);
  }

  @NonNull
  public static PayMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayMainActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_main_activity, root, attachToRoot, component);
  }

  public static PayMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayMainActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the library which binding to build, so the view should come
    // from pay_main_activity.
    return (PayMainActivityBinding)ViewDataBinding.bind(component, view, R.layout.pay_main_activity);
  }
}
