/*
 * Handles payment messages on the looper of the thread that built it. One message code reports a
 * successful hand-off to the fragment. Another parses the result string and tracks its status as
 * an n_pay_status event with platform 1.
 */
package net.zalrodor.zenvivel.kfragment

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import java.util.HashMap
import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.SampleApplicationLike

class PayResultHandler(private val fragment: MyFragment) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // A fresh map for each message keeps an earlier status from carrying over.
        val map = HashMap<String, Any>()
        when {
            // Only this branch calls back into the fragment; the statuses below are tracked but
            // never passed to sendPayResult.
            msg != null && msg.what == 8738 -> fragment.sendPayResult(true, "跳转支付宝成功")
            msg != null && msg.what == 4369 -> {
                // msg.obj must be the raw result String; any other type throws ClassCastException
                // here.
                val payResult = PayResult(msg.obj as String)
                val resultStatus = payResult.resultStatus()
                // Report the payment status code
                when {
                    // Each listed status is tracked as itself, and only the first matching branch
                    // runs, so one event is sent per message.
                    TextUtils.equals(resultStatus, "9000") -> {
                        map["platform"] = 1
                        map["status"] = "9000"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                    TextUtils.equals(resultStatus, "8000") -> {
                        map["platform"] = 1
                        map["status"] = "8000"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                    TextUtils.equals(resultStatus, "4000") -> {
                        map["platform"] = 1
                        map["status"] = "4000"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                    TextUtils.equals(resultStatus, "5000") -> {
                        map["platform"] = 1
                        map["status"] = "5000"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                    TextUtils.equals(resultStatus, "6001") -> {
                        map["platform"] = 1
                        map["status"] = "6001"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                    TextUtils.equals(resultStatus, "6002") -> {
                        map["platform"] = 1
                        map["status"] = "6002"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                    else -> {
                        // Any status not listed above, null included, is tracked with the same
                        // value as the 6001 branch.
                        map["platform"] = 1
                        map["status"] = "6001"
                        SampleApplicationLike.getInstance().trackEvent("n_pay_status", map)
                    }
                }
            }
        }
    }

}
