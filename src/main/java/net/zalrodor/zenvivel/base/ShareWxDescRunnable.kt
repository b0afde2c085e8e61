/*
 * Starts a share of the page that the JsBridge builds from shareBean through
 * ShareHelper.shareToQQ, using the fragment's activity as the context.
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxDescRunnable(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean) :
        Runnable {
    override fun run() {
        // QQ share; the fragment's shareListener hears its result.
        ShareHelper.shareToQQ(owner.fragment.activity,
                owner.buildShareParams(shareBean), owner.fragment.shareListener)
    }
}
