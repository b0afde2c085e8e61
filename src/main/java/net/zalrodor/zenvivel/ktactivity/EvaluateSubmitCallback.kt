/*
 * Handles the Retrofit reply to submitting an evaluation from KPayEvaluateActivity. Every outcome
 * first dismisses the activity's progress dialog. A failure shows a toast. A body whose code is
 * "200" updates a per-station counter in SpUtils, opens KEvaluateSuccessActivity and finishes the
 * evaluate screen; any other reply leaves the screen open without a message.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import net.zalrodor.zenvivel.model.EvaluateBean
import net.zalrodor.zenvivel.model.PayEvaluateBean
import net.zalrodor.zenvivel.utils.SpUtils
import android.content.Intent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluateSubmitCallback(private val activity: KPayEvaluateActivity) : Callback<EvaluateBean> {

    override fun onFailure(call: Call<EvaluateBean>, throwable: Throwable) {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        Toast.makeText(
            activity,
            "提交失败",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onResponse(call: Call<EvaluateBean>, response: Response<EvaluateBean>) {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        // Retrofit returns a null body for unsuccessful HTTP replies, so those fall through
        // silently, like a code other than "200".
        val body = response.body()
        if (body != null) {
            val code = body.code
            if (!TextUtils.isEmpty(code) && "200" == code) {
                val unCommentList = activity.unCommentList
                if (unCommentList != null && unCommentList.isNotEmpty()) {
                    // every evaluated item of type "3" raises the stored counter by one
                    for (i in unCommentList.indices) {
                        val unCommentListBean = unCommentList[i] as PayEvaluateBean.DataBean.UnCommentListBean
                        val type = unCommentListBean.type
                        if (!TextUtils.isEmpty(type) && "3" == type) {
                            // The counter is keyed by the station id and read afresh on each pass,
                            // so with a stored 1 and two items of type "3" it goes 1 → 2 → 3.
                            val tempStatus = SpUtils.get(activity, KPayEvaluateActivity.getStationId(activity), 0) as Int
                            SpUtils.put(activity, KPayEvaluateActivity.getStationId(activity), tempStatus + 1)
                        }
                    }
                }
                val intent = Intent(activity, KEvaluateSuccessActivity::class.java)
                // The previous page is passed only when non-empty; otherwise the success screen
                // gets no such extra at all.
                if (!TextUtils.isEmpty(KPayEvaluateActivity.getPreviousPage(activity))) {
                    intent.putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), KPayEvaluateActivity.getPreviousPage(activity))
                }
                activity.startActivity(intent)
                activity.finish()

            }
        }
    }
}
