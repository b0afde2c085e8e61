/*
 * Sorts station entries nearest first by distance; compareValues puts a null distance first, and
 * an element of any other type fails the cast.
 */
package net.zalrodor.zenvivel.callback

import java.util.Comparator

import net.zalrodor.zenvivel.model.HomeStationListData

class HomeStationDistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as HomeStationListData.DataBean.HomeStationInfosBean).distance, (o2 as HomeStationListData.DataBean.HomeStationInfosBean).distance)
    }
}
