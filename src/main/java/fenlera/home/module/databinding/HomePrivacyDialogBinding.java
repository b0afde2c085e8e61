/*
 * Holds the three text views of home_privacy_dialog (agreedText, exitText and privacyText) and the
 * static routes for inflating or binding that layout. Inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.home_privacy_dialog. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and bind maps a root that is already
 * inflated.
 */
package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;

public abstract class HomePrivacyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreedText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView privacyText;

  /**
   * The parameter order is agreed, exit, privacy. Callers must keep it, because all three are
   * TextViews and a swap would still compile.
   */
  public HomePrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreedText, TextView exitText, TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreedText = agreedText;
    this.exitText = exitText;
    this.privacyText = privacyText;
  }

  @NonNull
  public static HomePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the tree unattached.
    return (HomePrivacyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_privacy_dialog,
        null, false, component);
  }

  @NonNull
  public static HomePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters, and attachToRoot decides whether the tree is
    // added to it.
    return (HomePrivacyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_privacy_dialog,
        root, attachToRoot, component);
  }

  public static HomePrivacyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePrivacyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout and casts the result to this type.
    return (HomePrivacyDialogBinding)bind(component, view, R.layout.home_privacy_dialog);
  }
}
