/*
 * Handles the reply to an audit request from KOnlineCarTwoActivity, and each callback first
 * dismisses the activity's progressDialog if there is one. A JSON reply with integer code 200
 * opens KReviewSuccessActivity, passing the activity's payStarted flag as "isPayAuth". Any other
 * code toasts the reply's "msg" field. onError toasts the exception text, while onException only
 * logs.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.utils.ApiClient
import org.json.JSONObject

/**
 * 请求审核，请求后的操作
 */
internal class OnlineCarAuditListener(private val activity: KOnlineCarTwoActivity) : ApiClient.StringCallback2 {
    override fun onError(e: Exception?) {
        val loadingDialog = activity.progressDialog
        loadingDialog?.dismiss()
        Log.e("TAG", "审核错误：" + e)
        // When message is null the text falls back to toString(). If e itself is null, msg is null
        // and no toast appears.
        val msg = e?.message ?: e?.toString()
        if (!TextUtils.isEmpty(msg)) {
            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    override fun onException() {
        val loadingDialog = activity.progressDialog
        loadingDialog?.dismiss()
        Log.e("TAG", "审核异常")
    }

    override fun onResponse(s: String?) {
        val loadingDialog = activity.progressDialog
        loadingDialog?.dismiss()
        Log.e("TAG", "审核正确：" + s)
        if (TextUtils.isEmpty(s)) {
            return
        }
        //服务端有返回
        val json = JSONObject(s)
        // The cast requires "code" to arrive as a JSON integer. Only then does the comparison with
        // 200 choose between the success screen and the msg toast.
        if (json.get("code") as Int == 200) {
            //成功
            val intent = Intent(activity, KReviewSuccessActivity::class.java)
            intent.putExtra("isPayAuth", activity.payStarted)
            activity.startActivity(intent)
        } else {
            //失败Toast
            val msg = json.get("msg") as String
            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
