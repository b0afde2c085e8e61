/*
 * Contract for order requests, written in the form Kotlin suspend functions take when seen from
 * Java. Each method takes a Continuation and returns Object, which is either the result or the
 * coroutine suspension marker. Every result is a ResponseHolder that wraps an order bean or a
 * Boolean. All methods except the two waiting-pay queries take a Map of request parameters.
 */
package fenlera.order.module.http;

import fenlera.common.module.api.response.ResponseHolder;
import fenlera.order.module.OrderRefundDetailBean;
import fenlera.order.module.bean.OrderAfterSalesBean;
import fenlera.order.module.bean.OrderApplyRefundBean;
import fenlera.order.module.bean.OrderBean;
import fenlera.order.module.bean.OrderDetailBean;
import fenlera.order.module.bean.OrderWaitingPayBean;
import fenlera.order.module.bean.OrderWaitingPayPlusBean;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderRepo {

    @Nullable
    Object applyOrderRefund(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<OrderApplyRefundBean>> continuation);

    /**
     * cancelOrder and cancelPLus resolve to ResponseHolder<Boolean> instead of a bean.
     */
    @Nullable
    Object cancelOrder(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<Boolean>> continuation);

    @Nullable
    Object cancelPLus(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<Boolean>> continuation);

    @Nullable
    Object obtainOrderAfterSalesDetail(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<OrderRefundDetailBean>> continuation);

    @Nullable
    Object obtainOrderAfterSalesList(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<OrderAfterSalesBean>> continuation);

    @Nullable
    Object obtainOrderDetail(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<OrderDetailBean>> continuation);

    @Nullable
    Object obtainOrderList(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<OrderBean>> continuation);

    /**
     * This query and obtainOrderWaitingPay take no parameter map, only the continuation.
     */
    @Nullable
    Object obtainOrderWaitingPLus(@NotNull Continuation<? super ResponseHolder<OrderWaitingPayPlusBean>> continuation);

    @Nullable
    Object obtainOrderWaitingPay(@NotNull Continuation<? super ResponseHolder<OrderWaitingPayBean>> continuation);
}
