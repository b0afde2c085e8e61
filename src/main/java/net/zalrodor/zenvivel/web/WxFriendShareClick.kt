/*
 * Passes the click to VdsAgent, shares the bean to a friend with the bridge's shareType, and
 * dismisses the ShareDialog2. shareType is read when the click happens, not when the listener is
 * built.
 */
package net.zalrodor.zenvivel.web

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

/**
 * Click to share to a WeChat friend
 */
internal class WxFriendShareClick(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean,
    private val dialog: ShareDialog2
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        host.shareToWxFriend(wxBean, host.shareType)
        dialog.dismiss()
    }
}
