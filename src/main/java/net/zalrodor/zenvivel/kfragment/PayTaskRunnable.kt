/*
 * Runs an Alipay payment for orderInfo and reports back to MyFragment's handler with two messages:
 * 0x2222 to stop loading, then 0x1111 carrying the result.
 */
package net.zalrodor.zenvivel.kfragment

import android.os.Message
import com.alipay.sdk.app.PayTask

internal class PayTaskRunnable(private val fragment: MyFragment, private val orderInfo: String) : Runnable {
    override fun run() {
        // pay blocks until the payment ends, so both messages are sent only after it returns.
        val result = PayTask(fragment.activity).pay(orderInfo, true)
        val stopLoading = Message()
        stopLoading.what = 0x2222
        fragment.handler.sendMessage(stopLoading)
        val msg = Message()
        msg.what = 0x1111
        msg.obj = result
        fragment.handler.sendMessage(msg)
    }
}
