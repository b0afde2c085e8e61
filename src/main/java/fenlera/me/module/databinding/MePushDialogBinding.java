/*
 * Wraps R.layout.me_push_dialog, exposing a LinearLayout, a MultiTextView and two text views as
 * final fields. The four inflateView overloads and two bindView overloads differ only in which of
 * parent, attach flag and component they accept. Arguments left out become a null parent, no
 * attach and DataBindingUtil's default component.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;
import fenlera.uikit.module.MultiTextView;

public abstract class MePushDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final MultiTextView meTvName;

  @NonNull
  public final TextView offText;

  @NonNull
  public final TextView onText;

  /**
   * Which mapped view goes to which parameter is decided by the subclass; this constructor only
   * stores them.
   */
  public MePushDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pushLayout, MultiTextView meTvName, TextView offText, TextView onText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushLayout = pushLayout;
    this.meTvName = meTvName;
    this.offText = offText;
    this.onText = onText;
  }

  @NonNull
  public static MePushDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MePushDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MePushDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MePushDialogBinding>inflateInternal(inflater, R.layout.me_push_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MePushDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a root with no parent; the root is shown only after the caller places it somewhere,
    // such as in a window.
    return ViewDataBinding.<MePushDialogBinding>inflateInternal(inflater, R.layout.me_push_dialog, null, false, component);
  }

  public static MePushDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MePushDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists, using the layout id so bind can choose the binding
    // class to build.
    return (MePushDialogBinding)bind(component, view, R.layout.me_push_dialog);
  }
}
