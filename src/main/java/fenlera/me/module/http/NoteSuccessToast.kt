/*
 * Shows a fixed verification-code success toast each time it is called.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

fun noteSuccessToast(it: Boolean?) {
    ToastUtils.showToast("获取验证码成功")
}
