/*
 * Declares the data binding base for me_authority_management_activity, whose one exposed view is a
 * RecyclerView. Static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those hand
 * R.layout.me_authority_management_activity to ViewDataBinding, and the subclass finds the
 * RecyclerView and gives it to the constructor.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.me.module.R;

public abstract class MeAuthorityManagementActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView authorityRecycler;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass gives 0 because nothing
   * here is observed.
   */
  public MeAuthorityManagementActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView authorityRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorityRecycler = authorityRecycler;
  }

  /**
   * Equivalent to the two-argument form with the default component, so the result is inflated
   * without a parent.
   */
  @NonNull
  public static MeAuthorityManagementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeAuthorityManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeAuthorityManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAuthorityManagementActivityBinding>inflateInternal(inflater, R.layout.me_authority_management_activity, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MeAuthorityManagementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAuthorityManagementActivityBinding>inflateInternal(inflater, R.layout.me_authority_management_activity, null, false, bindingComponent);
  }

  /**
   * The view must be the root of this layout; the default component is supplied and the result is
   * cast to this type.
   */
  public static MeAuthorityManagementActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAuthorityManagementActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MeAuthorityManagementActivityBinding)bind(bindingComponent, view, R.layout.me_authority_management_activity);
  }
}
