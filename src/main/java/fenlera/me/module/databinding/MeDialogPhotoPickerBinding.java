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
 * View references of me_dialog_photo_picker (written from the fields its callers use).
 */
public abstract class MeDialogPhotoPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView takePictureButton;

  @NonNull
  public final android.widget.TextView albumButton;

  @NonNull
  public final android.widget.TextView cancelButton;

  public MeDialogPhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView takePictureButton,
      android.widget.TextView albumButton,
      android.widget.TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takePictureButton = takePictureButton;
    this.albumButton = albumButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static MeDialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeDialogPhotoPickerBinding>inflateInternal(inflater, R.layout.me_dialog_photo_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeDialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeDialogPhotoPickerBinding>inflateInternal(inflater, R.layout.me_dialog_photo_picker, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeDialogPhotoPickerBinding bind(@NonNull View view) {
    return (MeDialogPhotoPickerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_dialog_photo_picker);
  }
}
