/*
 * On a user info failure, clears info and stores the given message, which may be null.
 */
package fenlera.me.module.http

/**
 *
 * 获取用户信息失败
 */
class LoginInfoEPlusInfoFailure(private val viewModel: MeViewModel) {
    fun handle(code: Int, message: String?) {
        viewModel.infoPlusDto.info = null
        viewModel.infoPlusDto.infoMsg = message
    }
}
