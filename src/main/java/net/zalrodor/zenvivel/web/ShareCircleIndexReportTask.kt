/*
 * Gets link parameters for the bean from the bridge and shares them to a chat session, tagged
 * "share_circle" plus the index.
 */
package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

/**
 * Background task - share the link to a WeChat chat
 */
internal class ShareCircleIndexReportTask(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean,
    private val index: Int
) : Runnable {

    override fun run() {
        val linkParamsMap = host.getLinkParams(wxBean)
        // For example, index 3 gives the tag "share_circle3".
        ShareHelper.shareWebToSession(host.activity, linkParamsMap, "share_circle$index")
    }
}
