/*
 * Collects the six identified views of home_splash_screen_theme (a MultiViewPager, a LinearLayout,
 * an image inside a RelativeLayout and two TextViews) and offers the inflate and bind entry
 * points. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.home_splash_screen_theme, and the shorter ones add
 * DataBindingUtil.getDefaultComponent(). bind maps a root that is already inflated. Some field
 * names match those in HomeMainActivityBinding, but they refer to separate views in a different
 * layout.
 */
package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;
import fenlera.uikit.module.MultiViewPager;

public abstract class HomeSplashScreenThemeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout homeRlPic;

  @NonNull
  public final ImageView homeSplashImg;

  @NonNull
  public final TextView homeTvTimeNum;

  @NonNull
  public final TextView jumpToHome;

  @NonNull
  public final MultiViewPager laucherPager;

  @NonNull
  public final LinearLayout layoutDot;

  /**
   * Views are stored once in final fields, in the order given. Two TextView parameters sit side by
   * side, so their order matters to the subclass.
   */
  public HomeSplashScreenThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout homeRlPic, ImageView homeSplashImg, TextView homeTvTimeNum,
      TextView jumpToHome, MultiViewPager laucherPager, LinearLayout layoutDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRlPic = homeRlPic;
    this.homeSplashImg = homeSplashImg;
    this.homeTvTimeNum = homeTvTimeNum;
    this.jumpToHome = jumpToHome;
    this.laucherPager = laucherPager;
    this.layoutDot = layoutDot;
  }

  @NonNull
  public static HomeSplashScreenThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSplashScreenThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated tree without a parent.
    return (HomeSplashScreenThemeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_splash_screen_theme, null, false, component);
  }

  @NonNull
  public static HomeSplashScreenThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSplashScreenThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters, and attachToRoot decides whether the tree is
    // added to it.
    return (HomeSplashScreenThemeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_splash_screen_theme, root, attachToRoot, component);
  }

  public static HomeSplashScreenThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSplashScreenThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fits a binding made for this layout id.
    return (HomeSplashScreenThemeBinding)bind(component, view, R.layout.home_splash_screen_theme);
  }
}
