/*
 * Reports a failed logout with a toast, then sets logoutDto to false.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

/**
 * 退出登录失败回调
 *
 */
class LogOutFailureHandler(private val viewModel: MeViewModel) {
    fun handle(code: Int, message: String?) {
        // A null message falls back to text that holds the code, so the toast is never empty of
        // context.
        ToastUtils.showToast(message ?: "退出失败 code $code ")
        viewModel.logoutDto.value = false
    }
}
