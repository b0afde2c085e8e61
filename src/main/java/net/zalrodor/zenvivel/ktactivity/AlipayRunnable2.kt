/*
 * Runs an Alipay payment for one order off the main thread, since PayTask.pay blocks until payment
 * ends. It then posts the raw result to the activity's handler as message what 1.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask
import net.zalrodor.zenvivel.model.CreateOrderBean

class AlipayRunnable2(private val activity: KInputPriceActivity, private val orderData: CreateOrderBean.DataBean) : Runnable {

    override fun run() {
        val result = PayTask(activity).pay(orderData.aliOrderData, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        activity.handler.sendMessage(msg)
    }
}
