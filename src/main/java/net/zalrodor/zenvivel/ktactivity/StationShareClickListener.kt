/*
 * On click, builds a ShareToWxBean from the ShowBean, using shareTitle as both content and title
 * and shareUrl as the brand path. It then runs ShareLogoLoader with that bean on a new thread.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.model.DetailActivityBean
import net.zalrodor.zenvivel.model.ShareToWxBean

internal class StationShareClickListener(
    val activity: KStationDetailActivity2,
    private val showInfo: DetailActivityBean.DataBean.ShowBean
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val bean = ShareToWxBean().apply {
            webpageUrl = "https://www.fuelapp.example"
            brandUserName = showInfo.appId
            brandPath = showInfo.shareUrl
            shareContent = showInfo.shareTitle
            logoUrl = showInfo.shareImageUrl
            shareTitle = showInfo.shareTitle
            miniprogramType = showInfo.miniType
        }
        // The loader runs off the UI thread. prefetchFlag is set right after the thread starts,
        // without waiting for the loader to finish.
        Thread(ShareLogoLoader(this, bean)).start()
        activity.prefetchFlag = true
    }
}
