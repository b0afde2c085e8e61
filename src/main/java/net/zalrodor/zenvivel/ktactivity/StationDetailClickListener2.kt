/*
 * Click handler that calls loadStationDetail on KStationDetailActivity after logging the click
 * with VdsAgent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class StationDetailClickListener2(
    private val activity: KStationDetailActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.loadStationDetail()
    }
}
