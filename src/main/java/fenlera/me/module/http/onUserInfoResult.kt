/*
 * Toasts the message, or a fallback text carrying the code when the message is null.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun MeViewModel.onUserInfoResult(code: Int, message: String?) {
    ToastUtils.showToast(message ?: "获取搜索信息失败 code $code ")
}
