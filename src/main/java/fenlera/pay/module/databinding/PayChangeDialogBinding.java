/*
 * Exposes the two text views of the pay_change_dialog layout, along with static factories that
 * create the binding. inflateView and inflateViewAttached inflate R.layout.pay_change_dialog
 * through ViewDataBinding.inflateInternal, while bindView wraps a view that already exists. The
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class PayChangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView determineText;

  @NonNull
  public final TextView tokenText;

  /**
   * PayChangeDialogBindingImpl passes determineText from its slot 2 and tokenText from its slot 1,
   * with 0 observed fields.
   */
  public PayChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView determineText, TextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineText = determineText;
    this.tokenText = tokenText;
  }

  @NonNull
  public static PayChangeDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayChangeDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller places the root
    // view.
    return (PayChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_change_dialog, null, false, component);
  }

  @NonNull
  public static PayChangeDialogBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayChangeDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return (PayChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_change_dialog, root, attachToRoot, component);
  }

  public static PayChangeDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayChangeDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from pay_change_dialog.
    return (PayChangeDialogBinding)bind(component, view, R.layout.pay_change_dialog);
  }
}
