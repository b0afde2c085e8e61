package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * View references of me_dialog_birthday_picker (written from the fields its callers use).
 */
public abstract class MeDialogBirthdayPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.TextView confirmText;

  @NonNull
  public final android.widget.NumberPicker yearPicker;

  @NonNull
  public final android.widget.NumberPicker monthPicker;

  @NonNull
  public final android.widget.NumberPicker dayPicker;

  public MeDialogBirthdayPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelText,
      android.widget.TextView confirmText,
      android.widget.NumberPicker yearPicker,
      android.widget.NumberPicker monthPicker,
      android.widget.NumberPicker dayPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.yearPicker = yearPicker;
    this.monthPicker = monthPicker;
    this.dayPicker = dayPicker;
  }

  @NonNull
  public static MeDialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeDialogBirthdayPickerBinding>inflateInternal(inflater, R.layout.me_dialog_birthday_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeDialogBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeDialogBirthdayPickerBinding>inflateInternal(inflater, R.layout.me_dialog_birthday_picker, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeDialogBirthdayPickerBinding bind(@NonNull View view) {
    return (MeDialogBirthdayPickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_dialog_birthday_picker);
  }
}
