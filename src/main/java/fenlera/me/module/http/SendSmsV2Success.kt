/*
 * Shows a success toast after a verification code is sent, whatever the Boolean result, including
 * null.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

/**
 *
 * 获取验证码成功
 *
 */
class SendSmsV2Success {
    fun handle(b: Boolean?) {
        ToastUtils.showToast("获取验证码成功")
    }
}
