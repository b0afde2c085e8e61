/*
 * Runs the Alipay PayTask pay call with the given order string, then posts the result to the
 * activity's handler as a Message with what 0x1111.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask

class AlipayPayRunnable(private val activity: KPrivateCarTwoActivity, private val orderInfo: String) : Runnable {

    override fun run() {
        val result = PayTask(activity).pay(orderInfo, true)

        val msg = Message()
        msg.what = 0x1111
        msg.obj = result
        activity.handler.sendMessage(msg)
    }
}
