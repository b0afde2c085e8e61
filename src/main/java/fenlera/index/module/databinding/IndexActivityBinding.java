/*
 * Abstract binding for the index_activity layout: it exposes the layout's views as final fields
 * and offers static helpers that either bind an existing view or inflate the layout. Every helper
 * ends in ViewDataBinding's bind or inflateInternal with R.layout.index_activity and casts the
 * result, so the concrete object comes from the module's data binder mapper. The included banner
 * layout is exposed as its own IndexBannerBinding rather than as a plain view.
 */
package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fenlera.index.module.R;
import fenlera.uikit.module.ERefreshLayout;

public abstract class IndexActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityRecycle;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of the included banner layout; its views are reached through this object, not
   * directly.
   */
  @NonNull
  public final IndexBannerBinding bannerBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView filterLine;

  @NonNull
  public final RecyclerView filterRecycle;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final ERefreshLayout refreshLayout;

  @NonNull
  public final ImageView stretchImage;

  @NonNull
  public final RecyclerView indexRecycle;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView suspendedText;

  @NonNull
  public final LinearLayout suspendedLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Parameters come in a different order from the field declarations, starting with
   * coordinatorLayout, so a subclass must pass views in this parameter order. _localFieldCount is
   * the number of observed objects the subclass tracks.
   */
  public IndexActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RecyclerView activityRecycle, AppBarLayout appBar,
      IndexBannerBinding bannerBinding, TextView filterLine, RecyclerView filterRecycle,
      ImageView logoImage, ImageView messageImage, ImageView searchImage,
      RecyclerView indexRecycle, RelativeLayout messageLayout, TextView suspendedText,
      LinearLayout filterLayout, ERefreshLayout refreshLayout, LinearLayout suspendedLayout,
      ImageView stretchImage, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.activityRecycle = activityRecycle;
    this.appBar = appBar;
    this.bannerBinding = bannerBinding;
    this.filterLine = filterLine;
    this.filterRecycle = filterRecycle;
    this.logoImage = logoImage;
    this.messageImage = messageImage;
    this.searchImage = searchImage;
    this.indexRecycle = indexRecycle;
    this.messageLayout = messageLayout;
    this.suspendedText = suspendedText;
    this.filterLayout = filterLayout;
    this.refreshLayout = refreshLayout;
    this.suspendedLayout = suspendedLayout;
    this.stretchImage = stretchImage;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Binds an already inflated view with the default DataBindingComponent; the mapper throws unless
   * the root carries the index_activity layout tag.
   */
  public static IndexActivityBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the mapper builds for R.layout.index_activity; component may be null.
   */
  @Deprecated
  public static IndexActivityBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (IndexActivityBinding)bind(component, view, R.layout.index_activity);
  }

  /**
   * Inflates with no parent, so layout params on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static IndexActivityBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutForComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; the binding is returned in both
   * cases.
   */
  @NonNull
  public static IndexActivityBinding inflateLayoutWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndexActivityBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (IndexActivityBinding)inflateInternal(inflater, R.layout.index_activity, root, attachToRoot, component);
  }

  /**
   * Same as inflateLayoutWithComponent with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static IndexActivityBinding inflateLayoutForComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IndexActivityBinding)inflateInternal(inflater, R.layout.index_activity, null, false, component);
  }
}
