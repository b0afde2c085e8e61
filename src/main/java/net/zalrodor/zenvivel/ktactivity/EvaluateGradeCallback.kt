/*
 * Fills the map screen's grade panel from a grade response. A null body or a code other than "200"
 * shows an error toast. A successful reply either shows up to three grade rows, each holding a
 * type name and its average to one decimal, or hides the panel when there are no questions. A
 * network failure shows a toast asking the user to check the network.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import java.text.DecimalFormat

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.EvaluateGradeBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluateGradeCallback(private val activity: KStationMapModeActivity) : Callback<EvaluateGradeBean> {

    override fun onFailure(call: Call<EvaluateGradeBean>, throwable: Throwable) {
        val toast = Toast.makeText(activity.mContext, "解析油站评论数据异常,请检查网络后重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(call: Call<EvaluateGradeBean>, response: Response<EvaluateGradeBean>) {
        val bodyT = response.body()
        // Retrofit gives a null body for non-2xx statuses, so this toast joins the HTTP status
        // code and message straight together, e.g. "服务器异常500Internal Server Error".
        if (bodyT == null) {
            val toast = Toast.makeText(activity.mContext, "服务器异常" + response.code() + response.message(), Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        val code = bodyT.code
        if (TextUtils.equals("200", code)) {
            val data = bodyT.data
            // data is asserted non-null, so a "200" reply with no data throws here.
            val questions = data!!.questions
            if (questions != null && !questions.isEmpty()) {
                val gradeContainer = activity.findViewById<RelativeLayout>(R.id.gradeContainer)
                gradeContainer.visibility = View.VISIBLE
                // At most three grade rows are shown
                for (i in 0 until minOf(questions.size, 3)) {
                    val qsBean = questions[i]
                    val typeName = qsBean.typeName
                    val avgGrade = qsBean.avgGrade
                    // A grade that cannot be parsed as a number stays 0 and is shown as 0.0.
                    var avgGradeF = 0f
                    try {
                        avgGradeF = avgGrade!!.toFloat()
                    } catch (numberFormatException: NumberFormatException) {
                        numberFormatException.printStackTrace()
                    }
                    // The pattern keeps one decimal and at least one integer digit. DecimalFormat
                    // rounds half-even by default, so 4.75 gives 4.8, 4.25 gives 4.2, and 0.5
                    // gives 0.5.
                    val pattern = "##0.0"
                    val decimalFormat = DecimalFormat(pattern)
                    val avgGradeResult = decimalFormat.format(avgGradeF.toDouble())
                    // The row index picks one of three fixed TextViews. Each gets "name: grade",
                    // e.g. a type name with 4.8 becomes "name: 4.8".
                    when (i) {
                        0 -> {
                            val gradeTv1 = activity.findViewById<TextView>(R.id.gradeTv1)
                            gradeTv1.text = String.format("%s: %s", typeName, avgGradeResult)
                        }
                        1 -> {
                            val gradeTv2 = activity.findViewById<TextView>(R.id.gradeTv2)
                            gradeTv2.text = String.format("%s: %s", typeName, avgGradeResult)
                        }
                        2 -> {
                            val gradeTv3 = activity.findViewById<TextView>(R.id.gradeTv3)
                            gradeTv3.text = String.format("%s: %s", typeName, avgGradeResult)
                        }
                    }
                }
            } else {
                // An empty or null question list hides the whole grade panel instead of filling
                // rows.
                val gradeContainer = activity.findViewById<RelativeLayout>(R.id.gradeContainer)
                gradeContainer.visibility = View.GONE
            }
        } else {
            val toast = Toast.makeText(activity.mContext, "服务器异常" + code + bodyT.message, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
