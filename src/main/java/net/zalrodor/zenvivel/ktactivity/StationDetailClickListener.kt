/*
 * A click only asks KStationDetailActivity2 to request location permission.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

class StationDetailClickListener(val activity:KStationDetailActivity2) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.requestLocationPermission()
    }
}
