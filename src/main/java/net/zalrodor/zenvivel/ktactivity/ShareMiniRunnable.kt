/*
 * Downloads the share logo from logoUrl with blocking network I/O and decodes it into a bitmap. It
 * then posts the mini-program share, with type 2, to the activity's UI thread.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.BitmapFactory

import java.net.URL

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

internal class ShareMiniRunnable internal constructor(private val stationActivity: KStationDetailActivity, private val shareToWxBean: ShareToWxBean) : Runnable {
    override fun run() {
        try {
            val uri = URL(shareToWxBean.logoUrl)
            // use closes the stream after decoding. decodeStream returns null for undecodable
            // data, and that null bitmap is still passed on.
            val bitmap = uri.openStream().use { BitmapFactory.decodeStream(it) }
            stationActivity.runOnUiThread { ShareHelper.shareMiniProgramFromBean(stationActivity, shareToWxBean, 2, bitmap) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
