/*
 * Handles the server reply to an online-car review submission for KOnlineCarActivity. Each of the
 * three callbacks first dismisses the activity's progress dialog. A non-empty response is parsed
 * as JSON: code 200 starts KReviewSuccessActivity and other codes toast the server's message,
 * while transport errors toast the exception text when there is any.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.utils.ApiClient
import org.json.JSONObject

class OnlineCarAuditCallback(private val activity: KOnlineCarActivity) : ApiClient.StringCallback2 {


    override fun onResponse(response: String?) {
        activity.progressDialog?.dismiss()
        Log.e("TAG", "审核正确：$response")
        // A null or empty body ends here, once the dialog is dismissed and the body logged.
        if (!TextUtils.isEmpty(response)) {
            val jsonObject = JSONObject(response)
            // JSONObject.get throws if "code" is missing, and the cast fails unless the value is a
            // JSON integer.
            val code = jsonObject.get("code") as Int
            // Code 200 opens the review-success screen and carries isPayAuth and the screen type.
            // Any other code toasts the server's "msg".
            if (code == 200) {
                if (!TextUtils.isEmpty(response)) {
                    val json = JSONObject(response)
                    val code1 = json.get("code") as Int
                    if (code1 == 200) {
                        val intent = Intent(activity, KReviewSuccessActivity::class.java)
                        intent.putExtra("isPayAuth", activity.wxPayHandled)
                        intent.putExtra(KOnlineCarActivity.typeKey, activity.type)
                        activity.startActivity(intent)
                    } else {
                        val msg = json.get("msg") as String
                        val toast: Toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                    }
                }
            } else {
                val msg1 = jsonObject.get("msg") as String
                val toast1 = Toast.makeText(activity, msg1, Toast.LENGTH_SHORT)
                toast1.show()
                VdsAgent.showToast(toast1)
            }
        }
    }

    override fun onError(e: Exception?) {
        activity.progressDialog?.dismiss()
        Log.e("TAG", "审核错误：$e")
        // Falls back to toString when the message is null; with a null exception msg stays null,
        // so no toast appears.
        val msg = e?.message ?: e?.toString()
        if (!TextUtils.isEmpty(msg)) {
            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    /**
     * Unlike onError, this path shows no toast, so the user only sees the dialog close.
     */
    override fun onException() {
        activity.progressDialog?.dismiss()
        Log.e("TAG", "审核异常")
    }

}
