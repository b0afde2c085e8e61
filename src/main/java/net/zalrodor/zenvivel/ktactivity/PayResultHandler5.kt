/*
 * Handles the Alipay result message for the activity's Handler. Only what 1 is read: its obj
 * string is parsed into a PayResult, and a resultStatus of "9000" counts as success, which shows a
 * toast and then calls navigateToEvaluate. Any other status only shows a failure toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.myview.OptionItem

internal class PayResultHandler5(private val activity: KChoosePayWayActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            val resultInfo = msg.obj as String
            val payResult = PayResult(resultInfo)
            Logger.d("pay", "支付宝返回结果：$payResult")
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).apply {
                    show()
                    VdsAgent.showToast(this)
                }
                try {
                    activity.navigateToEvaluate()
                } catch (e: Exception) {
                    val bus = EventBus.getDefault()
                    bus.post(OptionItem(msg.obj as String))
                }
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).apply {
                    show()
                    VdsAgent.showToast(this)
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback, for every
        // message.
        return false
    }
}
