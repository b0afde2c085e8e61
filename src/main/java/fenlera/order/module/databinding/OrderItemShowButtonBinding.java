/*
 * Base type for the order item layout that carries an after-sales button and after-sales details
 * text. It holds nine public final views of order_item_show_button and offers static factories
 * that inflate the layout or bind an already inflated view. The component-free overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass this layout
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

public abstract class OrderItemShowButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final fenlera.uikit.module.round.RoundTextView afterSalesButton;
    @NonNull
    public final fenlera.uikit.module.MultiTextView priceView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView afterSalesDetailsText;
    @NonNull
    public final android.widget.TextView dataText;
    @NonNull
    public final android.widget.TextView discountsText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView productText;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * The two after-sales views come from eb_after_sales (afterSalesButton, a RoundTextView) and
     * tv_after_sales_details. The other seven share their ids with order_item_hide_button, so both
     * item bindings expose the same names for them.
     */
    public OrderItemShowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fenlera.uikit.module.round.RoundTextView afterSalesButton
        , fenlera.uikit.module.MultiTextView priceView
        , android.widget.ImageView iconImage
        , android.widget.TextView afterSalesDetailsText
        , android.widget.TextView dataText
        , android.widget.TextView discountsText
        , android.widget.TextView nameText
        , android.widget.TextView productText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afterSalesButton = afterSalesButton;
        this.priceView = priceView;
        this.iconImage = iconImage;
        this.afterSalesDetailsText = afterSalesDetailsText;
        this.dataText = dataText;
        this.discountsText = discountsText;
        this.nameText = nameText;
        this.productText = productText;
        this.statusText = statusText;
    }
    @NonNull
    public static OrderItemShowButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderItemShowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root is returned detached and has to be added
        // to a container by the caller.
        return (OrderItemShowButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_item_show_button, null, false, component);
    }
    @NonNull
    public static OrderItemShowButtonBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent is used to build the root's layout
        // params without adding the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderItemShowButtonBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((OrderItemShowButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_item_show_button, root, attachToRoot, component));
    }
    public static OrderItemShowButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    } 
    @Deprecated
    public static OrderItemShowButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view using this layout id and casts the result to this type.
        return (OrderItemShowButtonBinding)bind(component, view, R.layout.order_item_show_button);
    } 
}
