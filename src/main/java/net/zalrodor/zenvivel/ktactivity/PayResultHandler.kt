/*
 * Reacts to two payment message codes for the station detail screen. One code reports a successful
 * jump to Alipay back to the activity; the other carries a result string, which PayResult parses
 * and which is sent as an n_pay_status event with platform 1 and the status. Messages with other
 * codes, or null, are ignored.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.SampleApplicationLike

class PayResultHandler (private val activity: KStationDetailActivity2) : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg);
        if (msg!=null&&msg.what == 8738) {
            // Only the activity is told; no event is sent for this code.
            activity.sendPayResult(true,"跳转支付宝成功")
        } else if (msg!=null&&msg.what == 4369) {
            // msg.obj must be a String here, or the cast throws.
            val payResult = PayResult(msg.obj as String)
            val resultStatus = payResult.resultStatus
            // 按返回的状态码上报支付结果
            if (resultStatus == "9000") {
                // A fresh map is built per message, so no event data carries over between results.
                val hashMap = HashMap<String,Any?>()
                hashMap["platform"] = 1
                hashMap["status"] = "9000"
                SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
            } else {
                val hashMap = HashMap<String,Any?>()
                if (TextUtils.equals(resultStatus, "8000")) {
                    hashMap["platform"] = 1
                    hashMap["status"] = "8000"
                    SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
                } else {
                    if(TextUtils.equals(resultStatus,"4000"))
                    {
                        hashMap["platform"] = 1
                        hashMap["status"] = "4000"
                        SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
                    }
                    else if(TextUtils.equals(resultStatus,"5000"))
                    {
                        hashMap["platform"] = 1
                        hashMap["status"] = "5000"
                        SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
                    }
                    else if(TextUtils.equals(resultStatus,"6001"))
                    {
                        hashMap["platform"] = 1
                        hashMap["status"] = "6001"
                        SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
                    }
                    else if(TextUtils.equals(resultStatus,"6002"))
                    {
                        hashMap["platform"] = 1
                        hashMap["status"] = "6002"
                        SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
                    }
                    else{
                        hashMap["platform"] = 1
                        hashMap["status"] = "6001"
                        SampleApplicationLike.instance().sendEvent("n_pay_status",hashMap)
                    }
                }
            }
        }
    }
}
