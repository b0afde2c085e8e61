/*
 * Keeps KStationDetailActivity2's selected oil gun in step with the label view. Deselecting sets
 * the position to -1 and marks the price not ready. Selecting marks the price ready, stores the
 * position and saves it under current_oil_gun_index. In either case the next button state is
 * refreshed and a click event is sent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.TextView
import com.donkingliang.labels.LabelsView
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.SpUtils

internal class GunSelectListener(private val activity:KStationDetailActivity2):LabelsView.OnLabelSelectChangeListener{
    override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
        if (!isSelect) {
            KStationDetailActivity2.setSelectedOilGunPosition(activity,-1)
            KStationDetailActivity2.setPriceReady(activity,false)
        } else {
           //点击以后刷新选中状态
            KStationDetailActivity2.setPriceReady(activity,true)
            KStationDetailActivity2.setSelectedOilGunPosition(activity,position)
            SpUtils.put(activity, "current_oil_gun_index",position)
        }
        KStationDetailActivity2.refreshNextButtonState(activity)
        EventReporter.getInstance().sendClickEvent("android_details_gun_index")
    }
}
