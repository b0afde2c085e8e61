/*
 * Holds typed references to the identified views of the home_main_activity layout and offers the
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. bind attaches to a root view that is already inflated. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * the view references through the constructor, which stores each one once in a final field.
 */
package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import fenlera.home.module.R;
import fenlera.uikit.module.MultiViewPager;

public abstract class HomeMainActivityBinding extends ViewDataBinding {
  /**
   * This is the binding of the included location tip layout, not a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final HomeLocationTipBinding homeLocation;

  @NonNull
  public final RelativeLayout homeRlPic;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final TextView homeTvTimeNum;

  @NonNull
  public final MultiViewPager viewPager;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * _localFieldCount is the number of observed slots the base class reserves; the subclass passes
   * 1 here for the included binding.
   */
  public HomeMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeLocationTipBinding homeLocation, RelativeLayout homeRlPic, ImageView splashImg,
      SmartTabLayout tabLayout, TextView homeTvTimeNum, MultiViewPager viewPager,
      RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLocation = homeLocation;
    this.homeRlPic = homeRlPic;
    this.splashImg = splashImg;
    this.tabLayout = tabLayout;
    this.homeTvTimeNum = homeTvTimeNum;
    this.viewPager = viewPager;
    this.rootView = rootView;
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached, so the caller
    // must place binding.getRoot() itself.
    return (HomeMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_main_activity,
        null, false, component);
  }

  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root at once; otherwise root only supplies
    // layout parameters.
    return (HomeMainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_main_activity,
        root, attachToRoot, component);
  }

  public static HomeMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which view mapping to apply to the given root view.
    return (HomeMainActivityBinding)bind(component, view, R.layout.home_main_activity);
  }
}
