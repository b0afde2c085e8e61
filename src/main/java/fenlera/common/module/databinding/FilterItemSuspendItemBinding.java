/*
 * Gives typed access to the filter_item_suspend_item layout through one TextView and one
 * RelativeLayout, both set once by the constructor. The inflate methods build the tree from the
 * layout resource and the bind methods wrap a tree that already exists; the short forms fill in
 * DataBindingUtil's default component and forward to the deprecated forms, which call
 * ViewDataBinding with the layout id.
 */
package fenlera.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.R;

@SuppressWarnings("unchecked")
public abstract class FilterItemSuspendItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view a subclass has located, and never reassigned.
   */
  @NonNull
  public final TextView suspendItemText;

  /**
   * Also set once by the constructor; it is a RelativeLayout, so a layout change that alters its
   * type breaks the subclass's cast.
   */
  @NonNull
  public final RelativeLayout suspendItemRoot;

  /**
   * Parameter order is the order a subclass passes its mapped views, so swapping the two view
   * parameters here must be matched there.
   */
  public FilterItemSuspendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView suspendItemText, RelativeLayout suspendItemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suspendItemText = suspendItemText;
    this.suspendItemRoot = suspendItemRoot;
  }

  /**
   * No parent is given, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FilterItemSuspendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same null parent and attach false as the one-argument form, but with an explicit component.
   */
  @Deprecated
  @NonNull
  public static FilterItemSuspendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterItemSuspendItemBinding>inflateInternal(inflater, R.layout.filter_item_suspend_item, null, false, component);
  }

  /**
   * A given parent supplies layout params; attachToRoot true also adds the new tree to it.
   */
  @NonNull
  public static FilterItemSuspendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemSuspendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterItemSuspendItemBinding>inflateInternal(inflater, R.layout.filter_item_suspend_item, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from filter_item_suspend_item, since the lookup is keyed by
   * that layout id.
   */
  public static FilterItemSuspendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for this layout id is of this type.
   */
  @Deprecated
  public static FilterItemSuspendItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterItemSuspendItemBinding)bind(component, view, R.layout.filter_item_suspend_item);
  }
}
