/*
 * Stores the received CollectItemDto, null included, as the view model's collectItemDto value,
 * replacing the previous one.
 */
package fenlera.me.module.http

import fenlera.me.module.model.CollectItemDto

class CouponStationsSuccessHandler(private val viewModel: MeViewModel) {
    suspend operator fun invoke(dto: CollectItemDto?) {
        viewModel.collectItemDto.value =  dto
    }
}
