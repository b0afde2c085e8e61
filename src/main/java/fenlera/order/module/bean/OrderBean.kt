/*
 * Holds one page of order items with its paging counters; the list may be null.
 */
package fenlera.order.module.bean

data class OrderBean(
    var list: List<OrderItemBean>?,
    var firstResult: Int,
    var pageNum: Int,
    var pageSize: Int,
    var total: Int,
)
