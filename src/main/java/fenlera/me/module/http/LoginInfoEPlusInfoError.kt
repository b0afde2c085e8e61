/*
 * On a user info request error, clears the stored info and keeps the error message in infoMsg.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError

/**
 *
 * 获取用户信息失败
 */
class LoginInfoEPlusInfoError(private val viewModel: MeViewModel) {
    fun handle(e: HttpError) {
        viewModel.infoPlusDto.info = null
        viewModel.infoPlusDto.infoMsg = e.errorMsg
    }
}
