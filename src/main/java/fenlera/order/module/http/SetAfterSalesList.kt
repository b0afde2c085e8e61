/*
 * Stores the given after-sales list in orderAfterSalesList.value, and stores null when the
 * argument is null.
 */
package fenlera.order.module.http

import fenlera.order.module.bean.OrderAfterSalesBean

suspend fun OrderViewModel.setAfterSalesList(afterSalesBean: OrderAfterSalesBean?){
    orderAfterSalesList.value = afterSalesBean
}
