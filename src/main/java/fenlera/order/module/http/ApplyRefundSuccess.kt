/*
 * Stores the refund result bean, which may be null, into applyRefund.value.
 */
package fenlera.order.module.http

import fenlera.order.module.bean.OrderApplyRefundBean

/**
 *Description 申请退款
 *
 *
 */
suspend fun OrderViewModel.applyRefundSuccess(bean: OrderApplyRefundBean?) {
    applyRefund.value = bean
}
