/*
 * Click handler that reports the click to VdsAgent and shows a toast asking the user to choose a
 * fuel gun.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class StationSelectGunListener(private val activity: KStationDetailActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.showToast("请选择油枪")
    }

}
