/*
 * Abstract data-binding class for the order_activity_after_sales layout, giving direct references
 * to its container, RecyclerView and SmartRefreshLayout. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.order_activity_after_sales, using
 * the default DataBindingComponent unless one is passed. The concrete instance comes from
 * OrderActivityAfterSalesBindingImpl through the module's DataBinderMapperImpl.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fenlera.order.module.R;

public abstract class OrderActivityAfterSalesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive already located by the subclass; _localFieldCount tells the base class how many
   * observable fields to track, and the implementation passes 0.
   */
  public OrderActivityAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static OrderActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one call; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<OrderActivityAfterSalesBinding>inflateInternal(inflater, R.layout.order_activity_after_sales, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<OrderActivityAfterSalesBinding>inflateInternal(inflater, R.layout.order_activity_after_sales, null, false, component);
  }

  public static OrderActivityAfterSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityAfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The module mapper throws if the view's tag belongs to another layout, so this cast only runs
    // on an after-sales binding.
    return (OrderActivityAfterSalesBinding)bind(component, view, R.layout.order_activity_after_sales);
  }
}
