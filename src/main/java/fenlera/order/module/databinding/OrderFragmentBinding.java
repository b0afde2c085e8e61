/*
 * Abstract binding for the order_fragment layout. It exposes a RoundConstraintLayout container,
 * left and right icons, a tab layout, two text views and a view pager as final fields. The static
 * inflate and bind overloads all resolve through ViewDataBinding with R.layout.order_fragment. The
 * forms without a component argument supply DataBindingUtil's default component and delegate to
 * the deprecated forms.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;
import fenlera.uikit.module.ESmartTabLayout;
import fenlera.uikit.module.MultiViewPager;
import fenlera.uikit.module.round.RoundConstraintLayout;

public abstract class OrderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ESmartTabLayout tabLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final MultiViewPager viewPager;


    /**
     * A subclass must pass each view in this parameter order. Several parameters share the
     * ImageView and TextView types, so a swap would still compile but would put views into the
     * wrong fields, for example leftIcon and rightIcon.
     */
    public OrderFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , RoundConstraintLayout rootLayout
        , ImageView leftIcon
        , ImageView rightIcon
        , ESmartTabLayout tabLayout
        , TextView firstTextView
        , TextView secondTextView
        , MultiViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only provides layout parameters for the inflated root;
     * with true, the root is also added to the parent.
     */
    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OrderFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and no attaching, so the root's layout attributes are not resolved
     * against any container.
     */
    @NonNull
    @Deprecated
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (OrderFragmentBinding) ViewDataBinding.inflateInternal(inflater, fenlera.order.module.R.layout.order_fragment,
                null, false, bindingComponent);
    }

    /**
     * The view should be the root of order_fragment, because the result is cast to this binding
     * type.
     */
    public static OrderFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderFragmentBinding)bind(bindingComponent, view, R.layout.order_fragment);
    }
}
