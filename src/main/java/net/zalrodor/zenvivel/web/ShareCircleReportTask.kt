/*
 * Builds link parameters from the bean through the bridge and shares them to a chat session,
 * always under the fixed tag "share_circle".
 */
package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

/**
 * Background task - share the link to a WeChat chat
 */
internal class ShareCircleReportTask(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean
) : Runnable {

    override fun run() {
        val linkParamsMap = host.getLinkParams(wxBean)
        ShareHelper.shareWebToSession(host.activity, linkParamsMap, "share_circle")
    }
}
