/*
 * Base type for the after-sales list item binding: it holds seven public final views of the
 * order_item_after_sales layout and offers static factories that inflate that layout or bind a
 * view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which hand the layout
 * id to ViewDataBinding and cast the result.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;

public abstract class OrderItemAfterSalesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final fenlera.uikit.module.round.RoundTextView afterSalesDetailButton;
    @NonNull
    public final android.widget.TextView afterSalesNumText;
    @NonNull
    public final android.widget.TextView orderTvAfterSalesStatus;
    @NonNull
    public final android.widget.TextView applyDateText;
    @NonNull
    public final android.widget.TextView oilText;
    @NonNull
    public final android.widget.TextView orderTvStationName;
    @NonNull
    public final View dividerView;
    /**
     * Field names differ from the layout ids they come from: the concrete binding passes
     * afterSalesNumText from order_tv_after_sales_num, applyDateText from order_tv_apply_data,
     * oilText from order_tv_oil and dividerView from order_view_line, typed only as a plain View.
     */
    public OrderItemAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fenlera.uikit.module.round.RoundTextView afterSalesDetailButton
        , android.widget.TextView afterSalesNumText
        , android.widget.TextView orderTvAfterSalesStatus
        , android.widget.TextView applyDateText
        , android.widget.TextView oilText
        , android.widget.TextView orderTvStationName
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afterSalesDetailButton = afterSalesDetailButton;
        this.afterSalesNumText = afterSalesNumText;
        this.orderTvAfterSalesStatus = orderTvAfterSalesStatus;
        this.applyDateText = applyDateText;
        this.oilText = oilText;
        this.orderTvStationName = orderTvStationName;
        this.dividerView = dividerView;
    }
    @NonNull
    public static OrderItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller receives a detached root and must
        // add it to a container itself.
        return (OrderItemAfterSalesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_item_after_sales, null, false, component);
    }
    @NonNull
    public static OrderItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot) {
        // Suited to inflating into a list container: with attachToRoot false the parent supplies
        // layout params, but the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((OrderItemAfterSalesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_item_after_sales, root, attachToRoot, component));
    }
    public static OrderItemAfterSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    } 
    @Deprecated
    public static OrderItemAfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderItemAfterSalesBinding)bind(component, view, R.layout.order_item_after_sales);
    } 
}
