/*
 * Exposes the tab layout and view pager of R.layout.me_message_contert_activity as final fields.
 * It also supplies static factories that build or attach the binding. Inflation overloads converge
 * on ViewDataBinding.inflateInternal with that layout id, and the bindView overloads converge on
 * ViewDataBinding.bind.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;
import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;

public abstract class MeMessageContertActivityBinding extends ViewDataBinding {
  @NonNull
  public final ESmartTabLayout tabLayout;

  @NonNull
  public final MultiViewPager viewPager;

  /**
   * Both views arrive already resolved; this constructor only stores them after ViewDataBinding
   * has been set up.
   */
  public MeMessageContertActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ESmartTabLayout tabLayout, MultiViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MeMessageContertActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until the caller adds it somewhere,
    // for example through setContentView.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeMessageContertActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeMessageContertActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeMessageContertActivityBinding>inflateInternal(inflater, R.layout.me_message_contert_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeMessageContertActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeMessageContertActivityBinding>inflateInternal(inflater, R.layout.me_message_contert_activity, null, false, component);
  }

  public static MeMessageContertActivityBinding bindView(@NonNull View view) {
    // Meant for a view tree that already exists, such as one produced by a plain LayoutInflater
    // call; the default component is filled in here.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeMessageContertActivityBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (MeMessageContertActivityBinding)bind(component, view, R.layout.me_message_contert_activity);
  }
}
