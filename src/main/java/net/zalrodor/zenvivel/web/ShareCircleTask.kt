/*
 * Gets the bean's link parameters from the bridge and shares them to the timeline under the fixed
 * tag "share_circle".
 */
package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

/**
 * Background task - share to moments
 */
internal class ShareCircleTask(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean
) : Runnable {

    override fun run() {
        val linkParamsMap = host.getLinkParams(wxBean)
        ShareHelper.shareWebToTimeline(host.activity, linkParamsMap, "share_circle")
    }
}
