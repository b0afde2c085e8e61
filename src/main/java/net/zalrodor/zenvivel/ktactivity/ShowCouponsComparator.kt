/*
 * Orders coupon beans by ascending value; compareValues ranks a null value below any non-null one.
 */
package net.zalrodor.zenvivel.ktactivity

import java.util.Comparator

import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

class ShowCouponsComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Elements of other types fail the cast.
        return compareValues((o1 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value, (o2 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value)
    }
}
