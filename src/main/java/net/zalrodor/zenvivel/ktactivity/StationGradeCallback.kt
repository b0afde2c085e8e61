/*
 * Handles the station rating request: failures show a toast, and a successful body is parsed with
 * Gson into EvaluateGradeBean. A code of "200" with questions shows gradeContainer and writes up
 * to three "typeName: grade" lines into gradeTv1 to gradeTv3, while a null or empty question list
 * hides the container. Any other code shows a toast with the code and message.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.text.DecimalFormat
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.EvaluateGradeBean
import net.zalrodor.zenvivel.utils.ApiClient

class StationGradeCallback(private val activity: KStationMapModeActivity) : ApiClient.StringCallback2 {
    override fun onError(e: Exception) {
        Toast.makeText(KStationMapModeActivity.getContext(activity), "请求油站评分失败,请检查您的网络", Toast.LENGTH_SHORT).show()
    }

    override fun onException() {
        Toast.makeText(KStationMapModeActivity.getContext(activity), "解析油站评分失败,请检查您的网络", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(response: String) {
        Logger.d("请求评分成功:$response")
        val bean = Gson().fromJson(response, EvaluateGradeBean::class.java)
        val code = bean.code
        // TextUtils.equals compares as strings and treats a null code as unequal to "200", so a
        // missing code takes the error branch.
        if (TextUtils.equals("200", code)) {
            val dataBean = bean.data
            val list = dataBean.questions
            if (list == null || list.isEmpty()) {
                val gradeContainer = activity.findViewById<RelativeLayout>(R.id.gradeContainer)
                gradeContainer.visibility = View.GONE
                return
            }
            val gradeContainer = activity.findViewById<RelativeLayout>(R.id.gradeContainer)
            gradeContainer.visibility = View.VISIBLE
            // Only the first three questions are shown, one per text view; a shorter list
            // fills fewer views.
            for (i in 0 until minOf(3, list.size)) {
                val itemBean = list[i]
                val typeName = itemBean.typeName
                val avgGrade = itemBean.avgGrade
                // Starts at 0 so an avgGrade that is not a number is shown as 0.0 instead of
                // failing the whole response.
                var gradeLevel = 0f
                try {
                    val f = java.lang.Float.valueOf(avgGrade)
                    gradeLevel = f
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // "##0.0" always keeps one decimal and at least one integer digit: 3.96 gives
                // "4.0", 0 gives "0.0".
                val df = DecimalFormat("##0.0")
                val levelStr = df.format(gradeLevel.toDouble())
                // The index picks the text view; views for slots past the list size are not
                // touched and keep their earlier text.
                when (i) {
                    0 -> {
                        val gradeTextView = activity.findViewById<TextView>(R.id.gradeTv1)
                        gradeTextView.text = String.format("%s: %s", typeName, levelStr)
                    }
                    1 -> {
                        val gradeTextView = activity.findViewById<TextView>(R.id.gradeTv2)
                        gradeTextView.text = String.format("%s: %s", typeName, levelStr)
                    }
                    2 -> {
                        val gradeTextView = activity.findViewById<TextView>(R.id.gradeTv3)
                        gradeTextView.text = String.format("%s: %s", typeName, levelStr)
                    }

                }
            }
        } else {
            Toast.makeText(KStationMapModeActivity.getContext(activity), "服务器异常" + code + bean.message, Toast.LENGTH_SHORT).show()
        }
    }
}
