/*
 * Shares the page built from shareBean to a session through shareWebToSession with the fixed tag
 * "share_circle", as the session counterpart of ShareCircleRunnable.
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxRunnable(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean) :
        Runnable {
    override fun run() {
        ShareHelper.shareWebToSession(owner.fragment.activity,
                owner.buildShareParams(shareBean), "share_circle")
    }
}
