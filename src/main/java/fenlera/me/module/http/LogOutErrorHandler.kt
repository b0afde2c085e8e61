/*
 * Handles a logout request error by setting the view model's logoutDto to false.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError

/**
 * 退出登录请求异常回调
 *
 */
class LogOutErrorHandler(private val viewModel: MeViewModel) {
    fun handle(e: HttpError) {
        viewModel.logoutDto.value = false
    }
}
