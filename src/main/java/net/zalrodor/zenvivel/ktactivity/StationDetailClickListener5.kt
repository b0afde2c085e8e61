/*
 * On click, reports to VdsAgent, then asks KStationDetailActivity2 to share the station and calls
 * setLoggedIn(true), in that order.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class StationDetailClickListener5(private val activity: KStationDetailActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.shareStation()
        activity.setLoggedIn(true)
    }
}
