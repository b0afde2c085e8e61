/*
 * Reports a failed upload as a toast, showing the given message or a fallback text.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

class UploadFileFailure {
    suspend operator fun invoke(code: Int, message: String?) {
        // With code 500 and a null message, the fallback text includes 500.
        ToastUtils.showToast(message ?: "文件上传失败 code $code ")
    }
}
