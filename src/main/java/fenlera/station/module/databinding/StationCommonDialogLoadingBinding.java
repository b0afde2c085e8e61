/*
 * Abstract binding for the station_common_dialog_loading layout, whose only exposed view is
 * loadingView. The inflate factories create that layout, either detached or under an optional
 * parent, and bind wraps a view already built from it. Overloads without a component supply
 * DataBindingUtil's default and call the deprecated versions that take one explicitly. Each
 * factory casts its result, which holds only while the layout resolves to a subclass like
 * StationCommonDialogLoadingBindingImpl.
 */
package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.widgets.LoadingView;
import fenlera.station.module.R;

public abstract class StationCommonDialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  /**
   * Subclasses pass in the LoadingView they have located. _localFieldCount is forwarded so the
   * base class knows how many fields it observes.
   */
  public StationCommonDialogLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  @NonNull
  public static StationCommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationCommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, leaving the caller to attach the returned
    // root.
    return (StationCommonDialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.station_common_dialog_loading, null, false, component);
  }

  @NonNull
  public static StationCommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the tree is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StationCommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StationCommonDialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.station_common_dialog_loading, root, attachToRoot, component);
  }

  public static StationCommonDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationCommonDialogLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here has to match the view's layout, or the cast to this type does not
    // hold.
    return (StationCommonDialogLoadingBinding)ViewDataBinding.bind(component, view, R.layout.station_common_dialog_loading);
  }
}
