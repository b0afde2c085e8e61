package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

/**
 * Background task - share the link under the activity's share event id
 */
internal class ShareWithActivityTask(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean
) : Runnable {

    override fun run() {
        val linkParamsMap = host.getLinkParams(wxBean)
        // The tag is read from the activity's shareEventId when the task runs, not when it is
        // built.
        ShareHelper.shareWebToSession(
            host.activity,
            linkParamsMap,
            host.activity.shareEventId
        )
    }
}
