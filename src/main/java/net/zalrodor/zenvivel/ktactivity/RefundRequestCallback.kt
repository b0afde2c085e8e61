/*
 * Handles the reply to a refund request on RequestRefundActivity. An empty body, a null parse
 * result, an exception or an unknown code each end in a short toast. Code 200 with status "1" sets
 * result 20 and finishes the activity, and any other status asks the user to retry. Code 666 opens
 * a non-cancelable dialog whose confirm button leads to reLogin through RefundDialogClickListener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.AskRefundBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class RefundRequestCallback(val activity: RequestRefundActivity) : ApiClient.StringCallback2 {

    /**
     * onException and onError differ only in the string resource shown: a server problem versus a
     * network failure.
     */
    override fun onException() {
        val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onError(e: Exception?) {
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(response: String?) {
        if (TextUtils.isEmpty(response)) {
            val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        val bean = Gson().fromJson(response, AskRefundBean::class.java)
        if (bean == null) {
            val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        val code = bean.code
        if (code == 200) {
            val data = bean.data
            // TextUtils.equals compares as strings, so status "1" succeeds while "0" or a null
            // status falls into the retry toast.
            if (TextUtils.equals("1", data!!.status)) {
                activity.setResult(20)
                activity.finish()
            } else {
                val toast = Toast.makeText(activity, "申请退款失败,请重试", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } else if (code == 666) {
            val errorDialog = ConfirmDialog(activity, true)
            val msg = bean!!.msg
            // A blank msg from the server is replaced by a fixed text telling the user the account
            // was logged in on another device.
            if (TextUtils.isEmpty(msg)) {
                errorDialog.setContentText("您的账号已在其他设备登录，请重新登录")
            } else {
                errorDialog.setContentText(msg)
            }
            errorDialog.setCancelable(false)
            errorDialog.setConfirmText("确定")
            errorDialog.setOnPositiveBtnClickListener(RefundDialogClickListener(this))
            errorDialog.show()
            VdsAgent.showDialog(errorDialog)
        } else {
            val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
