/*
 * Typed view holder for the index_banner layout, exposing its Banner and its menu RecyclerView as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.index_banner. Every bind overload ends in the library's bind with the same layout id.
 * Either way the caller gets this type back without casting. Overloads that take no component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import fenlera.index.module.R;

public abstract class IndexBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView indexMenuRecycle;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class reserves for change tracking.
   */
  public IndexBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = bannerView;
    this.indexMenuRecycle = recyclerView;
  }

  @NonNull
  public static IndexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexBannerBinding>inflateInternal(inflater, R.layout.index_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndexBannerBinding>inflateInternal(inflater, R.layout.index_banner, null, false, component);
  }

  public static IndexBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding registered for index_banner, and the cast narrows it to this
    // type.
    return (IndexBannerBinding)bind(component, view, R.layout.index_banner);
  }
}
