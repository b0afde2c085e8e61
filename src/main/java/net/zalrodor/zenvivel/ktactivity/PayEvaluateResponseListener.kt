/*
 * Handles the raw string reply to submitting an evaluation from KPayEvaluateActivity and parses it
 * with Gson itself. Every outcome first dismisses the progress dialog. A parsed code of "200"
 * bumps a per-station counter in SpUtils for each item of type "3", opens EvaluateSuccessActivity
 * and finishes the evaluate screen. Failures show a toast, and any other code leaves the screen as
 * it is.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import net.zalrodor.zenvivel.activity.EvaluateSuccessActivity
import net.zalrodor.zenvivel.model.EvaluateBean
import net.zalrodor.zenvivel.model.PayEvaluateBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils

class PayEvaluateResponseListener(private val activity: KPayEvaluateActivity) : ApiClient.StringCallback2 {
    override fun onError(e: Exception?) {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        Toast.makeText(
            activity,
            "提交失败",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Same handling as onError: the dialog goes away and the same failure toast appears.
     */
    override fun onException() {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        Toast.makeText(
            activity,
            "提交失败",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onResponse(response: String?) {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        // A null or empty reply only dismisses the dialog; the user sees no message and stays on
        // the form.
        if (!TextUtils.isEmpty(response)) {
            // There is no catch around this parse, so malformed JSON throws out of onResponse to
            // its caller.
            val evaluateBean = Gson().fromJson(
                response,
                EvaluateBean::class.java
            )
            val code = evaluateBean.code
            if (!TextUtils.isEmpty(code) && "200" == code) {
                val unCommentList = activity.unCommentList
                if (unCommentList != null && unCommentList.isNotEmpty()) {
                    // every evaluated item of type "3" raises the stored counter by one
                    for (i in unCommentList.indices) {
                        val unCommentListBean = unCommentList[i] as PayEvaluateBean.DataBean.UnCommentListBean
                        val type = unCommentListBean.type
                        if (!TextUtils.isEmpty(type) && "3" == type) {
                            // The counter is read and written once per matching item, so a stored
                            // 0 and three items of type "3" leave 3.
                            val tempStatus = SpUtils.get(activity, KPayEvaluateActivity.getStationId(activity), 0) as Int
                            SpUtils.put(activity, KPayEvaluateActivity.getStationId(activity), tempStatus + 1)
                        }
                    }
                }
                val intent = Intent(activity, EvaluateSuccessActivity::class.java)
                // The previous page is passed only when non-empty; otherwise the success screen
                // gets no such extra.
                if (!TextUtils.isEmpty(KPayEvaluateActivity.getPreviousPage(activity)))
                    intent.putExtra(
                        EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(),
                        KPayEvaluateActivity.getPreviousPage(activity)
                    )
                activity.startActivity(intent)
                // Finishing takes the evaluate form off the back stack, so Back from the success
                // page does not return to it.
                activity.finish()

            }
        }

    }
}
