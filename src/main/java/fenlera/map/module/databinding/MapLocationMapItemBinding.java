/*
 * Abstract binding for the map_location_map_item layout, exposing its single TextView as
 * locationText. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout,
 * and the bind overloads look the binding up for an existing view. The shorter forms fill in
 * DataBindingUtil's default component.
 */
package fenlera.map.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.map.module.R;

public abstract class MapLocationMapItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationText;

  /**
   * The root view and field count come from the generated subclass, which passes the bound
   * TextView here.
   */
  public MapLocationMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = locationText;
  }

  @NonNull
  public static MapLocationMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapLocationMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapLocationMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapLocationMapItemBinding>inflateInternal(inflater, R.layout.map_location_map_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapLocationMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root itself.
    return ViewDataBinding.<MapLocationMapItemBinding>inflateInternal(inflater, R.layout.map_location_map_item, null, false, component);
  }

  public static MapLocationMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLocationMapItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the library's mapper for this layout, where DataBinderMapperImpl checks the
    // view's layout tag before building the implementation.
    return (MapLocationMapItemBinding)bind(component, view, R.layout.map_location_map_item);
  }
}
