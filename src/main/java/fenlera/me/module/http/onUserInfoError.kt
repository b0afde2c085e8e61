/*
 * Shows the HttpError's errorMsg in a toast and leaves loginInfoDto untouched.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun MeViewModel.onUserInfoError(error : HttpError) {
    ToastUtils.showToast(error.errorMsg)
}
