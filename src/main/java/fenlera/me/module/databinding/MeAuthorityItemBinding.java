/*
 * Declares the data binding base for one me_authority_item row, holding a title, a divider, a
 * content text and an on/off text as public final fields. The overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). The others go to ViewDataBinding
 * with R.layout.me_authority_item, and a subclass maps the views into the constructor.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;
import fenlera.uikit.module.MultiTextView;

/**
 * View references for one me_authority_item row. meTvAuthorityTitle is a MultiTextView rather than a plain
 * TextView.
 */
public abstract class MeAuthorityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dividerLine;

  @NonNull
  public final TextView onOffText;

  @NonNull
  public final MultiTextView meTvAuthorityTitle;

  /**
   * The three TextView parameters share a type, so the order contentText, dividerLine, onOffText
   * must match how the subclass passes slots 3, 2 and 4. Otherwise the fields get the wrong views
   * without a compile error.
   */
  public MeAuthorityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView dividerLine, TextView onOffText, MultiTextView meTvAuthorityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.dividerLine = dividerLine;
    this.onOffText = onOffText;
    this.meTvAuthorityTitle = meTvAuthorityTitle;
  }

  @NonNull
  public static MeAuthorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeAuthorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeAuthorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAuthorityItemBinding>inflateInternal(inflater, R.layout.me_authority_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached and carries no
   * layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static MeAuthorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAuthorityItemBinding>inflateInternal(inflater, R.layout.me_authority_item, null, false, bindingComponent);
  }

  public static MeAuthorityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a binding for an existing root view of R.layout.me_authority_item and casts it to this
   * type.
   */
  @Deprecated
  public static MeAuthorityItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (MeAuthorityItemBinding)bind(bindingComponent, view, R.layout.me_authority_item);
  }
}
