/*
 * Declares typed handles for the views of the coupon voucher screen and the static ways to obtain
 * them. bind attaches to an already inflated view, while inflate builds the tree from the
 * coupon_voucher_activity layout. Each short overload fills in the default component from
 * DataBindingUtil and forwards to a longer one, and each result is cast from the generic
 * ViewDataBinding the library returns.
 */
package fenlera.coupon.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.R;
import fenlera.uikit.module.round.RoundTextView;

public abstract class CouponVoucherActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final View topView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * The four view fields are final and set only here; a concrete subclass supplies them after
   * looking the views up in the inflated tree.
   */
  public CouponVoucherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView confirmButton, EditText contentEditText, View topView,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentEditText = contentEditText;
    this.topView = topView;
    this.containerLayout = containerLayout;
  }

  public static CouponVoucherActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponVoucherActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the library resolves the view to a binding of this layout; a
    // view from another layout gives a different binding type or null.
    return (CouponVoucherActivityBinding)bind(component, view, R.layout.coupon_voucher_activity);
  }

  @NonNull
  public static CouponVoucherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponVoucherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters, and attachToRoot decides whether the new root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponVoucherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one step, so the returned binding already holds all
    // four views.
    return (CouponVoucherActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coupon_voucher_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CouponVoucherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is attached nowhere, so the caller
    // must add binding.getRoot() to a parent or set it as content.
    return (CouponVoucherActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coupon_voucher_activity, null, false, component);
  }
}
