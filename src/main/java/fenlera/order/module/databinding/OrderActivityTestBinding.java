/*
 * Abstract binding for the order_activity_test layout, holding its single FrameLayout and offering
 * static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.order_activity_test, and every bind overload ends in ViewDataBinding.bind with the same
 * id. The forms without a component argument fill in DataBindingUtil's default component.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;

public abstract class OrderActivityTestBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;


    /**
     * The subclass passes the FrameLayout found in slot 1, the view with id home_fragment.
     */
    public OrderActivityTestBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static OrderActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OrderActivityTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_activity_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static OrderActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (OrderActivityTestBinding) ViewDataBinding.inflateInternal(inflater, fenlera.order.module.R.layout.order_activity_test,
                null, false, bindingComponent);
    }

    /**
     * Expects the root view of this layout, because the result is cast to this binding type.
     */
    public static OrderActivityTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderActivityTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderActivityTestBinding)bind(bindingComponent, view, R.layout.order_activity_test);
    }
}
