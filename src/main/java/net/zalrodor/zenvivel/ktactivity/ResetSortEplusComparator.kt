/*
 * Sorts coupon entries ascending by value, with null values first via compareValues.
 */
package net.zalrodor.zenvivel.ktactivity

import java.util.Comparator

import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

class ResetSortEplusComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Non-coupon elements throw ClassCastException.
        return compareValues((o1 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value, (o2 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value)
    }

}
