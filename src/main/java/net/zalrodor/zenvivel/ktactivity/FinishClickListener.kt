/*
 * Records each click through VdsAgent first, then calls finish on the KOnlineCarTwoActivity it was
 * built with; it keeps no other state.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 结束当前页面，返回上级页面的点击事件监听。
 */
internal class FinishClickListener(private val activity: KOnlineCarTwoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.finish()
    }
}
