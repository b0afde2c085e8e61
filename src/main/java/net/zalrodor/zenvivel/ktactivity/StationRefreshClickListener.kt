/*
 * Click handler on KStationDetailActivity. After VdsAgent sees the click, it calls the activity's
 * openVipPage.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * [KStationDetailActivity] 刷新按钮的点击事件
 */
class StationRefreshClickListener(private val activity: KStationDetailActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.openVipPage()
    }

}
