/*
 * Declares the data binding base for me_agreement_center_dialog, exposing a title text, a close
 * image and four RelativeLayout rows as public final fields. Static inflate and bind overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated versions. Those pass R.layout.me_agreement_center_dialog to ViewDataBinding, and the
 * concrete subclass supplies the views through the constructor.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public abstract class MeAgreementCenterDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementCenterText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout ePlusProtoLayout;

  @NonNull
  public final RelativeLayout logOutProtoLayout;

  @NonNull
  public final RelativeLayout privacyProtoLayout;

  @NonNull
  public final RelativeLayout serveProtoLayout;

  /**
   * Arguments arrive in the order in which the subclass reads its bindings slots: 2, 6, 5, 4, 3
   * and 1. The four RelativeLayouts share a type, so a reordered call would still compile yet put
   * each row in the wrong field.
   */
  public MeAgreementCenterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, RelativeLayout ePlusProtoLayout,
      RelativeLayout logOutProtoLayout, RelativeLayout privacyProtoLayout,
      RelativeLayout serveProtoLayout, TextView agreementCenterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.ePlusProtoLayout = ePlusProtoLayout;
    this.logOutProtoLayout = logOutProtoLayout;
    this.privacyProtoLayout = privacyProtoLayout;
    this.serveProtoLayout = serveProtoLayout;
    this.agreementCenterText = agreementCenterText;
  }

  @NonNull
  public static MeAgreementCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static MeAgreementCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeAgreementCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAgreementCenterDialogBinding>inflateInternal(inflater, R.layout.me_agreement_center_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MeAgreementCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAgreementCenterDialogBinding>inflateInternal(inflater, R.layout.me_agreement_center_dialog, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already the root of an inflated me_agreement_center_dialog, using the
   * default component.
   */
  public static MeAgreementCenterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAgreementCenterDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MeAgreementCenterDialogBinding)bind(bindingComponent, view, R.layout.me_agreement_center_dialog);
  }
}
