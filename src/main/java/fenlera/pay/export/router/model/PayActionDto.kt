/*
 * Carries payment action identifiers as nullable strings, plus two integer codes.
 */
package fenlera.pay.export.router.model

data class PayActionDto(
    var bizNo: String? = null,
    var payOrderNo: String? = null,
    var payH5ToMiniCode: String? = null,
    var orderId: String? = null,
    var payScenes: Int = -1,
    var payEntrance: Int = -1,
    var merchantProductId: String? = null,
    var callbackId: String? = null
)
