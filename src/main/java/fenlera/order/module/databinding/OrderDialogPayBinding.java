/*
 * Abstract binding for the pay dialog layout. It exposes the card container, two divider lines,
 * the price text, the title, the oil info text and the cancel and confirm texts as final fields.
 * The factories form one chain: the short inflate and bind forms add DataBindingUtil's default
 * component and delegate to the deprecated forms. Those forms pass R.layout.order_dialog_pay to
 * ViewDataBinding and cast the result.
 */
package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;

public abstract class OrderDialogPayBinding extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout dialogView;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final View lineVertical;
    @NonNull
    public final MultiTextView otvPrice;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView oilInfoView;
    @NonNull
    public final TextView titleView;


    /**
     * The subclass supplies these views from its slot array, and its casts must follow this
     * parameter order. Several parameters share the View or TextView type, so reordering them here
     * alone would still compile but would put views in the wrong fields.
     */
    public OrderDialogPayBinding(Object bindingComponent, View root, int localFieldCount
        , RoundConstraintLayout dialogView
        , View lineHorizontal
        , View lineVertical
        , MultiTextView otvPrice
        , TextView cancelView
        , TextView confirmView
        , TextView oilInfoView
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dialogView = dialogView;
        this.lineHorizontal = lineHorizontal;
        this.lineVertical = lineVertical;
        this.otvPrice = otvPrice;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.oilInfoView = oilInfoView;
        this.titleView = titleView;
    }

    @NonNull
    public static OrderDialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters for the root; with true,
     * the root is also added to the parent.
     */
    @NonNull
    public static OrderDialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderDialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OrderDialogPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_dialog_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static OrderDialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (OrderDialogPayBinding) ViewDataBinding.inflateInternal(inflater, fenlera.order.module.R.layout.order_dialog_pay,
                null, false, bindingComponent);
    }

    /**
     * The view must be the root of order_dialog_pay for the cast to this type to hold.
     */
    public static OrderDialogPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDialogPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OrderDialogPayBinding)bind(bindingComponent, view, R.layout.order_dialog_pay);
    }
}
