/*
 * Handler callback that reads the payment result sent as message 1, shows a success or failure
 * toast, and on success moves KChoosePayWayActivity on to the evaluation step.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.myview.OptionItem

class PayResultHandler4(
    private val activity: KChoosePayWayActivity
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Messages with any other what value are ignored; msg.obj must be a String here or the
        // cast throws.
        if (msg.what == 1) {
            val result = PayResult(msg.obj as String)
            Log.i("pay", "支付宝返回结果：$result")
            if (TextUtils.equals(result.resultStatus, "9000")) {
                val toast = Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                try {
                    // If jumping to evaluation throws, the raw result string is posted on EventBus
                    // as an OptionItem instead.
                    activity.jumpToEvaluate()
                } catch (e: Exception) {
                    EventBus.getDefault().post(OptionItem(msg.obj as String))
                }
            } else {
                val toast = Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
        return false
    }
}
