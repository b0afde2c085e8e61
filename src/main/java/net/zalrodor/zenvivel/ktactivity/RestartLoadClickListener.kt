/*
 * A click here does not reload anything itself. It installs a RestartClickListener on the
 * restart_loading TextView, so reloading happens only on a later tap of that view. activity is
 * public so RestartClickListener can reach it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

/**
 * [OrderHistoryActivity] 订单列表未刷新点击事件
 *
 * @param activity 订单历史
 */
class RestartLoadClickListener(val activity: OrderHistoryActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        (activity.findViewById<View>(R.id.restart_loading) as TextView).setOnClickListener(RestartClickListener(this))
    }

}
