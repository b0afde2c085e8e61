/*
 * Secondary-button click for a station row: logs it to the GrowingIO agent, then sends the
 * position captured at construction to onNavigateClick, if a listener is set.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 该类为站点列表seconds 按钮点击事件
 */
class StationListSecondaryClickListener(val adapter: StationListRecycleViewAdapter, val position: Int): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        adapter.mOnViewPageClickListener?.onNavigateClick(position)
    }
}
