/*
 * Handles the Retrofit reply to an evaluation submitted from KEvaluateActivity. A success needs
 * all three: code "200", non-null data, and data.reg equal to "1". Only then does it open
 * KEvaluateSuccessActivity, tagged with KEvaluateActivity's simple name as its origin, and finish
 * the evaluate screen. Every other outcome, a network failure included, shows the same failure
 * toast and leaves the user on the form.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.EvaluateBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluateRetrofitCallback internal constructor(val activity: KEvaluateActivity) : Callback<EvaluateBean> {
    override fun onResponse(call: Call<EvaluateBean>, response: Response<EvaluateBean>) {
        // A null body returns silently, with no toast, unlike every other failed path below.
        response.body() ?: return
        val evaluateBean:EvaluateBean = response.body()!!
        val code =evaluateBean.getCode();
        if (!TextUtils.isEmpty(code) && "200".equals(code)) {
            val data =evaluateBean.getData()
            // Code 200 with no data is still treated as a failed submit.
            if (data == null) {
                val toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                return
            }
            if (!TextUtils.isEmpty(data.reg) && "1".equals(data.reg)) {
                activity.startActivity(Intent(activity, KEvaluateSuccessActivity::class.java).putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), KEvaluateActivity::class.java.simpleName))
                // The evaluate screen is finished after the start, so it does not stay in the back
                // stack.
                activity.finish()
            } else {
                val toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } else {
            val toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    override fun onFailure(call: Call<EvaluateBean>, t: Throwable) {
        val toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }
}
