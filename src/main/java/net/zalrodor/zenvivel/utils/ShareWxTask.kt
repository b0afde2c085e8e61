package net.zalrodor.zenvivel.utils

import android.content.Context
import android.graphics.BitmapFactory

import java.net.URL

import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.model.ShareToWxBean

internal class ShareWxTask(private val shareParam: NewShareBean.MenuBean.ShareTypeParamBean, private val context: Context) : Runnable {

    override fun run() {
        val beam = shareParam
        val logoUrl: String? = beam.logoUrl

        // A null logoUrl makes URL throw. openStream does network I/O, so this must run off the
        // main thread. On a failure the share goes out without a thumbnail.
        val bitmap = try {
            val url = URL(logoUrl)
            url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

        val toWxBean = ShareToWxBean()

        // Null fields become "", so the bean never carries null strings. miniprogramType is copied
        // as is.
        toWxBean.webpageUrl = shareParam.shareUrl ?: ""
        toWxBean.brandUserName = shareParam.brandUserName ?: ""
        toWxBean.brandPath = shareParam.brandPath ?: ""
        toWxBean.shareContent = shareParam.shareContent ?: ""
        toWxBean.logoUrl = shareParam.logoUrl ?: ""
        toWxBean.shareTitle = shareParam.shareTitle ?: ""
        toWxBean.miniprogramType = shareParam.miniprogramType

        ShareHelper.shareMiniProgramFromBean(context, toWxBean, 2, bitmap)

    }

}
