package fenlera.order.module

/**
 * 退款详情Bean
 */
data class OrderRefundDetailBean(
    var oilGunName: String? = null,
    var oilCode: String? = null,
    var orderId: String? = null,
    var refundOrderId: String? = null,
    var refundPrice: String?,
    var stationName: String? = null,
    var refundInfoList : MutableList<RefundInfo>?
)
