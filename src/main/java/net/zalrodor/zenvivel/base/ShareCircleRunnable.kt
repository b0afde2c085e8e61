/*
 * Shares the page built from shareBean to the timeline through ShareHelper.shareWebToTimeline with
 * the fixed tag "share_circle"; ShareCircleIndexRunnable is the indexed variant.
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareCircleRunnable(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean) :
        Runnable {
    override fun run() {
        ShareHelper.shareWebToTimeline(owner.fragment.activity,
                owner.buildShareParams(shareBean), "share_circle")
    }
}
