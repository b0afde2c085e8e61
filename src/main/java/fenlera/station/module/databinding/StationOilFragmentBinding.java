package fenlera.station.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.station.module.R;

/**
 * Binding for station_oil_fragment: the grid of pump guns of one oil grade.
 */
public abstract class StationOilFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public StationOilFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static StationOilFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationOilFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StationOilFragmentBinding>inflateInternal(inflater, R.layout.station_oil_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StationOilFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationOilFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StationOilFragmentBinding>inflateInternal(inflater, R.layout.station_oil_fragment, null, false, component);
  }

  public static StationOilFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationOilFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StationOilFragmentBinding)bind(component, view, R.layout.station_oil_fragment);
  }
}
