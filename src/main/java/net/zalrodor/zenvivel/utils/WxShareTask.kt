package net.zalrodor.zenvivel.utils

import android.content.Context
import android.graphics.BitmapFactory

import java.net.URL

import net.zalrodor.zenvivel.model.ShareToWxBean

internal class WxShareTask(private val logoUrl: String, private val brandUserName: String?,
                           private val brandPath: String, private val shareContent: String,
                           private val shareTitle: String, private val miniprogramType: Int,
                           private val context: Context) : Runnable {

    override fun run() {
        // The logo is fetched over the network, so run this off the main thread. On an invalid URL
        // or I/O error the share goes out without a thumbnail.
        val bitmap = try {
            val url = URL(logoUrl)
            url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

        val toWxBean = ShareToWxBean()

        // The webpage URL is fixed here, unlike ShareWxTask, which takes it from the share params.
        toWxBean.webpageUrl = "https://www.fuelapp.example"
        toWxBean.brandUserName = brandUserName ?: ""
        toWxBean.brandPath = brandPath
        toWxBean.shareContent = shareContent
        toWxBean.logoUrl = logoUrl
        toWxBean.shareTitle = shareTitle
        toWxBean.miniprogramType = miniprogramType

        ShareHelper.shareMiniProgramFromBean(context, toWxBean, 2, bitmap)

    }

}
