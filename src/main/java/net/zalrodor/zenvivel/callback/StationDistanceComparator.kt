package net.zalrodor.zenvivel.callback

import java.util.Comparator

import net.zalrodor.zenvivel.model.HomeStationListData

/**
 * Casts both items to HomeStationInfosBean, so sorting a list with any other element type throws
 * ClassCastException.
 */
class StationDistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // compareValues orders a null distance before any non-null one, so stations without a
        // distance sort first.
        return compareValues((o1 as HomeStationListData.DataBean.HomeStationInfosBean).distance, (o2 as HomeStationListData.DataBean.HomeStationInfosBean).distance)
    }
}
