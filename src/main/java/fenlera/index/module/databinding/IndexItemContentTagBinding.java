/*
 * Typed view holder for the index_item_content_tag layout, whose only bound view, the TextView, is
 * exposed as indexTvTag. The inflate overloads create the tree from
 * R.layout.index_item_content_tag through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a tree that already exists. Each fills in DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

public abstract class IndexItemContentTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexTvTag;

  public IndexItemContentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexTvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexTvTag = indexTvTag;
  }

  @NonNull
  public static IndexItemContentTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexItemContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexItemContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexItemContentTagBinding>inflateInternal(inflater, R.layout.index_item_content_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexItemContentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndexItemContentTagBinding>inflateInternal(inflater, R.layout.index_item_content_tag, null, false, component);
  }

  public static IndexItemContentTagBinding bind(@NonNull View view) {
    // Wraps an existing tag tree rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexItemContentTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding found for index_item_content_tag to this type.
    return (IndexItemContentTagBinding)bind(component, view, R.layout.index_item_content_tag);
  }
}
