/*
 * Runs an Alipay PayTask on whatever thread executes it and reports back through the activity's
 * uiHandler. Two messages are sent in order: first one with what 8738 and no payload, then one
 * with what 4369 carrying the pay result.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Message
import com.alipay.sdk.app.PayTask

/**
 * 支付宝支付的线程
 */
internal class AliPayRunnable2(private val activity: KStationDetailActivity2, private val payInfo: String) : Runnable {
    override fun run() {
        val aliPay = PayTask(activity)
        val result = aliPay.pay(payInfo, true)

        val msgAliPayReturn = Message()
        val msg = Message()
        msg.what = 8738
        activity.uiHandler.sendMessage(msg)

        // 支付结果
        msgAliPayReturn.what = 4369
        msgAliPayReturn.obj = result
        activity.uiHandler.sendMessage(msgAliPayReturn)
    }
}
