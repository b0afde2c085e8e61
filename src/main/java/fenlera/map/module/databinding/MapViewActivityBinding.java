/*
 * Abstract binding for the map_view_activity layout, holding six of its views as final fields: an
 * image view, a RecyclerView, an edit text, a LinearLayout and two zoom buttons. The generated
 * subclass resolves those views and passes them to the constructor. The inflate and bind overloads
 * all funnel into the data binding library with this layout id, the short forms using
 * DataBindingUtil's default component.
 */
package fenlera.map.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.map.module.R;

public abstract class MapViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatButton zoomInButton;

  @NonNull
  public final AppCompatButton zoomOutButton;

  /**
   * Each argument is stored as given; which view fills which slot is decided by the subclass.
   */
  public MapViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, AppCompatEditText editText,
      LinearLayout linearLayout, AppCompatButton zoomInButton, AppCompatButton zoomOutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @NonNull
  public static MapViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true, following the LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapViewActivityBinding>inflateInternal(inflater, R.layout.map_view_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout params from a parent are not applied and the caller
    // adds the root.
    return ViewDataBinding.<MapViewActivityBinding>inflateInternal(inflater, R.layout.map_view_activity, null, false, component);
  }

  public static MapViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mapper, whose getDataBinder throws when the view lacks the
    // map_view_activity tag.
    return (MapViewActivityBinding)bind(component, view, R.layout.map_view_activity);
  }
}
