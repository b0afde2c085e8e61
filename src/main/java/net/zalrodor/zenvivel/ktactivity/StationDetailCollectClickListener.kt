/*
 * Toggles the station's favorite state on click: users not logged in are sent to login instead,
 * and logged-in users log an event, then the presenter changes the state.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils

private class StationDetailCollectClickListener(private val activity: KStationDetailActivity2) : View.OnClickListener {
    override fun onClick(view: View?) {
        //判斷未登錄情況
        if (!LoginStateUtils.isLoggedIn(activity)) {
            // The return keeps the event and the state change from happening before login.
            LoginNavigator.startLogin(activity, 1)
            return
        }
        EventReporter.getInstance().onEvent("android_details_collection_index")
        KStationDetailActivity2.getPresenter(activity).changeCollectState(KStationDetailActivity2.getFavoriteStatus(activity), activity.stationId.toString())
    }
}
