package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask
import net.zalrodor.zenvivel.model.CreateOrderBean

/**
 * [KChoosePayWayActivity] 支付宝支付执行
 *
 */
class AliPayRunnable(private val activity: KChoosePayWayActivity,
                     private val order: CreateOrderBean.DataBean) : Runnable {

    /**
     * PayTask.pay blocks, so this runs off the main thread. The result reaches the activity's
     * handler as message 1.
     */
    override fun run() {
        val result = PayTask(activity).pay(order.aliOrderData, true)
        val msg = Message()
        msg.what = 1
        msg.obj = result
        activity.handler.sendMessage(msg)
    }

}
