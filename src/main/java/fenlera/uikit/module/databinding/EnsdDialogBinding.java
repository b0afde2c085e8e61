/*
 * Abstract binding for the ensd_dialog layout. It holds final references to the rounded root, the
 * title, content, cancel and confirm texts, two divider views and a cancel Group. Every
 * inflateLayout overload ends in ViewDataBinding.inflateInternal with R.layout.ensd_dialog, and
 * bindView ends in ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package fenlera.uikit.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.uikit.module.R;
import fenlera.uikit.module.round.RoundConstraintLayout;

/**
 * Dialog框 EnsdDialog
 * **/
public abstract class EnsdDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout root;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group groupCancel;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the order of the bindings array, so EnsdDialogBindingImpl
   * does the index-to-field casting; it passes 0 for _localFieldCount.
   */
  public EnsdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout root, Group groupCancel, View lineHorizontal, View lineVertical,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.groupCancel = groupCancel;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EnsdDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnsdDialogBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnsdDialogBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. root may be null only when
    // attachToRoot is false.
    return (EnsdDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ensd_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EnsdDialogBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so its root layout parameters are
    // not resolved against any container.
    return (EnsdDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ensd_dialog, null, false, component);
  }

  public static EnsdDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnsdDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binding goes through the mapper, so a view whose tag is missing or is not
    // "layout/ensd_dialog_0" makes DataBinderMapperImpl throw.
    return (EnsdDialogBinding) ViewDataBinding.bind(component, view, R.layout.ensd_dialog);
  }
}
