/*
 * Handles the result of submitting an evaluation. Both callbacks first dismiss the progress dialog
 * unless the activity is finishing. A "200" body code opens EvaluateSuccessActivity1 with the
 * order id and a "pay_complete" source. A network failure or any other code shows the same failure
 * toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.EvaluateBean
import net.zalrodor.zenvivel.utils.SpUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluateResponseCallback(private val activity: KEvaluateActivity): Callback<EvaluateBean> {

    override fun onFailure(call: Call<EvaluateBean>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        val toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(call: Call<EvaluateBean>, response: Response<EvaluateBean>) {
        Logger.d("需要再次评论")
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        val code = response.body()?.code
        // Only code "200" opens the success screen. A null body or any other code shows the
        // failure toast.
        if (!TextUtils.isEmpty(code) && "200" == code) {
            // For codeType "3" the stored retry count goes up on every accepted submit.
            if ("3" == activity.questionType) {
                // The count is read with a default of 0 and keyed by station id, so the first
                // accepted submit stores 1; a stored value that is not an Int would throw on this
                // cast.
                val count = SpUtils.get(activity, activity.stationId, 0) as Int
                SpUtils.put(activity, activity.stationId, count + 1)
            }
            val successIntent = Intent(activity, EvaluateSuccessActivity1::class.java)
            successIntent.putExtra("order_id", activity.orderId)
            successIntent.putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), "pay_complete")
            // The evaluation screen itself is left open after the success activity starts.
            activity.startActivity(successIntent)
        } else {
            val toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
