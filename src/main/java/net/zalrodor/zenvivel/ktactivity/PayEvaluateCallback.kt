/*
 * Receives the pay-evaluation result for KPayEvaluateActivity. Both paths dismiss the progress
 * dialog first. Only a non-null body whose code is "200" is applied to the screen; a missing body,
 * any other code or a failed call shows the tv_load_fail view.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PayEvaluateBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayEvaluateCallback(private val activity: KPayEvaluateActivity) : Callback<PayEvaluateBean> {
    override fun onResponse(
        call: Call<PayEvaluateBean>,
        response: Response<PayEvaluateBean>
    ) {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        val bean = response.body()
        if (null != bean) {
            val code = bean.code
            if (!TextUtils.isEmpty(code) && "200" == code) {
                KPayEvaluateActivity.applyEvaluateBean(activity, bean)
                // Returning here keeps the load-failure view hidden after a good response.
                return
            }
        }
        activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
    }

    override fun onFailure(call: Call<PayEvaluateBean>, throwable: Throwable) {
        KPayEvaluateActivity.getProgressDialog(activity).dismiss()
        activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
    }
}
