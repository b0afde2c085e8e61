/*
 * Handles the reply to a private car submission, and every path dismisses the activity's progress
 * dialog first. Errors toast the exception message when there is one; a response with code 200
 * opens KReviewSuccessActivity, and any other code toasts the server's msg.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.utils.ApiClient
import org.json.JSONObject

class PrivateCarSubmitCallback(private val activity: KPrivateCarTwoActivity, private val authFlag: Int) : ApiClient.StringCallback2 {
    override fun onError(e: Exception?) {
        val dialog = activity.progressDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        // Falls back to toString when message is null; a null exception yields null and no toast.
        val msg = e?.message ?: e?.toString()
        if (!TextUtils.isEmpty(msg)) {
            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    override fun onException() {
        val dialog = activity.progressDialog
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    override fun onResponse(response: String?) {
        val dialog = activity.progressDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        // An empty or null response does nothing beyond closing the dialog.
        if (!TextUtils.isEmpty(response)) {
            val resultObject = JSONObject(response)
            val code = resultObject["code"] as Int
            if (code == 200) {
                val intent = Intent(activity, KReviewSuccessActivity::class.java)
                // isPayAuth is true only when authFlag is 1; e.g. 0 gives false.
                intent.putExtra("isPayAuth", authFlag == 1)
                activity.startActivity(intent)
            } else {
                val msg = resultObject["msg"] as String
                val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
    }

}
