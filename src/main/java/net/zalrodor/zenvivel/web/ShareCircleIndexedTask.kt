/*
 * Builds link parameters from the bean through the bridge and shares them to the timeline, tagged
 * "share_circle" plus the index.
 */
package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

/**
 * Background task - share to moments
 */
internal class ShareCircleIndexedTask(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean,
    private val index: Int
) : Runnable {

    override fun run() {
        val linkParamsMap = host.getLinkParams(wxBean)
        // Index 0 gives the tag "share_circle0".
        ShareHelper.shareWebToTimeline(host.activity, linkParamsMap, "share_circle$index")
    }
}
