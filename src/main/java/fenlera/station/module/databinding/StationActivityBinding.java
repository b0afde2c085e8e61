/*
 * Abstract binding for the station_activity layout, holding its ESmartTabLayout and MultiViewPager
 * as final fields. The inflate overloads create a fresh view tree, and bind wraps a view that
 * already exists. Every no-component overload substitutes DataBindingUtil's default component and
 * forwards to the deprecated overload that accepts one. The cast in each factory relies on
 * station_activity resolving to a subclass such as StationActivityBindingImpl.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.R;
import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;

public abstract class StationActivityBinding extends ViewDataBinding {
  @NonNull
  public final ESmartTabLayout tabLayout;

  @NonNull
  public final MultiViewPager viewPager;

  /**
   * Only subclasses call this, after they have found both views. The field count is passed through
   * to the base class unchanged.
   */
  public StationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ESmartTabLayout tabLayout, MultiViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static StationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere yet.
    return (StationActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.station_activity, null, false, component);
  }

  @NonNull
  public static StationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.station_activity, root, attachToRoot, component);
  }

  public static StationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from station_activity, because that layout id decides which binding the
    // cast receives.
    return (StationActivityBinding)ViewDataBinding.bind(component, view, R.layout.station_activity);
  }
}
