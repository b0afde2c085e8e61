/*
 * A Runnable that shares the image at shareParam.sharePhotoUrl through
 * ShareHelper.shareImageFromUrl with target "wx". Any exception is printed and not rethrown.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.text.TextUtils

import net.zalrodor.zenvivel.model.NewShareBean

internal class ShareWxPhotoTask(private val shareParam: NewShareBean.MenuBean.ShareTypeParamBean, private val context: Context) : Runnable {

    override fun run() {
        shareParam.sharePhotoUrl?.let {
            // The let block only rules out null, and this check also skips an empty URL.
            if (!TextUtils.isEmpty(shareParam.sharePhotoUrl)) {
                try {
                    ShareHelper.shareImageFromUrl(context, "wx", shareParam.sharePhotoUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
