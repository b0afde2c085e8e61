/*
 * Runs an Alipay payment for the order's aliOrderData through PayTask, then sends the returned
 * result to the activity's handler as a message with what = 1 for handling there.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask
import net.zalrodor.zenvivel.model.CreateOrderBean

/**
 * [KChoosePayWayActivity] 支付宝支付执行
 *
 */
internal class AlipayRunnable(private val activity: KChoosePayWayActivity, private val orderData: CreateOrderBean.DataBean?) : Runnable {
    override fun run() {
        val payTask = PayTask(activity)
        val result = payTask.pay(orderData!!.aliOrderData, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        KChoosePayWayActivity.getHandler(activity).sendMessage(msg)
    }

}
