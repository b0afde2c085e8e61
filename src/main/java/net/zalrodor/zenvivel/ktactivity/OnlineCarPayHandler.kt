/*
 * Receives payment result messages on the handler's thread and, on success, starts the upload task
 * with the driving license path; other results are shown to the user as a toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import net.zalrodor.zenvivel.PayResult

class OnlineCarPayHandler(private val activity:KOnlineCarActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg != null && msg.what == 38929) {
            // msg.obj must be a String for this message code, or the cast throws.
            val payResult = PayResult(msg.obj as String)
            val resultStatus = payResult.resultStatus // 返回码 9000 为支付成功
            when (resultStatus) {
                "9000" -> {
                    activity.wxPayHandled = true
                    // drivingLicensePath must be non-null here, or !! throws before the task starts.
                    activity.UploadAuthTask().execute(activity.drivingLicensePath!!)
                }
                else -> {
                    activity.showPayResultToast(resultStatus) // 支付失败
                }
            }
        }
    }
}
