package fenlera.web.export.model

/**
 * H5/小程序支付结果，经 "pay_unite_notice_result" 发出。
 * payType 见 LivePayConstants，customScenes 见 LivePayCustomScenes；
 * miniProgramJson 为微信小程序支付回传的 JSON（其他方式为 null）。
 */
data class LivePayResult(
    val payType: Int,
    val miniProgramJson: String?,
    val customScenes: Int
)
