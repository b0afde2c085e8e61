package fenlera.station.module.model

/**
 * Plain class, so equality is by reference, and it is not Parcelable.
 */
class PayItemDto(
    var icon: Int = 0,
    var payType: Int, // 1 易收油， 2 微信 3 支付宝 4 会员卡(会员储值)
    var text: String? = null,
    var isCheck: Boolean =false
)
