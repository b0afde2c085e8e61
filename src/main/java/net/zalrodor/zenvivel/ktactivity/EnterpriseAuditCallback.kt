/*
 * Handles the three outcomes of an audit request made through ApiClient for
 * KEnterpriseCooperationActivity, and each of them first dismisses the activity's progress dialog
 * if there is one. A reply is parsed as JSON, and a toast of its msg appears only for a non-200
 * code; a 200 reply is only logged. Errors show their message when one exists.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.utils.ApiClient
import org.json.JSONObject

/**
 * 审核接口回调处理
 */
class EnterpriseAuditCallback(private val activity: KEnterpriseCooperationActivity) : ApiClient.StringCallback2 {
    override fun onResponse(s: String?) {
        val dialog = activity.progressDialog
        dialog?.dismiss()
        Log.e("TAG", "审核正确：" + s)
        // A null or empty reply skips parsing and shows nothing.
        if (!TextUtils.isEmpty(s)) {
            val json = JSONObject(s!!)
            val code = json["code"] as Int
            if (code != 200) {
                val msg = json["msg"] as String
                val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
    }

    override fun onException() {
        val dialog = activity.progressDialog
        dialog?.dismiss()
        Log.e("TAG", "审核异常")
    }

    override fun onError(error: Exception?) {
        val dialog = activity.progressDialog
        dialog?.dismiss()
        Log.e("TAG", "审核错误：" + error)
        // Prefers the exception's message and falls back to its toString; msg stays null only when
        // error itself is null, and then no toast is shown.
        val msg = error?.message ?: error?.toString()
        if (!TextUtils.isEmpty(msg)) {
            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
