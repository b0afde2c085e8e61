/*
 * Reload button for OrderHistoryActivity, reached through its owning RestartLoadClickListener. It
 * shows the loading view first, then calls loadOrders, so the loading state is up before the
 * orders are fetched.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * [OrderHistoryActivity] 重新加载按钮的点击事件
 */
class RestartClickListener(private val owner: RestartLoadClickListener) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        owner.activity.showLoadingView()
        owner.activity.loadOrders()
    }

}
