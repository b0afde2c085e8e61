/*
 * Hands the downloaded logo bitmap and the loader's share bean to
 * ShareHelper.shareMiniProgramFromBean, together with the fixed argument 2.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Bitmap
import net.zalrodor.zenvivel.utils.ShareHelper

internal class ShareBitmapRunnable(private val shareHolder: ShareImageLoader, private val bitmap: Bitmap) : Runnable {

    override fun run() {
        ShareHelper.shareMiniProgramFromBean(shareHolder.activity, shareHolder.shareBean, 2, bitmap)
    }
}
