/*
 * Abstract binding for the ensd_dialog_edit_text layout. It holds final references to the rounded
 * root, a title, a close image, a text input and a rounded confirm button. Every inflateLayout
 * overload ends in ViewDataBinding.inflateInternal with R.layout.ensd_dialog_edit_text, and each
 * bindView ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package fenlera.uikit.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.uikit.module.R;
import fenlera.uikit.module.round.RoundConstraintLayout;
import fenlera.uikit.module.round.RoundTextView;

/**
 * 输入框Dialog
 * 对应的layout   ensd_dialog_edit_text.xml
 **/
public abstract class EnsdDialogEditTextBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btConfirm;

  @NonNull
  public final RoundConstraintLayout root;

  /**
   * Callers read the typed text from this field; EEditTextDialogConfirmListener takes that content
   * as a non-null String.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the bindings array order, so EnsdDialogEditTextBindingImpl
   * casts each slot to the matching parameter.
   */
  public EnsdDialogEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView btConfirm, RoundConstraintLayout root, EditText etContent, ImageView ivClose,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.root = root;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EnsdDialogEditTextBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnsdDialogEditTextBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnsdDialogEditTextBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. A null root is valid only
    // when attachToRoot is false.
    return (EnsdDialogEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ensd_dialog_edit_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EnsdDialogEditTextBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and no attachment, so the caller is expected to place
    // the view, for example as dialog content.
    return (EnsdDialogEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ensd_dialog_edit_text, null, false, component);
  }

  public static EnsdDialogEditTextBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnsdDialogEditTextBinding bindView(@NonNull View view, @Nullable Object component) {
    // The mapper checks the view's tag. A missing tag, or any tag other than
    // "layout/ensd_dialog_edit_text_0", makes it throw.
    return (EnsdDialogEditTextBinding) ViewDataBinding.bind(component, view, R.layout.ensd_dialog_edit_text);
  }
}
