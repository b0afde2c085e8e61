/*
 * Stores the given refund detail in orderAfterSalesDetail.value, and stores null when the argument
 * is null.
 */
package fenlera.order.module.http

import fenlera.order.module.OrderRefundDetailBean

suspend fun OrderViewModel.setAfterSalesDetail(afterSalesBean: OrderRefundDetailBean?){
    orderAfterSalesDetail.value = afterSalesBean
}
