/*
 * On click, hides the keyboard view of KStationDetailActivity2 after reporting the click to the
 * analytics agent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class StationDetailClickListener4(private val activity: KStationDetailActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.hideKeyboardView()
    }
}
