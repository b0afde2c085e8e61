/*
 * Handles pay-result messages for KInputPriceActivity on a Handler: what = 1 carries the raw
 * result string, which PayResult parses. Status "9000" counts as success, shows a toast and moves
 * on to evaluation, while any other status shows a failure toast.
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

internal class PriceHandlerCallback(private val activity: KInputPriceActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                val resultStr = msg.obj as String
                val payResult = PayResult(resultStr)
                Logger.d("pay", "支付宝返回结果：$payResult")
                // TextUtils.equals accepts a null status, which then falls into the failure
                // branch.
                if (TextUtils.equals(payResult.resultStatus(), "9000")) {
                    val toast = Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    try {
                        activity.navigateToEvaluate()
                    } catch (e: Exception) {
                        // If navigation throws, the raw result string is posted on EventBus as an
                        // OptionItem instead.
                        EventBus.getDefault().post(OptionItem(msg.obj as String))
                    }
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    val toast = Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
            }

            else -> {}
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false
    }
}
