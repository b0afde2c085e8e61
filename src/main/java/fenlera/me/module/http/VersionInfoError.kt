/*
 * Shows the version info error message as a toast, with no receiver and so no view model state
 * touched.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun versionInfoError(it: HttpError) {
    ToastUtils.showToast(it.errorMsg)
}
