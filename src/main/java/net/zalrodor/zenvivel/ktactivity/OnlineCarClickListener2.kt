/*
 * Retry button on the error view of KOnlineCarTwoActivity. After VdsAgent sees the click, it asks
 * KOnlineCarTwoActivity.refreshCarList to reload the car list for the held activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 车辆上线提醒界面-错误界面的重试按钮点击事件监听处理-2
 */
class OnlineCarClickListener2(private val activity: KOnlineCarTwoActivity) : View.OnClickListener{

    @Instrumented
    override fun onClick(p0: View?) {
        VdsAgent.onClick(this, p0)
        KOnlineCarTwoActivity.refreshCarList(activity)
    }

}
