/*
 * On a click in KStationDetailActivity, opens a station evaluate web page for the current station,
 * choosing between two activities by a stored setting and passing the station id as an Int extra.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.activity.StationEvaluateWebActivity
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.web.KStationEvaluateWebActivity

class EvaluateClickListener2(private val activity: KStationDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // the stored home version decides which evaluate page opens
        val newHome = SpUtils.get(AppContext.getContext(), "newHome", 1) as Int
        // SpUtils falls back to 1 when nothing is stored, so KStationEvaluateWebActivity opens by
        // default; any other stored value, such as 0, picks StationEvaluateWebActivity.
        val evaluteIntent = if (newHome == 1) {
            Intent(activity, KStationEvaluateWebActivity::class.java)
        } else {
            Intent(
                activity,
                StationEvaluateWebActivity::class.java
            )
        }

        // The station id must be non-null and numeric: !! throws on null and toInt throws
        // NumberFormatException on text such as "12a".
        evaluteIntent.putExtra("station_id", KStationDetailActivity.getStationId(activity)!!.toInt())
        activity.startActivity(evaluteIntent)
    }
}
