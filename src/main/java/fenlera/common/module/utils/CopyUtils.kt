/*
 * Copies a string to the system clipboard as plain text and can show a toast afterwards.
 */
package fenlera.common.module.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

object CopyUtils {

    @JvmStatic
    fun copyStr(context: Context, content: String, showToast: Boolean = false) {
        // Empty content returns early, so the clipboard stays unchanged and no toast is shown.
        if (TextUtils.isEmpty(content)) return
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", content)
        cmb.setPrimaryClip(clipData)
        if (showToast) {
            ToastUtils.showToast("复制成功")
        }
    }
}
