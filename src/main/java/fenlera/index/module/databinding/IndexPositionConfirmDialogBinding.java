package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

/**
 * Binding for index_position_confirm_dialog.
 */
public abstract class IndexPositionConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button plusAgainButton;

  @NonNull
  public final Button plusOpenButton;

  protected IndexPositionConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button plusAgainButton,
      Button plusOpenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusAgainButton = plusAgainButton;
    this.plusOpenButton = plusOpenButton;
  }

  @NonNull
  public static IndexPositionConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexPositionConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexPositionConfirmDialogBinding>inflateInternal(inflater, R.layout.index_position_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static IndexPositionConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexPositionConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IndexPositionConfirmDialogBinding>inflateInternal(inflater, R.layout.index_position_confirm_dialog, null, false, component);
  }

  public static IndexPositionConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexPositionConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexPositionConfirmDialogBinding)bind(component, view, R.layout.index_position_confirm_dialog);
  }
}
