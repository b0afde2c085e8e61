/*
 * Shows an upload HttpError to the user as a toast of its errorMsg.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

class UploadFileError {
    suspend operator fun invoke(e: HttpError) {
        ToastUtils.showToast(e.errorMsg)
    }
}
