/*
 * Always toasts a fixed text, and sets upMobile to a code 200 result only when success is
 * non-null.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.model.UpMobileDto

suspend fun MeViewModel.onUpdatePhoneSuccess(success: Boolean?) {
    ToastUtils.showToast("更换手机号成功")
    if (success != null) {
       upMobile.value = UpMobileDto(200)
    }
}
