/*
 * Implements OrderRepo as a set of suspend functions. Each one sends a single request through the
 * shared CorHttp.instance to a fixed relative path from the companion object and returns the
 * resulting ResponseHolder. Caller-built parameter maps are passed through unchanged, and no state
 * is kept between calls, so they can be made in any order. Each call also passes a Gson TypeToken
 * type for InfoResponse<T>, the generic type its body is meant to be read as.
 */
package fenlera.order.module.http

import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.order.module.OrderRefundDetailBean
import fenlera.order.module.bean.OrderAfterSalesBean
import fenlera.order.module.bean.OrderApplyRefundBean
import fenlera.order.module.bean.OrderBean
import fenlera.order.module.bean.OrderDetailBean
import fenlera.order.module.bean.OrderWaitingPayBean
import fenlera.order.module.bean.OrderWaitingPayPlusBean

class OrderRepoImpl : OrderRepo {
    /**
     * Paths carry no scheme or host and are handed to CorHttp as they stand. Because they are
     * private const, they are compile-time constants visible only inside this class.
     */
    companion object {
        private const val URL_ORDER_AFTER_SALES_LIST = "order/getUserAfterSaleOrders"
        private const val URL_ORDER_AFTER_SALES_DETAIL = "order/getAfterSalesOrder"
        /**允许用户申请退款*/
        private const val URL_APPLY_REFUND = "order/doOrderRefund"
        /**获取E+待支付订单*/
        private const val URL_ORDER_PENDING_PLUS = "eplus/getPendingOrder"
        /**取消订单*/
        private const val URL_ORDER_CANCEL ="order/cancelOrder"
        /**取消E+订单*/
        private const val URL_EPLUS_CANCEL ="eplus/cancelOrder"
        /**获取订单列表*/
        private const val URL_ORDER_LIST ="order/getOrderList"
        /**获取订单详情*/
        private const val URL_ORDER_DETAIL ="order/getOrderById"
        /** 获取待支付订单*/
        private const val URL_ORDER_PENDING_PAY ="order/getPendingPayOrder"
    }

    override suspend fun applyOrderRefund(
        params: Map<String, Any>
    ): ResponseHolder<OrderApplyRefundBean> {
        // The anonymous TypeToken subclass is needed because JVM generics are erased at runtime.
        // Subclassing keeps the full InfoResponse<OrderApplyRefundBean> type available as a Type
        // object.
        return CorHttp.instance.post(
            url = URL_APPLY_REFUND,
            params = params,
            type = object : TypeToken<InfoResponse<OrderApplyRefundBean>>() {}.type
        )
    }

    /**
     * cancelOrder and cancelPLus are both POST calls returning Boolean. They differ only in the
     * endpoint path, one under order/ and one under eplus/.
     */
    override suspend fun cancelOrder(
        params: Map<String, Any>
    ): ResponseHolder<Boolean> {
        return CorHttp.instance.post(
            url = URL_ORDER_CANCEL,
            params = params,
            type = object : TypeToken<InfoResponse<Boolean>>() {}.type
        )
    }
    override suspend fun cancelPLus(
        params: Map<String, Any>
    ): ResponseHolder<Boolean> {
        return CorHttp.instance.post(
            url = URL_EPLUS_CANCEL,
            params = params,
            type = object : TypeToken<InfoResponse<Boolean>>() {}.type
        )
    }


    /**
     * The after-sales detail is fetched with GET, while the after-sales list below uses POST, even
     * though both take the same kind of params map.
     */
    override suspend fun obtainOrderAfterSalesDetail(params: Map<String, Any>): ResponseHolder<OrderRefundDetailBean> {
        return CorHttp.instance.get(
            url = URL_ORDER_AFTER_SALES_DETAIL,
            params = params,
            type = object : TypeToken<InfoResponse<OrderRefundDetailBean>>() {}.type
        )
    }

    override suspend fun obtainOrderAfterSalesList(params:Map<String,Any>): ResponseHolder<OrderAfterSalesBean> {
        return CorHttp.instance.post(
            url = URL_ORDER_AFTER_SALES_LIST,
            params = params,
            type = object : TypeToken<InfoResponse<OrderAfterSalesBean>>() {}.type
        )
    }

    override suspend fun obtainOrderDetail(params: Map<String, Any>): ResponseHolder<OrderDetailBean> {
        return CorHttp.instance.get(
            url = URL_ORDER_DETAIL,
            params = params,
            type = object : TypeToken<InfoResponse<OrderDetailBean>>() {}.type
        )
    }

    /**
     * The result is a single OrderBean rather than a List, so any order items must be carried
     * inside that bean.
     */
    override suspend fun obtainOrderList(params: Map<String, Any>): ResponseHolder<OrderBean> {
        return CorHttp.instance.post(
            url = URL_ORDER_LIST,
            params = params,
            type = object : TypeToken<InfoResponse<OrderBean>>() {}.type
        )
    }


    /**
     * Takes no parameters, so the get call omits params and relies on CorHttp.get declaring a
     * default for it.
     */
    override suspend fun obtainOrderWaitingPLus(
    ): ResponseHolder<OrderWaitingPayPlusBean> {
        return CorHttp.instance.get(
            url = URL_ORDER_PENDING_PLUS,
            type = object : TypeToken<InfoResponse<OrderWaitingPayPlusBean>>() {}.type
        )
    }

    /**
     * Same parameterless GET as the E+ lookup above, but for ordinary orders and a different bean
     * type.
     */
    override suspend fun obtainOrderWaitingPay(): ResponseHolder<OrderWaitingPayBean> {
        return CorHttp.instance.get(
            url = URL_ORDER_PENDING_PAY,
            type = object : TypeToken<InfoResponse<OrderWaitingPayBean>>() {}.type
        )
    }
}
