/*
 * Receives payment results posted to a Handler and tells the user whether payment succeeded. A
 * message whose what matches the activity's result code is parsed into a PayResult. Status "9000"
 * shows a success toast. Any other status re-enables the confirm button, so payment can be tried
 * again, and shows a failure toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.R

internal class PayResultHandler3(private val activity: KPayActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Only messages whose what equals activity.payResultWhat are handled. obj must be a String, or
        // the cast throws.
        if (msg.what == activity.payResultWhat) {
            val payResult = PayResult(msg.obj as String)

            Log.i("pay", "支付宝返回结果：$payResult")
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                val toast = Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            } else {
                val confirmPayBtn = activity.findViewById<Button>(R.id.confirm_pay_btn)
                confirmPayBtn.isEnabled = true
                val toast = Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
        // Returning false lets the Handler's own handleMessage still run for every message,
        // whether handled here or not.
        return false
    }
}
