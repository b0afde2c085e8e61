/*
 * Gives typed access to the common_base_web_activity layout, exposing one LinearLayout as
 * rootLayout. The inflate methods build the view tree from that layout resource and the bind
 * methods wrap a tree that already exists; all of them go through ViewDataBinding with the layout
 * id.
 */
package fenlera.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.R;

@SuppressWarnings("unchecked")
public abstract class CommonBaseWebActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed; the concrete class fills it with the view
   * whose id is common_root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete class passes 0.
   */
  public CommonBaseWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Uses DataBindingUtil's default component and no parent, so the result is detached and the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static CommonBaseWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, the same as the one-argument form, but with the
   * given component.
   */
  @Deprecated
  @NonNull
  public static CommonBaseWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonBaseWebActivityBinding>inflateInternal(inflater, R.layout.common_base_web_activity, null, false, component);
  }

  /**
   * With a parent given, layout params come from it; attachToRoot true also adds the new tree to
   * it.
   */
  @NonNull
  public static CommonBaseWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBaseWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonBaseWebActivityBinding>inflateInternal(inflater, R.layout.common_base_web_activity, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from common_base_web_activity, because the lookup is keyed by
   * that layout id.
   */
  public static CommonBaseWebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for that layout id is of this type.
   */
  @Deprecated
  public static CommonBaseWebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonBaseWebActivityBinding)bind(component, view, R.layout.common_base_web_activity);
  }
}
