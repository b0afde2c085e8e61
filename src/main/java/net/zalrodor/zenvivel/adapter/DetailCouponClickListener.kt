/*
 * Handles the detail-page coupon click: reports it to the GrowingIO agent, then calls the
 * adapter's onLockClick listener when one is set.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 该类为详情页优惠券点击事件
 */
class DetailCouponClickListener(val adapter: DetailCouponRecycleViewAdapter): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        adapter.listener?.onLockClick()
    }
}
