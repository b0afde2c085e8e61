/*
 * Click handler that reports the tap to VdsAgent and then shares the station through the static
 * shareStation helper on KStationDetailActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class StationDetailClickListener3(private val activity: KStationDetailActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        KStationDetailActivity.shareStation(activity)
    }
}
