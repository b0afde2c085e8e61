/*
 * A Runnable that shares shareParam.sharePhotoUrl through ShareHelper.shareImageFromUrl with
 * target "wxFriend". Any exception is printed rather than propagated.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.text.TextUtils

import net.zalrodor.zenvivel.model.NewShareBean

internal class WxFriendPhotoTask(private val shareParam: NewShareBean.MenuBean.ShareTypeParamBean, private val context: Context) : Runnable {

    override fun run() {
        shareParam.sharePhotoUrl?.let {
            // The let block passes any non-null URL, so this check is what stops an empty string.
            if (!TextUtils.isEmpty(shareParam.sharePhotoUrl)) {
                try {
                    ShareHelper.shareImageFromUrl(context, "wxFriend", shareParam.sharePhotoUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
