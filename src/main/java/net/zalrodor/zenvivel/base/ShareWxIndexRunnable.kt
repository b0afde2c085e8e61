/*
 * Sends the page built from shareBean to a session through shareWebToSession, tagged
 * "share_circle" plus index; for example, index 3 gives "share_circle3".
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxIndexRunnable(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean, private val index: Int) :
        Runnable {
    override fun run() {
        ShareHelper.shareWebToSession(owner.fragment.activity,
                owner.buildShareParams(shareBean), "share_circle" + index)
    }
}
