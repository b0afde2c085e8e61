package fenlera.pay.module.model

/**
 * desc   : 支付方式选项
 */
data class PayItemDto(
    var icon: Int = 0,
    var payType: Int,
    var text: String? = null,
    var isCheck: Boolean = false,
    var merchantProductId: String? = null,
    var paySignId: String? = null,
    var merchantId: String? = null,
    var payProductId: String? = null,
    var payProductName: String? = null,
    var payModeId: String? = null,
    var payModeName: String? = null,
    var payCategoryId: String? = null,
    var payCategoryName: String? = null,
    var payModeIconThumbUrl: String? = null,
    var payActivity: PayActivity? = null,
    var lastTimePayWay: String? = null,
)
