/*
 * Click listener for leaving the station detail screen: it reports the click to VdsAgent, sends
 * the android_details_return_index event, then finishes the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter

internal class StationDetailReturnListener(private val activity: KStationDetailActivity):View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        //点击退出按钮
        EventReporter.getInstance().sendClickEvent("android_details_return_index")
        activity.finish()
    }

}
