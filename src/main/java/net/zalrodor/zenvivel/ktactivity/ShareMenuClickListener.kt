package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.adapter.WebViewBottomRecycleAdapter
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.utils.ShareUtils

internal class ShareMenuClickListener(private val shareState: WebBottomMenuRunnable) : WebViewBottomRecycleAdapter.OnItemClickListener {
    override fun onClick(position: Int) {
        var strjs: String? = (shareState.list!![position] as NewShareBean.MenuBean).callBack
        // A missing callBack becomes an empty string, so the page always gets a javascript: call.
        if (strjs == null) {
            strjs = ""
        }
        shareState.activity.webView?.loadUrl("javascript:$strjs")
        // The menu share handler runs after the JS callback, for the same entry, with 1 as third
        // argument.
        ShareUtils.handleMenuShare(shareState.activity, shareState.list!![position] as NewShareBean.MenuBean, 1)
    }
}
