/*
 * Shows the HttpError's errorMsg in a toast and changes no view-model state.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun MeViewModel.onSendSmsV2Error(error: HttpError) {
    ToastUtils.showToast(error.errorMsg)
}
