/*
 * Handles payment result messages for KOnlineCarTwoActivity by wrapping the message obj in
 * PayResult. A resultStatus of "9000" marks the payment successful and starts PayTask with the
 * order id and pay token; any other status goes to onPayFailed.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import net.zalrodor.zenvivel.PayResult

/**
 * 支付回调结果处理
 */
class PayResultHandler2(private val activity: KOnlineCarTwoActivity) : Handler() {
    override fun handleMessage(message: Message?) {
        super.handleMessage(message)
        val payResult: PayResult
        // A null message or any other what value gets only the super call.
        if (message != null && message.what == 4369) {
            payResult = PayResult(message.obj as String)
            val status = payResult.resultStatus
            if (status == "9000") {
                KOnlineCarTwoActivity.setPaySuccess(activity, true)
                activity.PayTask().execute(KOnlineCarTwoActivity.getOrderId(activity), KOnlineCarTwoActivity.getPayToken(activity))
            } else {
                KOnlineCarTwoActivity.onPayFailed(activity, status)
            }
        }
    }
}
