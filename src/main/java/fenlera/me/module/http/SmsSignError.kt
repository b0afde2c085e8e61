/*
 * On an SMS sign request error, stores a SmsSignDto with code 500 and shows the error message as a
 * toast.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.model.SmsSignDto

suspend fun MeViewModel.smsSignError(it: HttpError) {
    smsSignDto.value = SmsSignDto(500)
    ToastUtils.showToast(it.errorMsg)
}
