/*
 * Offers typed access to eleven views of R.layout.me_search_activity: an AppCompatEditText, two
 * FrameLayout containers, three ImageViews and five TextViews. Callers get an instance from
 * inflateView, which builds the layout through ViewDataBinding.inflateInternal, or from bindView,
 * which wraps an existing view tree through ViewDataBinding.bind. In both cases the layout id is
 * fixed, and DataBindingUtil's default component is used unless one is passed.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public abstract class MeSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText meEtSearch;

  @NonNull
  public final FrameLayout meFrameHistoryLayout;

  @NonNull
  public final FrameLayout meFrameStationLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView meIvClear;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  /**
   * Argument order matters here because three ImageViews and five TextViews sit side by side, so
   * views passed in the wrong order still compile but land in the wrong fields.
   */
  public MeSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText meEtSearch, FrameLayout meFrameHistoryLayout, FrameLayout meFrameStationLayout,
      ImageView leftIcon, ImageView middleIcon, ImageView meIvClear, TextView labelFirst,
      TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meEtSearch = meEtSearch;
    this.meFrameHistoryLayout = meFrameHistoryLayout;
    this.meFrameStationLayout = meFrameStationLayout;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.meIvClear = meIvClear;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  @NonNull
  public static MeSearchActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeSearchActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false uses a non-null root only to
    // build layout params.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeSearchActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeSearchActivityBinding>inflateInternal(inflater, R.layout.me_search_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeSearchActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, no attach: layout_ attributes on the root are not applied from any container.
    return ViewDataBinding.<MeSearchActivityBinding>inflateInternal(inflater, R.layout.me_search_activity, null, false, component);
  }

  public static MeSearchActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeSearchActivityBinding bindView(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so bind can choose which binding class to build for view.
    return (MeSearchActivityBinding)bind(component, view, R.layout.me_search_activity);
  }
}
