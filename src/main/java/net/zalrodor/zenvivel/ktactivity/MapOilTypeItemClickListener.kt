/*
 * Handles a fuel-type pick on the station map: accessBackupOilSelection runs before any field
 * changes, then the chosen ContryPriceBean is read from the adapter and its index, id, type and
 * name are copied into the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.adapter.MapOilTypeListAdapter
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean

internal class MapOilTypeItemClickListener(private val activity: KStationMapModeActivity) : MapOilTypeListAdapter.MapOilTypeSelectListener {
    override fun onMapOilTypeSelected(i: Int) {
        Logger.d("onItemClick")
        KStationMapModeActivity.accessBackupOilSelection(activity)

        val tempBean = KStationMapModeActivity.getOilTypeAdapter(activity)!!.getOilTypes().get(i) as ContryPriceBean

        KStationMapModeActivity.setSelectedOilIndex(activity, i)
        KStationMapModeActivity.setOilId(activity, tempBean.getOilId())
        // The id stored under frequently_used_oil_type is read back after setOilId, so it is the
        // new choice.
        KStationMapModeActivity.getLocationHelper(activity)!!.putString("frequently_used_oil_type", KStationMapModeActivity.getOilId(activity))
        KStationMapModeActivity.setOilType(activity, tempBean.getOilType())
        KStationMapModeActivity.setOilName(activity, tempBean.getOilName())
    }

}
