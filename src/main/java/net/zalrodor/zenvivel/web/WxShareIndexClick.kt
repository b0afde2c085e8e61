/*
 * Passes the click to VdsAgent, shares the bean to a friend and closes the ShareDialog2. The
 * shareType is fixed when the listener is built, unlike WxFriendShareClick, which reads it from
 * the bridge.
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
internal class WxShareIndexClick(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean,
    private val shareType: Int,
    private val dialog: ShareDialog2
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        host.shareToWxFriend(wxBean, shareType)
        dialog.dismiss()
    }
}
