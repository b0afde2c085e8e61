/*
 * Gives typed access to the pay_web layout through two fields, a ProgressBar and a LinearLayout
 * container. The static factories inflate the layout with inflateInternal or wrap an existing tree
 * with ViewDataBinding.bind, using pay_web's layout id. Overloads without a component pass
 * DataBindingUtil's default component. The concrete binding the library creates is returned cast
 * to this type.
 */
package fenlera.pay.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.R;

public abstract class PayWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * The views arrive in alphabetical order of field name, progress then webViewContainer.
   */
  public PayWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, LinearLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static PayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no parent layout
    // parameters.
    return (PayWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_web, null, false, component);
  }

  @NonNull
  public static PayWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. When attachToRoot is true, it also receives the inflated
    // tree as a child.
    return (PayWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pay_web, root, attachToRoot, component);
  }

  public static PayWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should come from
    // pay_web.
    return (PayWebBinding)ViewDataBinding.bind(component, view, R.layout.pay_web);
  }
}
