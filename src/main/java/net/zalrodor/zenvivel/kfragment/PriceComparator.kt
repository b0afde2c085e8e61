/*
 * Orders station list items by price, lowest first, using each price's double value; the elements
 * must be StationListBean.
 */
package net.zalrodor.zenvivel.kfragment

import java.util.Comparator
import net.zalrodor.zenvivel.model.NewStationListBean

class PriceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return (o1 as NewStationListBean.DataBean.StationListBean).price.toDouble().compareTo((o2 as NewStationListBean.DataBean.StationListBean).price.toDouble())
    }
}
