/*
 * Back button for KStationDetailActivity. After VdsAgent sees the click, finishing the activity
 * returns to the previous screen on the back stack.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 后退按钮的点击事件
 *
 * @param activity 当前页面的上下文
 */
class StationBackClickListener(private val activity: KStationDetailActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }

}
