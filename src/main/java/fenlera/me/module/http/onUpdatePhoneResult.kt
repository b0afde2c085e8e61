/*
 * Stores code and message in upMobile, then toasts the message, or a fallback text carrying the
 * code when the message is null.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.model.UpMobileDto

suspend fun MeViewModel.onUpdatePhoneResult(code: Int, message: String?) {
    upMobile.value = UpMobileDto(code, message)
    ToastUtils.showToast(message ?: "修改手机号 code $code ")
}
