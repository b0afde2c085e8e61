/*
 * Holds one page of station items with paging counters; list may be null.
 */
package fenlera.coupon.module.model

data class CouponStationBean(
    var list: MutableList<CouponStationItemBean>?,
    var firstResult: Int,
    var pageNum: Int,
    var pageSize: Int,
    var total: Int
)
