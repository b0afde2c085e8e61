/*
 * Typed view holder for the index_fragment layout. The constructor stores 20 views plus the
 * IndexBannerBinding of the included banner layout, so callers reach the refresh layout, app bar,
 * filter row, RecyclerViews, icons and MoveAdView through one object. The static inflate and bind
 * overloads resolve R.layout.index_fragment through ViewDataBinding and narrow the result to this
 * type. They substitute DataBindingUtil.getDefaultComponent() wherever no component is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import fenlera.common.module.widgets.ScaleImageView;
import fenlera.common.module.widgets.filter.FilterItemView;
import fenlera.index.module.R;
import fenlera.uikit.module.ERefreshLayout;
import fenlera.uikit.module.widgets.MoveAdView;

public abstract class IndexFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FilterItemView filterItemView;

  @NonNull
  public final RecyclerView indexActivityRecycle;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the child binding of the included index_banner layout, not a View. The banner and menu
   * list are reached as indexBanner.banner and indexBanner.indexMenuRecycle.
   */
  @NonNull
  public final IndexBannerBinding indexBanner;

  @NonNull
  public final TextView indexFilterLine;

  @NonNull
  public final RecyclerView indexIndexRecycle;

  @NonNull
  public final ScaleImageView indexIvLoading;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView indexIvMessageNum;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout indexLlFilter;

  @NonNull
  public final MoveAdView indexMoveImage;

  @NonNull
  public final ERefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout indexRlActivity;

  @NonNull
  public final RelativeLayout indexRlStations;

  @NonNull
  public final ConstraintLayout suspendedLayout;

  @NonNull
  public final LinearLayout indexTop;

  @NonNull
  public final View stretchView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Several fields are named differently from the parameters that fill them. indexAppBar goes to
   * appBar, indexIvLogo to logoImage and indexIvMessage to messageIcon. indexIvSearch goes to
   * searchIcon, indexRefreshLayout to refreshLayout, indexSuspendedRl to suspendedLayout and
   * stationIvStretch to stretchView. The subclass passes slots by position, so the argument order
   * must match this signature exactly. A swap of two views of the same type would compile but fill
   * the wrong field.
   */
  public IndexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FilterItemView filterItemView,
      RecyclerView indexActivityRecycle, AppBarLayout indexAppBar, IndexBannerBinding indexBanner,
      TextView indexFilterLine, RecyclerView indexIndexRecycle, ScaleImageView indexIvLoading,
      ImageView indexIvLogo, ImageView indexIvMessage, TextView indexIvMessageNum,
      ImageView indexIvSearch, LinearLayout indexLlFilter, MoveAdView indexMoveImage,
      ERefreshLayout indexRefreshLayout, RelativeLayout indexRlActivity,
      RelativeLayout indexRlStations, ConstraintLayout indexSuspendedRl, LinearLayout indexTop,
      View stationIvStretch, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filterItemView = filterItemView;
    this.indexActivityRecycle = indexActivityRecycle;
    this.appBar = indexAppBar;
    this.indexBanner = indexBanner;
    this.indexFilterLine = indexFilterLine;
    this.indexIndexRecycle = indexIndexRecycle;
    this.indexIvLoading = indexIvLoading;
    this.logoImage = indexIvLogo;
    this.messageIcon = indexIvMessage;
    this.indexIvMessageNum = indexIvMessageNum;
    this.searchIcon = indexIvSearch;
    this.indexLlFilter = indexLlFilter;
    this.indexMoveImage = indexMoveImage;
    this.refreshLayout = indexRefreshLayout;
    this.indexRlActivity = indexRlActivity;
    this.indexRlStations = indexRlStations;
    this.suspendedLayout = indexSuspendedRl;
    this.indexTop = indexTop;
    this.stretchView = stationIvStretch;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so the two-argument overload inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which inflates R.layout.index_fragment into or against
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library holds for it, typed
    // here as IndexFragmentBinding.
    return ViewDataBinding.<IndexFragmentBinding>inflateInternal(inflater, R.layout.index_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndexFragmentBinding>inflateInternal(inflater, R.layout.index_fragment, null, false, component);
  }

  public static IndexFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated index_fragment tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding by R.layout.index_fragment, and the cast returns it as this
    // type.
    return (IndexFragmentBinding)bind(component, view, R.layout.index_fragment);
  }
}
