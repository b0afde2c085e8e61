/*
 * Downloads and decodes the share bean's logo, closing the stream through use, then posts the
 * share through ShareBitmapRunnable on the UI thread; any error, such as a bad logoUrl or a failed
 * download, is only printed and nothing is shared.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.BitmapFactory
import net.zalrodor.zenvivel.model.ShareToWxBean
import java.net.URL

internal class ShareImageLoader(val activity: KStationDetailActivity, val shareBean: ShareToWxBean) : Runnable {

    override fun run() {
        try {
            val logourl = URL(shareBean.logoUrl)
            val bitmap = logourl.openStream().use { BitmapFactory.decodeStream(it) }
            activity.runOnUiThread(ShareBitmapRunnable(this, bitmap))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
