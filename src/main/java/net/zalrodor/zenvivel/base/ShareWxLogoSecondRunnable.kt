/*
 * Fetches the logo image named by shareBean.logoUrl over the network and shares a mini program
 * with it through ShareHelper.shareMiniProgramFromBean, using the JsBridge's current menu type. It
 * blocks on network I/O, so it needs a background thread.
 */
package net.zalrodor.zenvivel.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.net.URL

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxLogoSecondRunnable(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean) : Runnable {
    override fun run() {
        try {
            val url = URL(shareBean.logoUrl)
            val input = url.openStream()
            // The stream is closed by use in every case; a null Bitmap from undecodable data still
            // reaches the share call.
            val myBitmap: Bitmap? = input.use { BitmapFactory.decodeStream(it) }
            ShareHelper.shareMiniProgramFromBean(owner.fragment.activity,
                    shareBean, owner.getMenuType(), myBitmap)
        } catch (e: Exception) {
            // A failure anywhere in the block, including the share call itself, is only printed.
            e.printStackTrace()
        }
    }
}
