/*
 * Pairs an after-sale order id with its status code; both may be null.
 */
package fenlera.order.module.bean

data class OrderApplyRefundBean(
    var afterSaleOrderId: Long?,
    var afterSaleOrderStatus: Int?,
)
