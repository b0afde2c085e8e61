/*
 * Orders coupons by ascending value using compareValues. Every element must be a
 * CouponInfoToExPayListBean, or the cast throws.
 */
package net.zalrodor.zenvivel.ktactivity

import java.util.Comparator
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

class PayDiscountComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(((o1 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value),
                ((o2 as ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean).value))
    }
}
