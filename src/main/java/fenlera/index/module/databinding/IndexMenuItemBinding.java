package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

/**
 * Binding for index_menu_item.
 */
public abstract class IndexMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indexIvMenuIcon;

  protected IndexMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indexIvMenuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexIvMenuIcon = indexIvMenuIcon;
  }

  @NonNull
  public static IndexMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexMenuItemBinding>inflateInternal(inflater, R.layout.index_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static IndexMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IndexMenuItemBinding>inflateInternal(inflater, R.layout.index_menu_item, null, false, component);
  }

  public static IndexMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexMenuItemBinding)bind(component, view, R.layout.index_menu_item);
  }
}
