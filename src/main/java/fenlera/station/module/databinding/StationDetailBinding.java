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
 * eplusInclude and oilNumberInclude are nested bindings of included layouts, so their views are
 * reached through those objects rather than through fields here.
 */
public abstract class StationDetailBinding extends ViewDataBinding {
  @NonNull
  public final View topBarView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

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

  @NonNull
  public final CustomCoordinatorLayout coordinatorLayout;

  @NonNull
  public final StationDetailEplusBinding eplusInclude;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageN;

  @NonNull
  public final ImageView imageO;

  @NonNull
  public final ImageView imageP;

  @NonNull
  public final ImageView imageQ;

  @NonNull
  public final ImageView imageR;

  @NonNull
  public final ScaleImageView scaleImage;

  @NonNull
  public final ImageView imageT;

  @NonNull
  public final ImageView imageU;

  @NonNull
  public final StationKeyboardView keyboardView;

  @NonNull
  public final ImageView imageW;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LinearLayout layoutY;

  @NonNull
  public final LinearLayout layoutZ;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final DisInterceptNestedScrollView scrollView;

  @NonNull
  public final StationDetailOilNumberBinding oilNumberInclude;

  @NonNull
  public final RecyclerView recyclerA;

  @NonNull
  public final RecyclerView recyclerB;

  @NonNull
  public final RelativeLayout layoutC;

  @NonNull
  public final RelativeLayout layoutD;

  @NonNull
  public final RelativeLayout layoutE;

  @NonNull
  public final ConstraintLayout constraintLayoutF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final TextView textL;

  @NonNull
  public final TextView textM;

  @NonNull
  public final TextView textN;

  /**
   * Arguments are matched only by position. Many share a type (ImageView, LinearLayout,
   * RelativeLayout, TextView, RecyclerView), so swapping two of the same type still compiles but
   * assigns the wrong view to a field. The field names carry no layout meaning of their own. The
   * order must stay exactly as listed.
   */
  public StationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBarView, RelativeLayout headerLayout, Button confirmButton, AppBarLayout appBarLayout,
      ConstraintLayout rootConstraintLayout, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout priceLayout, StationDetailConfirmBinding confirmInclude, LinearLayout infoLayout,
      LinearLayout actionLayout, CustomCoordinatorLayout coordinatorLayout,
      StationDetailEplusBinding eplusInclude, FrameLayout contentFrame, ImageView imageN,
      ImageView imageO, ImageView imageP, ImageView imageQ, ImageView imageR,
      ScaleImageView scaleImage, ImageView imageT, ImageView imageU, StationKeyboardView keyboardView,
      ImageView imageW, RelativeLayout containerLayout, LinearLayout layoutY, LinearLayout layoutZ,
      LinearLayout layoutA, LinearLayout layoutB, Banner bannerView,
      DisInterceptNestedScrollView scrollView, StationDetailOilNumberBinding oilNumberInclude,
      RecyclerView recyclerA, RecyclerView recyclerB, RelativeLayout layoutC,
      RelativeLayout layoutD, RelativeLayout layoutE, ConstraintLayout constraintLayoutF,
      TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK,
      TextView textL, TextView textM, TextView textN) {
    // The base class stores the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarView = topBarView;
    this.headerLayout = headerLayout;
    this.confirmButton = confirmButton;
    this.appBarLayout = appBarLayout;
    this.rootConstraintLayout = rootConstraintLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.priceLayout = priceLayout;
    // This is a binding object, not a View. Its own root must be taken from it when the included
    // layout itself is needed.
    this.confirmInclude = confirmInclude;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.eplusInclude = eplusInclude;
    this.contentFrame = contentFrame;
    this.imageN = imageN;
    this.imageO = imageO;
    this.imageP = imageP;
    this.imageQ = imageQ;
    this.imageR = imageR;
    this.scaleImage = scaleImage;
    this.imageT = imageT;
    this.imageU = imageU;
    this.keyboardView = keyboardView;
    this.imageW = imageW;
    this.containerLayout = containerLayout;
    this.layoutY = layoutY;
    this.layoutZ = layoutZ;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.bannerView = bannerView;
    this.scrollView = scrollView;
    this.oilNumberInclude = oilNumberInclude;
    this.recyclerA = recyclerA;
    this.recyclerB = recyclerB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.constraintLayoutF = constraintLayoutF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.textL = textL;
    this.textM = textM;
    this.textN = textN;
  }

  @NonNull
  public static StationDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with the default component. The result is detached, so the caller must add getRoot
    // to a container or set it as content.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StationDetailBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root joins parent immediately. With false, parent only
    // supplies layout params, which suits fragments returning the root from their view creation.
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
    // A null parent and false leave the root without layout params until it is placed in a
    // container.
    return (StationDetailBinding)ViewDataBinding.<StationDetailBinding>inflateInternal(inflater, R.layout.station_detail, null, false, _bindingComponent);
  }

  public static StationDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view must be the root of an inflated station_detail layout for the result to be this
    // type.
    return (StationDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.station_detail);
  }
}
