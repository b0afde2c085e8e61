/*
 * Shows a toast through ToastUtils with the errorMsg carried by an HttpError.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

class CommCodeErrorToast   {
    suspend operator fun invoke(e: HttpError) {
        ToastUtils.showToast(e.errorMsg)
    }
}
