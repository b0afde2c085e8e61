/*
 * Runs an Alipay payment for the given order string and posts the raw result to the activity's
 * handler as a message with what code 4369, which the handler can match on.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask

internal class AlipayPayRunnable2(private val activity: KOnlineCarTwoActivity, private val orderInfo: String?) : Runnable {

    override fun run() {
        val alipay = PayTask(activity)
        val result = alipay.pay(orderInfo, true)
        val msg = Message()
        msg.what = 4369
        msg.obj = result
        activity.handler.sendMessage(msg)
    }
}
