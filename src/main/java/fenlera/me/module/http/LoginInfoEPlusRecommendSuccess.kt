/*
 * Stores fetched recommendation data in the view model's infoPlusDto.plus.
 */
package fenlera.me.module.http

import fenlera.me.module.model.EplusRecommendDto

/**
 *
 * 获取推荐信息成功
 *
 */
class LoginInfoEPlusRecommendSuccess(private val viewModel: MeViewModel) {
    
    fun handle(dto: EplusRecommendDto?) {
        // A null dto changes nothing, and plusMsg is left as it was in either case.
        dto?.let {
            viewModel.infoPlusDto.plus = it
        }
    }
}
