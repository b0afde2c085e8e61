package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.utils.ShareHelper

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxDescRunnable(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean) :
        Runnable {
    override fun run() {
        // Passes the fragment's shareListener where the other session shares pass a tag string.
        ShareHelper.shareWebToSession(owner.fragment.activity,
                owner.buildShareParams(shareBean), owner.fragment.shareListener)
    }
}
