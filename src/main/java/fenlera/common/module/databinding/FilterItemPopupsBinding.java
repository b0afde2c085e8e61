/*
 * Gives typed access to six views of the filter_item_popups layout, one of them the layout root,
 * plus a RecyclerView and two Buttons. The views are assigned once by the constructor and never
 * replaced; the inflate methods build the tree from the layout resource and the bind methods wrap
 * an existing one, each through ViewDataBinding with that layout id.
 */
package fenlera.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.common.module.R;

@SuppressWarnings("unchecked")
public abstract class FilterItemPopupsBinding extends ViewDataBinding {
  /**
   * The concrete class fills this with the view whose id is me_filter, slot 1 of its array.
   */
  @NonNull
  public final LinearLayout meFilter;

  /**
   * This is the layout's root view, so inflate applies a given parent's layout params to it.
   */
  @NonNull
  public final LinearLayout meSuspendedFilter;

  /**
   * Filled from the view with id me_suspended_filter_brand.
   */
  @NonNull
  public final LinearLayout meSuspendedFilterBrand;

  /**
   * Filled from id me_suspended_filter_recycle; nothing in this binding sets its adapter.
   */
  @NonNull
  public final RecyclerView meSuspendedFilterRecycle;

  /**
   * Filled from the view with id pay_ll_status_paid_refresh, which does not share this field's
   * name, so search the layout by that id.
   */
  @NonNull
  public final Button payPaidRefreshButton;

  /**
   * Likewise filled from id pay_ll_status_pay_cancel.
   */
  @NonNull
  public final Button payPayCancelButton;

  /**
   * The concrete class passes its mapped views in exactly this parameter order, so reordering
   * parameters here must be matched there or views land in the wrong fields.
   */
  public FilterItemPopupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout meFilter, LinearLayout meSuspendedFilter, LinearLayout meSuspendedFilterBrand,
      RecyclerView meSuspendedFilterRecycle, Button payPaidRefreshButton,
      Button payPayCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meFilter = meFilter;
    this.meSuspendedFilter = meSuspendedFilter;
    this.meSuspendedFilterBrand = meSuspendedFilterBrand;
    this.meSuspendedFilterRecycle = meSuspendedFilterRecycle;
    this.payPaidRefreshButton = payPaidRefreshButton;
    this.payPayCancelButton = payPayCancelButton;
  }

  /**
   * Default component and no parent: the caller must attach getRoot() itself.
   */
  @NonNull
  public static FilterItemPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the call above, with a null parent and attach false.
   */
  @Deprecated
  @NonNull
  public static FilterItemPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterItemPopupsBinding>inflateInternal(inflater, R.layout.filter_item_popups, null, false, component);
  }

  /**
   * A given parent supplies layout params; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static FilterItemPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterItemPopupsBinding>inflateInternal(inflater, R.layout.filter_item_popups, root, attachToRoot, component);
  }

  /**
   * The view must come from filter_item_popups, since the lookup uses that layout id.
   */
  public static FilterItemPopupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for this layout id is of this type.
   */
  @Deprecated
  public static FilterItemPopupsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterItemPopupsBinding)bind(component, view, R.layout.filter_item_popups);
  }
}
