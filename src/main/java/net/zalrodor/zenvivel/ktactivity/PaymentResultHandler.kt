/*
 * Receives Alipay results for KPrivateCarTwoActivity. Only messages with what 0x1111 are read;
 * null messages and other codes are ignored. The message's obj is wrapped in PayResult, and its
 * resultStatus decides between submitting the auth request with code 0x1 and showing the status.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import net.zalrodor.zenvivel.PayResult
import java.util.HashMap

class PaymentResultHandler(private val activity: KPrivateCarTwoActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg == null) {
            return
        }
        if (msg.what == 0x1111) {
            // obj must be the result String that PayTask returned, or this cast throws.
            val result = msg.obj as String
            val payResult = PayResult(result)
            val resultMsg = payResult.resultStatus
            // Only status "9000" submits the data with fastAuditFlag "1"; any other status goes to
            // showPayResult.
            if (resultMsg == "9000") {
                val map = HashMap<String, String>()
                map["fastAuditFlag"] = "1"
                activity.submitAuthRequest(map, 0x1)
            } else {
                activity.showPayResult(resultMsg)
            }
        }
    }
}
