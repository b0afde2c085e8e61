/*
 * Binds the views of StationMapModeActivity's layout to that activity's fields and sends clicks on
 * 18 of them to its single onClick method. The constructor looks up each view by resource id under
 * a root view, checks its type and assigns it to the activity. Each clickable view also gets a
 * debouncing listener and a reference in this object's own fields. unbind reverses both steps: it
 * nulls every activity field, then detaches the listeners through the saved references. One
 * binding supports exactly one unbind, which must come after construction.
 */
package net.zalrodor.zenvivel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.zalrodor.zenvivel.myview.PenetrateScrollView;
import net.zalrodor.zenvivel.myview.RatingBar2;

/**
 * Holds the activity only between construction and unbind, so that unbind can find the fields it
 * has to clear.
 */
public class StationMapModeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * released, and unbind checks it to refuse a second call.
   */
  private StationMapModeActivity target;

  /**
   * These 18 references point to the same views as the matching activity fields, but they belong
   * to the binding. unbind nulls the activity fields first and then still needs these to remove
   * the click listeners.
   */
  private View locationClickView;
  private View enlargeClickView;
  private View narrowClickView;
  private View navigationBtn2ClickView;
  private View seeMoreEvaluateClickView;
  private View payBtnClickView;
  private View navigationBtnClickView;
  private View stationBaseInfoContainerClickView;
  private View closeBottomBtnClickView;
  private View floatCloseClickView;
  private View confirmClickView;
  private View blankClickView;
  private View backClickView;
  private View titleContainerClickView;
  private View searchContainerClickView;
  private View filterContainerClickView;
  private View topPanelClickView;
  private View clearClickView;

  /**
   * Binds against the whole window. The lookups below succeed only once the activity's content
   * layout is in its window, so call this after the activity has set its content view.
   */
  @UiThread
  public StationMapModeActivity_ViewBinding(StationMapModeActivity target) {
    // Uses the decor view as the search root, so any view in the window, the content layout
    // included, can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must resolve under source. Each lookup throws at once, naming the field, if its view
   * is absent or has an incompatible type.
   */
  @UiThread
  public StationMapModeActivity_ViewBinding(final StationMapModeActivity target, View source) {
    this.target = target;

    // Temporary slot for views that need both a field assignment and a click listener. It is
    // reused for each such view in turn.
    View view;
    // The text passed to each lookup is only used in the exception message, to name the field or
    // method that could not be bound.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
    // castView throws when the found view is not an ImageView. The cast happens before the
    // listener is attached, so a mismatch stops binding before the click is wired.
    target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
    locationClickView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick. The activity has to
        // tell the views apart, for example by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enlarge, "field 'enlarge' and method 'onClick'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.enlarge = view;
    enlargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.narrow, "field 'narrow' and method 'onClick'");
    // Like enlarge, narrow is kept as an untyped View and needs no cast before its listener is
    // set.
    target.narrow = view;
    narrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topFill = Utils.findRequiredView(source, R.id.topFill, "field 'topFill'");
    // findRequiredViewAsType does the lookup and the type check in one call, and it throws on
    // either failure. Views with no click handler use this form.
    target.stationName2 = Utils.findRequiredViewAsType(source, R.id.stationName2, "field 'stationName2'", TextView.class);
    target.locationIcon2 = Utils.findRequiredViewAsType(source, R.id.locationIcon2, "field 'locationIcon2'", ImageView.class);
    target.landMark2 = Utils.findRequiredViewAsType(source, R.id.landMark2, "field 'landMark2'", TextView.class);
    target.distance2 = Utils.findRequiredViewAsType(source, R.id.distance2, "field 'distance2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigationBtn2, "field 'navigationBtn2' and method 'onClick'");
    // Although the layout is searched by the id navigationBtn2, the field is typed as
    // LinearLayout, so the layout must declare this id on a LinearLayout or a subclass of it.
    target.navigationBtn2 = Utils.castView(view, R.id.navigationBtn2, "field 'navigationBtn2'", LinearLayout.class);
    navigationBtn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oilTypeAndCouponType = Utils.findRequiredViewAsType(source, R.id.oilTypeAndCouponType, "field 'oilTypeAndCouponType'", TextView.class);
    target.oilPrice2 = Utils.findRequiredViewAsType(source, R.id.oilPrice2, "field 'oilPrice2'", TextView.class);
    target.countryPrice = Utils.findRequiredViewAsType(source, R.id.countryPrice, "field 'countryPrice'", TextView.class);
    target.stationPrice = Utils.findRequiredViewAsType(source, R.id.stationPrice, "field 'stationPrice'", TextView.class);
    target.activitiesContainer2 = Utils.findRequiredViewAsType(source, R.id.activitiesContainer2, "field 'activitiesContainer2'", LinearLayout.class);
    target.stationBaseInfoContainer2 = Utils.findRequiredViewAsType(source, R.id.stationBaseInfoContainer2, "field 'stationBaseInfoContainer2'", LinearLayout.class);
    target.scoreTv2 = Utils.findRequiredViewAsType(source, R.id.scoreTv2, "field 'scoreTv2'", TextView.class);
    // The resource id is rating_bar2 while the field is ratingBar2. The lookup goes by the id, so
    // renaming the field does not affect it.
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'ratingBar2'", RatingBar2.class);
    target.gradeTv1 = Utils.findRequiredViewAsType(source, R.id.gradeTv1, "field 'gradeTv1'", TextView.class);
    target.gradeImage1 = Utils.findRequiredViewAsType(source, R.id.gradeImage1, "field 'gradeImage1'", ImageView.class);
    target.gradeTv2 = Utils.findRequiredViewAsType(source, R.id.gradeTv2, "field 'gradeTv2'", TextView.class);
    target.gradeImage2 = Utils.findRequiredViewAsType(source, R.id.gradeImage2, "field 'gradeImage2'", ImageView.class);
    target.gradeTv3 = Utils.findRequiredViewAsType(source, R.id.gradeTv3, "field 'gradeTv3'", TextView.class);
    target.gradeImage3 = Utils.findRequiredViewAsType(source, R.id.gradeImage3, "field 'gradeImage3'", ImageView.class);
    target.evaluateList = Utils.findRequiredViewAsType(source, R.id.evaluateList, "field 'evaluateList'", RecyclerView.class);
    target.evaluateNum = Utils.findRequiredViewAsType(source, R.id.evaluateNum, "field 'evaluateNum'", TextView.class);
    // The same onClick handles this view, so the activity's switch on the clicked view decides
    // what a tap here does.
    view = Utils.findRequiredView(source, R.id.seeMoreEvaluate, "field 'seeMoreEvaluate' and method 'onClick'");
    target.seeMoreEvaluate = Utils.castView(view, R.id.seeMoreEvaluate, "field 'seeMoreEvaluate'", TextView.class);
    seeMoreEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateConatiner = Utils.findRequiredViewAsType(source, R.id.evaluateConatiner, "field 'evaluateConatiner'", LinearLayout.class);
    // payBtn is typed as Button, so a layout change to another widget type makes binding throw
    // here.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stationDetailInfoContainer = Utils.findRequiredViewAsType(source, R.id.stationDetailInfoContainer, "field 'stationDetailInfoContainer'", LinearLayout.class);
    target.drag = Utils.findRequiredViewAsType(source, R.id.drag, "field 'drag'", ImageView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'stationName'", TextView.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
    target.landMark = Utils.findRequiredViewAsType(source, R.id.landMark, "field 'landMark'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigationBtn, "field 'navigationBtn' and method 'onClick'");
    target.navigationBtn = Utils.castView(view, R.id.navigationBtn, "field 'navigationBtn'", LinearLayout.class);
    navigationBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oilPrice, "field 'oilPrice'", TextView.class);
    target.oilPriceCoupon = Utils.findRequiredViewAsType(source, R.id.oilPriceCoupon, "field 'oilPriceCoupon'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    // Uses the id rating_bar, and the view must be a RatingBar2 or a subclass of it.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar2.class);
    target.activitiesContainer = Utils.findRequiredViewAsType(source, R.id.activitiesContainer, "field 'activitiesContainer'", LinearLayout.class);
    // A container rather than a single widget is clickable here, so a tap anywhere inside it that
    // no child consumes reaches onClick.
    view = Utils.findRequiredView(source, R.id.stationBaseInfoContainer, "field 'stationBaseInfoContainer' and method 'onClick'");
    target.stationBaseInfoContainer = Utils.castView(view, R.id.stationBaseInfoContainer, "field 'stationBaseInfoContainer'", LinearLayout.class);
    stationBaseInfoContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'viewPagerContainer'", LinearLayout.class);
    // The scroll view must be of the app's own PenetrateScrollView type; a plain ScrollView under
    // this id makes the cast fail.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PenetrateScrollView.class);
    view = Utils.findRequiredView(source, R.id.closeBottomBtn, "field 'closeBottomBtn' and method 'onClick'");
    target.closeBottomBtn = Utils.castView(view, R.id.closeBottomBtn, "field 'closeBottomBtn'", ImageView.class);
    closeBottomBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id float_close and the field floatClose differ in spelling, and the lookup uses the id.
    view = Utils.findRequiredView(source, R.id.float_close, "field 'floatClose' and method 'onClick'");
    target.floatClose = Utils.castView(view, R.id.float_close, "field 'floatClose'", ImageView.class);
    floatCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oilTypeList = Utils.findRequiredViewAsType(source, R.id.oilTypeList, "field 'oilTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popContent = Utils.findRequiredViewAsType(source, R.id.popContent, "field 'popContent'", LinearLayout.class);
    // blank is bound as an untyped View with a click listener, so any view type under this id
    // works.
    view = Utils.findRequiredView(source, R.id.blank, "field 'blank' and method 'onClick'");
    target.blank = view;
    blankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popWin = Utils.findRequiredViewAsType(source, R.id.popWin, "field 'popWin'", RelativeLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    // back is a RelativeLayout, so the whole layout area handles the tap rather than only an icon
    // inside it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleContainer, "field 'titleContainer' and method 'onClick'");
    target.titleContainer = Utils.castView(view, R.id.titleContainer, "field 'titleContainer'", LinearLayout.class);
    titleContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer' and method 'onClick'");
    target.searchContainer = Utils.castView(view, R.id.searchContainer, "field 'searchContainer'", RelativeLayout.class);
    searchContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filterIcon, "field 'filterIcon'", ImageView.class);
    target.filterDesc = Utils.findRequiredViewAsType(source, R.id.filterDesc, "field 'filterDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterContainer, "field 'filterContainer' and method 'onClick'");
    target.filterContainer = Utils.castView(view, R.id.filterContainer, "field 'filterContainer'", LinearLayout.class);
    filterContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topPanel gets a listener of its own even though it may contain other clickable views. Which
    // view receives a tap depends on how the layout nests them.
    view = Utils.findRequiredView(source, R.id.topPanel, "field 'topPanel' and method 'onClick'");
    target.topPanel = Utils.castView(view, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    topPanelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topStationName is typed LinearLayout, while topStationNameTv below is the TextView.
    target.topStationName = Utils.findRequiredViewAsType(source, R.id.topStationName, "field 'topStationName'", LinearLayout.class);
    target.topStationNameTv = Utils.findRequiredViewAsType(source, R.id.topStationNameTv, "field 'topStationNameTv'", TextView.class);
    target.bottomPanle = Utils.findRequiredViewAsType(source, R.id.bottomPanle, "field 'bottomPanle'", RelativeLayout.class);
    // clear is the last of the 18 clickable views; each one is stored in a field that unbind
    // reads.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as an untyped View, with no cast and no listener.
    target.activityDivider = Utils.findRequiredView(source, R.id.activityDivider, "field 'activityDivider'");
    target.gradeContainer = Utils.findRequiredViewAsType(source, R.id.gradeContainer, "field 'gradeContainer'", RelativeLayout.class);
    target.evaluateState = Utils.findRequiredViewAsType(source, R.id.evaluateState, "field 'evaluateState'", RelativeLayout.class);
    // Fields are assigned in the order they appear. If any lookup throws, the fields and listeners
    // set before it stay in place, and the caller never receives a binding that could undo them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  /**
   * Releases the bindings. It must be called at most once per binding, and subclasses that
   * override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the activity's fields are
    // nulled.
    StationMapModeActivity target = this.target;
    // A second call finds the field already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared early, so a call that fails partway through still counts as unbound and cannot be
    // repeated.
    this.target = null;

    // After these assignments every bound field of the activity is null, so any later use of them
    // in the activity gets a NullPointerException unless it checks for null first.
    target.bg = null;
    target.location = null;
    target.enlarge = null;
    target.narrow = null;
    target.topFill = null;
    target.stationName2 = null;
    target.locationIcon2 = null;
    target.landMark2 = null;
    target.distance2 = null;
    target.navigationBtn2 = null;
    target.oilTypeAndCouponType = null;
    target.oilPrice2 = null;
    target.countryPrice = null;
    target.stationPrice = null;
    target.activitiesContainer2 = null;
    target.stationBaseInfoContainer2 = null;
    target.scoreTv2 = null;
    target.ratingBar2 = null;
    target.gradeTv1 = null;
    target.gradeImage1 = null;
    target.gradeTv2 = null;
    target.gradeImage2 = null;
    target.gradeTv3 = null;
    target.gradeImage3 = null;
    target.evaluateList = null;
    target.evaluateNum = null;
    target.seeMoreEvaluate = null;
    target.evaluateConatiner = null;
    target.payBtn = null;
    target.stationDetailInfoContainer = null;
    target.drag = null;
    target.stationName = null;
    target.locationIcon = null;
    target.landMark = null;
    target.distance = null;
    target.navigationBtn = null;
    target.oilPrice = null;
    target.oilPriceCoupon = null;
    target.scoreTv = null;
    target.ratingBar = null;
    target.activitiesContainer = null;
    target.stationBaseInfoContainer = null;
    target.viewPagerContainer = null;
    target.scrollView = null;
    target.closeBottomBtn = null;
    target.floatClose = null;
    target.oilTypeList = null;
    target.confirm = null;
    target.popContent = null;
    target.blank = null;
    target.popWin = null;
    target.closeBtn = null;
    target.back = null;
    target.titleContainer = null;
    target.keyWord = null;
    target.searchContainer = null;
    target.filterIcon = null;
    target.filterDesc = null;
    target.filterContainer = null;
    target.topPanel = null;
    target.topStationName = null;
    target.topStationNameTv = null;
    target.bottomPanle = null;
    target.clear = null;
    target.activityDivider = null;
    target.gradeContainer = null;
    target.evaluateState = null;
    target.title = null;

    // The listeners are removed through the binding's own references, because the activity's
    // fields were nulled above. Each anonymous listener holds the activity, so removing them also
    // stops the views from keeping the activity reachable.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    enlargeClickView.setOnClickListener(null);
    enlargeClickView = null;
    narrowClickView.setOnClickListener(null);
    narrowClickView = null;
    navigationBtn2ClickView.setOnClickListener(null);
    navigationBtn2ClickView = null;
    seeMoreEvaluateClickView.setOnClickListener(null);
    seeMoreEvaluateClickView = null;
    payBtnClickView.setOnClickListener(null);
    payBtnClickView = null;
    navigationBtnClickView.setOnClickListener(null);
    navigationBtnClickView = null;
    stationBaseInfoContainerClickView.setOnClickListener(null);
    stationBaseInfoContainerClickView = null;
    closeBottomBtnClickView.setOnClickListener(null);
    closeBottomBtnClickView = null;
    floatCloseClickView.setOnClickListener(null);
    floatCloseClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    blankClickView.setOnClickListener(null);
    blankClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    titleContainerClickView.setOnClickListener(null);
    titleContainerClickView = null;
    searchContainerClickView.setOnClickListener(null);
    searchContainerClickView = null;
    filterContainerClickView.setOnClickListener(null);
    filterContainerClickView = null;
    topPanelClickView.setOnClickListener(null);
    topPanelClickView = null;
    clearClickView.setOnClickListener(null);
    // All 18 saved references are now null, matching the 18 listeners set in the constructor.
    clearClickView = null;
  }
}
