/*
 * On a recommendation request error, clears plus and keeps the error message in plusMsg.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError

/**
 *
 * 获取推荐信息请求异常
 *
 */
class LoginInfoEPlusRecommendError(private val viewModel: MeViewModel) {
    fun handle(e: HttpError) {
        viewModel.infoPlusDto.plus = null
        viewModel.infoPlusDto.plusMsg = e.errorMsg
    }
}
