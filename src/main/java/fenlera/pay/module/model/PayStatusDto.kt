package fenlera.pay.module.model

/**
 * desc   : 支付状态返回
 */
data class PayStatusDto(
    var orderNo: String? = null,
    var orderType: String? = null,
    var payOrderNo: String? = null,
    var payPrice: String? = null,
    var payStatus: String? = null,
    var retCode: String? = null,
)
