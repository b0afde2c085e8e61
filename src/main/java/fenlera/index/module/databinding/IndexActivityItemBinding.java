/*
 * Abstract binding for index_activity_item that exposes its icon, root item layout and title
 * views, with static helpers that bind an existing view or inflate the layout through
 * ViewDataBinding using R.layout.index_activity_item.
 */
package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

public abstract class IndexActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indexActivityIvIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView indexActivityText;

  /**
   * Parameter names differ from the fields: iconImage fills indexActivityIvIcon and titleText
   * fills indexActivityText.
   */
  public IndexActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout itemLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexActivityIvIcon = iconImage;
    this.itemLayout = itemLayout;
    this.indexActivityText = titleText;
  }

  /**
   * Uses the default component; the mapper accepts the view only if its tag is the
   * index_activity_item root tag.
   */
  public static IndexActivityItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexActivityItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (IndexActivityItemBinding)bind(component, view, R.layout.index_activity_item);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static IndexActivityItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutForComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged, using the default component.
   */
  @NonNull
  public static IndexActivityItemBinding inflateLayoutWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndexActivityItemBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (IndexActivityItemBinding)inflateInternal(inflater, R.layout.index_activity_item, root, attachToRoot, component);
  }

  /**
   * Same as inflateLayoutWithComponent with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static IndexActivityItemBinding inflateLayoutForComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IndexActivityItemBinding)inflateInternal(inflater, R.layout.index_activity_item, null, false, component);
  }
}
