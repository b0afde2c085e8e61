/*
 * Sorts StationListBean items by ascending price compared as Double, so 7.5 comes before 8.1.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.model.NewStationListBean.DataBean.StationListBean

class StationPriceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StationListBean).price.toDouble(),
            (o2 as StationListBean).price.toDouble())
    }
}
