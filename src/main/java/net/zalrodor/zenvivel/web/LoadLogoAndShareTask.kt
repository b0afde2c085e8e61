/*
 * Fetches the logo at logoUrl over the network, decodes it to a Bitmap and shares the bean as a
 * mini program, using it as the thumbnail and the bridge's current shareType.
 */
package net.zalrodor.zenvivel.web

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper
import java.net.URL

/**
 * Background task - loads the share logo and shares with it
 */
internal class LoadLogoAndShareTask(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean
) : Runnable {

    override fun run() {
        try {
            // The stream is closed by use whether or not decoding succeeds; undecodable data
            // yields a null thumbnail.
            val thumb: Bitmap? = URL(wxBean.logoUrl).openStream().use { BitmapFactory.decodeStream(it) }
            ShareHelper.shareMiniProgramFromBean(
                host.activity,
                wxBean,
                host.shareType,
                thumb
            )
        } catch (e: java.lang.Exception) {
            // Any exception from the URL, the download or the share is printed, and nothing else
            // is done.
            e.printStackTrace()
        }
    }
}
