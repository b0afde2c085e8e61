/*
 * Holds one page of after-sales records together with its paging counters.
 */
package fenlera.order.module.bean

data class OrderAfterSalesBean(
    var list: MutableList<OrderAfterSalesItemBean>?,
    var firstResult: Int,
    var pageNum: Int,
    var pageSize: Int,
    var total: Int
)
