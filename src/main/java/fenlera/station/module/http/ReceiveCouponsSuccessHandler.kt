/*
 * Sets receiveStatus to 1 first, then shows a fixed toast message.
 */
package fenlera.station.module.http

import fenlera.station.module.model.CouponTagDto

internal class ReceiveCouponsSuccessHandler(
    private val model: StationDetailModel,
) {
    operator fun invoke(data: List<CouponTagDto>?) {
        model.receiveStatus.value = 1
        model.showToast("领取成功")
    }
}
