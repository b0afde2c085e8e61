/*
 * Passes the click to VdsAgent, shares the bean to the timeline and closes the ShareDialog2. The
 * shareType comes from the constructor, so later changes to the bridge's shareType do not affect
 * it.
 */
package net.zalrodor.zenvivel.web

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

/**
 * Click to share to WeChat moments
 */
internal class WxShareIndexTimelineClick(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean,
    private val shareType: Int,
    private val dialog: ShareDialog2
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        host.shareToWxTimeline(wxBean, shareType)
        dialog.dismiss()
    }
}
