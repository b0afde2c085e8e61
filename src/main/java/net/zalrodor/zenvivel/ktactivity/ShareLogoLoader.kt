/*
 * Downloads and decodes the share logo at bean.logoUrl on whatever thread runs it, then posts the
 * bitmap, null if undecodable, to the activity's UI thread through SaveBitmapRunnable; failures
 * only print a stack trace.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.BitmapFactory
import net.zalrodor.zenvivel.model.ShareToWxBean
import java.net.URL

internal class ShareLogoLoader(
    internal val helper: StationShareClickListener,
    internal val bean: ShareToWxBean
) : Runnable {
    override fun run() {
        try {
            val theBitmap = URL(bean.logoUrl).openStream().use { input ->
                BitmapFactory.decodeStream(input)
            }
            helper.activity.runOnUiThread(SaveBitmapRunnable(this, theBitmap))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
