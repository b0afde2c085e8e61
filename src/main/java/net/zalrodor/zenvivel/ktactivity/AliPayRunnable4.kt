/*
 * Calls PayTask.pay with payInfo and the flag true, then sends the returned result to the
 * activity's payHandler in a Message whose what is 38929.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask

class AliPayRunnable4(private val activity: KOnlineCarActivity, private val payInfo: String) : Runnable {
    override fun run() {
        val aliPay = PayTask(activity)
        val result = aliPay.pay(payInfo, true)
        val msg = Message()
        msg.what = 38929
        msg.obj = result
        activity.payHandler.sendMessage(msg)
    }
}
