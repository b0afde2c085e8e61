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
 * Binding for index_item_content_tag_img.
 */
public abstract class IndexItemContentTagImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indexIvTag;

  protected IndexItemContentTagImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indexIvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexIvTag = indexIvTag;
  }

  @NonNull
  public static IndexItemContentTagImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexItemContentTagImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexItemContentTagImgBinding>inflateInternal(inflater, R.layout.index_item_content_tag_img, root, attachToRoot, component);
  }

  @NonNull
  public static IndexItemContentTagImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexItemContentTagImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IndexItemContentTagImgBinding>inflateInternal(inflater, R.layout.index_item_content_tag_img, null, false, component);
  }

  public static IndexItemContentTagImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexItemContentTagImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexItemContentTagImgBinding)bind(component, view, R.layout.index_item_content_tag_img);
  }
}
