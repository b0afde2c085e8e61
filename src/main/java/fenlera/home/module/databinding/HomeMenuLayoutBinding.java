/*
 * Exposes the one identified view of home_menu_layout, homeTabIcon, along with the ways to inflate
 * or bind that layout. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.home_menu_layout, and the short overloads supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;

public abstract class HomeMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeTabIcon;

  /**
   * _localFieldCount is 0 from the subclass, because nothing in this layout is observed.
   */
  public HomeMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeTabIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTabIcon = homeTabIcon;
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is left unattached for the caller
    // to add.
    return (HomeMenuLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_menu_layout,
        null, false, component);
  }

  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters, and attachToRoot decides whether the tree is
    // added to it.
    return (HomeMenuLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_menu_layout,
        root, attachToRoot, component);
  }

  public static HomeMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which mapping is applied to the given view, which must be the root of
    // this layout.
    return (HomeMenuLayoutBinding)bind(component, view, R.layout.home_menu_layout);
  }
}
