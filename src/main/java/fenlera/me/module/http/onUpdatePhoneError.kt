/*
 * Shows the HttpError's errorMsg in a toast and leaves upMobile untouched.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun MeViewModel.onUpdatePhoneError(error : HttpError) {
    ToastUtils.showToast(error.errorMsg)
}
