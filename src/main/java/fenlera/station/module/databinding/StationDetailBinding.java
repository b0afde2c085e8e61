/*
 * Holds typed references to the station detail screen's views and the three nested bindings, and
 * provides static factories that inflate the station_detail layout or bind a view already inflated
 * from it. The constructor only stores what it is given, so the view types in the layout must
 * match the declared field types. The default-component factories pass DataBindingUtil's default
 * component to the WithComponent forms, which hand the layout id to ViewDataBinding for
 * construction.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

import fenlera.common.module.widgets.ScaleImageView;
import fenlera.station.module.R;
import fenlera.station.module.widget.CustomCoordinatorLayout;
import fenlera.station.module.widget.DisInterceptNestedScrollView;
import fenlera.station.module.widget.StationKeyboardView;

/**
 * Binding for the station_detail layout. Every field is non-null once constructed. confirmInclude,
 * stationEplus and stationOilNumber are nested bindings of included layouts, so their views are
 * reached through those objects rather than through fields here.
 */
public abstract class StationDetailBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topBarView;

  @NonNull
  public final RelativeLayout stationAdCoupon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout stationClAnnounc;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final StationDetailConfirmBinding confirmInclude;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * A custom subclass from this module's widget package rather than the platform CoordinatorLayout
   * type.
   */
  @NonNull
  public final CustomCoordinatorLayout coordinatorLayout;

  @NonNull
  public final StationDetailEplusBinding stationEplus;

  @NonNull
  public final FrameLayout stationFlAd;

  @NonNull
  public final ImageView imageN;

  @NonNull
  public final ImageView stationIvLike;

  @NonNull
  public final ImageView stationIvDown1;

  @NonNull
  public final ImageView imageQ;

  @NonNull
  public final ImageView imageR;

  /**
   * Typed as ScaleImageView from the common module, not as ImageView.
   */
  @NonNull
  public final ScaleImageView stationIvLoading;

  @NonNull
  public final ImageView stationIvShare;

  @NonNull
  public final ImageView stationIvZoom;

  /**
   * Declared as StationKeyboardView from this module's widget package.
   */
  @NonNull
  public final StationKeyboardView stationKeyBoard;

  @NonNull
  public final ImageView stationIvBack;

  @NonNull
  public final RelativeLayout stationLlAd;

  @NonNull
  public final LinearLayout layoutY;

  @NonNull
  public final LinearLayout layoutZ;

  @NonNull
  public final LinearLayout stationLlXy;

  @NonNull
  public final LinearLayout stationLlHeader;

  /**
   * Banner comes from the com.youth.banner library, so its API is that library's, not a platform
   * view's.
   */
  @NonNull
  public final Banner bannerView;

  /**
   * Typed as this module's DisInterceptNestedScrollView rather than the platform NestedScrollView.
   */
  @NonNull
  public final DisInterceptNestedScrollView scrollView;

  @NonNull
  public final StationDetailOilNumberBinding stationOilNumber;

  @NonNull
  public final RecyclerView stationRvCampaign;

  @NonNull
  public final RecyclerView stationRvAdCoupon;

  @NonNull
  public final RelativeLayout stationRlBack;

  @NonNull
  public final RelativeLayout stationLlNavigation;

  @NonNull
  public final RelativeLayout stationRlShare;

  @NonNull
  public final ConstraintLayout stationTitleBar;

  @NonNull
  public final TextView stationSuspendedName2;

  @NonNull
  public final TextView stationTvAddress;

  @NonNull
  public final TextView stationTvDistance;

  @NonNull
  public final TextView stationTvNationalPrice;

  @NonNull
  public final TextView textK;

  @NonNull
  public final TextView stationTvName;

  @NonNull
  public final TextView stationTvPrice;

  @NonNull
  public final TextView stationTvXy;

  /**
   * There are 44 view and nested-binding parameters after _localFieldCount, and they must be
   * passed in exactly this order; several share a type, so a swapped pair of TextView or ImageView
   * arguments still compiles but fills the wrong fields.
   */
  public StationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBarView, RelativeLayout stationAdCoupon, Button confirmButton, AppBarLayout appBarLayout,
      ConstraintLayout stationClAnnounc, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout priceLayout, StationDetailConfirmBinding confirmInclude, LinearLayout infoLayout,
      LinearLayout actionLayout, CustomCoordinatorLayout coordinatorLayout,
      StationDetailEplusBinding stationEplus, FrameLayout stationFlAd, ImageView imageN,
      ImageView stationIvLike, ImageView stationIvDown1, ImageView imageQ, ImageView imageR,
      ScaleImageView stationIvLoading, ImageView stationIvShare, ImageView stationIvZoom, StationKeyboardView stationKeyBoard,
      ImageView stationIvBack, RelativeLayout stationLlAd, LinearLayout layoutY, LinearLayout layoutZ,
      LinearLayout stationLlXy, LinearLayout stationLlHeader, Banner bannerView,
      DisInterceptNestedScrollView scrollView, StationDetailOilNumberBinding stationOilNumber,
      RecyclerView stationRvCampaign, RecyclerView stationRvAdCoupon, RelativeLayout stationRlBack,
      RelativeLayout stationLlNavigation, RelativeLayout stationRlShare, ConstraintLayout stationTitleBar,
      TextView stationSuspendedName2, TextView stationTvAddress, TextView stationTvDistance, TextView stationTvNationalPrice, TextView textK,
      TextView stationTvName, TextView stationTvPrice, TextView stationTvXy) {
    // ViewDataBinding must be set up before the fields are assigned; _localFieldCount is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarView = topBarView;
    this.stationAdCoupon = stationAdCoupon;
    this.confirmButton = confirmButton;
    this.appBarLayout = appBarLayout;
    this.stationClAnnounc = stationClAnnounc;
    this.collapsingToolbar = collapsingToolbar;
    this.priceLayout = priceLayout;
    this.confirmInclude = confirmInclude;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.stationEplus = stationEplus;
    this.stationFlAd = stationFlAd;
    this.imageN = imageN;
    this.stationIvLike = stationIvLike;
    this.stationIvDown1 = stationIvDown1;
    this.imageQ = imageQ;
    this.imageR = imageR;
    this.stationIvLoading = stationIvLoading;
    this.stationIvShare = stationIvShare;
    this.stationIvZoom = stationIvZoom;
    this.stationKeyBoard = stationKeyBoard;
    this.stationIvBack = stationIvBack;
    this.stationLlAd = stationLlAd;
    this.layoutY = layoutY;
    this.layoutZ = layoutZ;
    this.stationLlXy = stationLlXy;
    this.stationLlHeader = stationLlHeader;
    this.bannerView = bannerView;
    this.scrollView = scrollView;
    this.stationOilNumber = stationOilNumber;
    this.stationRvCampaign = stationRvCampaign;
    this.stationRvAdCoupon = stationRvAdCoupon;
    this.stationRlBack = stationRlBack;
    this.stationLlNavigation = stationLlNavigation;
    this.stationRlShare = stationRlShare;
    this.stationTitleBar = stationTitleBar;
    this.stationSuspendedName2 = stationSuspendedName2;
    this.stationTvAddress = stationTvAddress;
    this.stationTvDistance = stationTvDistance;
    this.stationTvNationalPrice = stationTvNationalPrice;
    this.textK = textK;
    this.stationTvName = stationTvName;
    this.stationTvPrice = stationTvPrice;
    this.stationTvXy = stationTvXy;
  }

  @NonNull
  public static StationDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the component last set with DataBindingUtil.setDefaultComponent, which may be null.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; with false, parent only provides
    // layout params.
    return inflateViewInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationDetailBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (StationDetailBinding)ViewDataBinding.<StationDetailBinding>inflateInternal(inflater, R.layout.station_detail, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StationDetailBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflated with a null parent, so the root is detached and its layout_ attributes are not
    // resolved.
    return (StationDetailBinding)ViewDataBinding.<StationDetailBinding>inflateInternal(inflater, R.layout.station_detail, null, false, _bindingComponent);
  }

  public static StationDetailBinding bindView(@NonNull View view) {
    // view must be the root of station_detail; the existing tree, including the included layouts,
    // is mapped onto the fields.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the result of ViewDataBinding.bind for the station_detail layout id.
    return (StationDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.station_detail);
  }
}
