/*
 * Base type for the order_fragment_type layout's binding: it exposes the recycler and refresh
 * views as public final fields and offers static factories that either inflate the layout or
 * attach to an existing view. Each factory without a component argument fetches DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one, which passes this
 * layout id to ViewDataBinding and casts the result.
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

public abstract class OrderFragmentTypeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Stores the two views handed in by the concrete binding, which takes the refresh layout from
     * the root slot 0 and the recycler from slot 1.
     */
    public OrderFragmentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static OrderFragmentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderFragmentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached and
        // the caller must add it to a container.
        return (OrderFragmentTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_fragment_type, null, false, component);
    }
    @NonNull
    public static OrderFragmentTypeBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderFragmentTypeBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((OrderFragmentTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_fragment_type, root, attachToRoot, component));
    }
    public static OrderFragmentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    } 
    @Deprecated
    public static OrderFragmentTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an already inflated view under this layout id and casts the result
        // to this type.
        return (OrderFragmentTypeBinding)bind(component, view, R.layout.order_fragment_type);
    } 
}
