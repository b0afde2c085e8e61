/*
 * Sorts coupons by ascending value through compareValues, which puts null values first; a
 * non-coupon element throws ClassCastException.
 */
package net.zalrodor.zenvivel.ktactivity

import java.util.Comparator

import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

class CouponValueComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value, (o2 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value)
    }
}
