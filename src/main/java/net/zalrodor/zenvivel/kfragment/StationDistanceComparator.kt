/*
 * Orders stations by ascending distance, casting both items to StationListBean; any other type
 * throws ClassCastException.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.model.NewStationListBean.DataBean.StationListBean

class StationDistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StationListBean).distance, (o2 as StationListBean).distance)
    }
}
