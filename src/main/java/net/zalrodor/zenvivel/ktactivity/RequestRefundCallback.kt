/*
 * Handles the refund-info reply for OrderDetailActivity, and every path first dismisses the dialog
 * through dismissDialogFor. Errors and exceptions show the same short failure toast. A response is
 * parsed with Gson into RequestRefundBean: code 200 opens RequestRefundActivity for result 999,
 * passing the bean's data and the activity's data. Any other code shows the failure text as a long
 * toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.Intent
import android.widget.Toast

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.model.RequestRefundBean
import net.zalrodor.zenvivel.utils.ApiClient

class RequestRefundCallback(
    private val activity: OrderDetailActivity,
    private val dialog: Dialog
) : ApiClient.StringCallback2 {
    override fun onError(e: Exception?) {
        activity.dismissDialogFor(dialog)
        val toast = Toast.makeText(activity, "请求退款信息失败请重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onException() {
        activity.dismissDialogFor(dialog)
        val toast = Toast.makeText(activity, "请求退款信息失败请重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(response: String?) {
        activity.dismissDialogFor(dialog)
        // Gson returns null for a null or empty response, so that case ends here with only the
        // dialog dismissed and no toast.
        val bean = Gson().fromJson(response, RequestRefundBean::class.java) ?: return
        if (bean.code == 200) {
            val intent = Intent(activity, RequestRefundActivity::class.java).apply {
                putExtra("data", bean.data)
                putExtra("orderMsg", activity.data)
            }
            activity.startActivityForResult(intent, 999)
        } else {
            val toast = Toast.makeText(activity, "请求退款信息失败请重试", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
