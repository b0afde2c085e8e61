/*
 * Handles the reply to a station reviews request for the map mode activity. Errors and exceptions
 * each show a short toast. A reply is parsed with Gson into EvaluatesDataBean, and only a code of
 * 200 passes its data to the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.utils.ApiClient

class StationEvaluatesCallback2(private val activity:KStationMapModeActivity) :ApiClient.StringCallback2{
    override fun onError(e: Exception) {
        val toast = Toast.makeText(activity.context, "请求油站评论数据失败,请检查网络后重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onException() {
        val toast = Toast.makeText(activity.context, "解析油站评论数据异常,请检查网络后重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(response: String) {
        Logger.d("油站评论成功:$response")
        val evaluatesDataBean = Gson().fromJson(response, EvaluatesDataBean::class.java)
        // TextUtils.equals returns false for a null code, so that case takes the else branch,
        // which shows the code and message in a toast.
        if(TextUtils.equals("200", evaluatesDataBean.code)){
            val dataBean = evaluatesDataBean.data
            // updateEvaluates gets the data even when it is null or empty, but the list is shown
            // only when it holds at least one review.
            activity.updateEvaluates(dataBean)
            if(dataBean != null && dataBean.evaluates != null && !dataBean.evaluates.isEmpty()){
                activity.showEvaluateList()
            }
        }else{
            val toast = Toast.makeText(activity.context, "服务器异常请重试" +evaluatesDataBean.code+evaluatesDataBean.message, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

}
