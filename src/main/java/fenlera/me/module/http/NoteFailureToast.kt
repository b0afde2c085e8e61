/*
 * Toasts msg, or a fallback text with the code when msg is null.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

fun noteFailureToast(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "获取验证码成功 失败 code $code ")
}
