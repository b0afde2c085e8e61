/*
 * Base type for the order item layout that, unlike order_item_show_button, has no after-sales
 * button or after-sales details text. It holds seven public final views of order_item_hide_button
 * and offers static factories that inflate the layout or bind an already inflated view. The
 * component-free overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding and cast the result.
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

public abstract class OrderItemHideButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final fenlera.uikit.module.MultiTextView priceView;
    @NonNull
    public final android.widget.ImageView iconImage;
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
     * The concrete binding fills these from the layout's ids: priceView from etv_price, iconImage
     * from iv_icon, dataText from tv_data, discountsText from tv_discounts, nameText from tv_name,
     * productText from tv_product and statusText from tv_status.
     */
    public OrderItemHideButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fenlera.uikit.module.MultiTextView priceView
        , android.widget.ImageView iconImage
        , android.widget.TextView dataText
        , android.widget.TextView discountsText
        , android.widget.TextView nameText
        , android.widget.TextView productText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.iconImage = iconImage;
        this.dataText = dataText;
        this.discountsText = discountsText;
        this.nameText = nameText;
        this.productText = productText;
        this.statusText = statusText;
    }
    @NonNull
    public static OrderItemHideButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderItemHideButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false the root comes back detached, so the caller must
        // add it to a container.
        return (OrderItemHideButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_item_hide_button, null, false, component);
    }
    @NonNull
    public static OrderItemHideButtonBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderItemHideButtonBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((OrderItemHideButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_item_hide_button, root, attachToRoot, component));
    }
    public static OrderItemHideButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    } 
    @Deprecated
    public static OrderItemHideButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view under this layout id and casts it to this
        // type.
        return (OrderItemHideButtonBinding)bind(component, view, R.layout.order_item_hide_button);
    } 
}
