/*
 * Same ascending distance order, via compareValues on each StationListBean's distance; non-station
 * items fail the cast.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.model.NewStationListBean.DataBean.StationListBean

class StationDistanceSortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StationListBean).distance, (o2 as StationListBean).distance)
    }
}
