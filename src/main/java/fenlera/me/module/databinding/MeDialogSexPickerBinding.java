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
 * View references of me_dialog_sex_picker (written from the fields its callers use).
 */
public abstract class MeDialogSexPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstText;

  @NonNull
  public final android.widget.TextView secondText;

  @NonNull
  public final android.widget.NumberPicker sexPicker;

  public MeDialogSexPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstText,
      android.widget.TextView secondText,
      android.widget.NumberPicker sexPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.sexPicker = sexPicker;
  }

  @NonNull
  public static MeDialogSexPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeDialogSexPickerBinding>inflateInternal(inflater, R.layout.me_dialog_sex_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeDialogSexPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeDialogSexPickerBinding>inflateInternal(inflater, R.layout.me_dialog_sex_picker, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeDialogSexPickerBinding bind(@NonNull View view) {
    return (MeDialogSexPickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_dialog_sex_picker);
  }
}
