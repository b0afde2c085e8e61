/*
 * Runs an Alipay payment for the order's aliOrderData and hands the raw result string to the
 * activity's handler as a message, since PayTask.pay blocks until payment ends.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask
import net.zalrodor.zenvivel.model.CreateOrderBean

/** 阿里支付任务 */
internal class AliPayRunnable3(private val activity: KPayActivity, private val bean: CreateOrderBean.DataBean) : Runnable {
    override fun run() {
        //构造PayTask对象
        val alipay = PayTask(this.activity)
        //调用支付接口，获取支付结果
        val result = alipay.pay(this.bean.aliOrderData, true)
        val msg = Message()
        msg.what = this.activity.payResultWhat
        msg.obj = result
        this.activity.handler.sendMessage(msg)
    }

}
