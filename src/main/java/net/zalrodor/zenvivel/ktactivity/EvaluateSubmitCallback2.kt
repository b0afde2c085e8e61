/*
 * Handles the string reply to an evaluation submitted from KEvaluateActivity. Each callback first
 * dismisses the progress dialog unless the activity is finishing. After that, onResponse parses
 * the body with Gson. On code "200" it may bump a counter in SpUtils, then opens
 * EvaluateSuccessActivity1 with the order id and the origin "pay_complete". Errors, exceptions and
 * rejected replies all show the same failure toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.EvaluateBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils

class EvaluateSubmitCallback2 internal constructor(private val activity: KEvaluateActivity) : ApiClient.StringCallback2 {
    override fun onResponse(response: String) {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        // An empty body ends here with no toast and no navigation.
        if (!TextUtils.isEmpty(response)) {
            // A JsonParseException yields a null bean, so code is null and the failure toast runs.
            val evaluateBean = try {
                Gson().fromJson(response, EvaluateBean::class.java)
            } catch (e: JsonParseException) {
                null
            }
            val code = evaluateBean?.getCode()
            // Only code "200" opens the success screen. Any other code, or a body that is not
            // JSON, shows the failure toast.
            if (!TextUtils.isEmpty(code) && "200" == code) {
                // For evaluateType "3", the counter under countKey rises on every accepted
                // submit. A missing key reads as 0, so the first one stores 1.
                if ("3" == activity.questionType) {
                    // The counter is keyed by stationId, so each station keeps its own count. The
                    // stored value is cast to Int, so it must have been saved as an Int.
                    val count = SpUtils.get(activity, activity.stationId, 0) as Int + 1
                    SpUtils.put(activity, activity.stationId, count)
                }
                val intent = Intent(activity, EvaluateSuccessActivity1::class.java)
                intent.putExtra("order_id", activity.orderId)
                intent.putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), "pay_complete")
                // Unlike EvaluateRetrofitCallback, this path does not finish the evaluate
                // activity.
                activity.startActivity(intent)
            } else {
                val toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
    }

    override fun onException() {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        val toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onError(e: Exception) {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        val toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

}
