/*
 * Retry handler for the error view of KOnlineCarTwoActivity. Each click goes to VdsAgent first,
 * then to KOnlineCarTwoActivity.refreshCarList, which reloads the car list for the held activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 车辆上线提醒界面-错误界面的重试按钮点击事件监听处理-3
 */
class OnlineCarClickListener22(private val activity: KOnlineCarTwoActivity) : View.OnClickListener{

    @Instrumented
    override fun onClick(p0: View?) {
        VdsAgent.onClick(this, p0)
        KOnlineCarTwoActivity.refreshCarList(activity)
    }

}
