/*
 * Passes a coupon row tap's position to the adapter's listener unless the adapter's coupon, lock
 * or selection state blocks it.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CouponClickListener(private val adapter: DetailCouponRecycleViewAdapter,private val position:Int) : View.OnClickListener {
    @Instrumented
    override fun onClick( v: View?) {
        VdsAgent.onClick(this, v)
        // Coupons with is_receive 0 are ignored while shareType is "1" and showLock is true.
        if (adapter.coupons!![position].is_receive == 0) {
            if (adapter.shareType == "1") {
                if (adapter.showLock) {
                    return
                }
            }
        }
        // Positions already in selectedCoupons, or with is_receive 1, never reach the listener.
        if (adapter.coupons!![position].is_receive != 1) {
            if (adapter.selectedCoupons.indexOf(position) != -1) {
                return
            }
            if (adapter.listener != null) adapter.listener!!.onClickItem(position)
        }
    }

}
