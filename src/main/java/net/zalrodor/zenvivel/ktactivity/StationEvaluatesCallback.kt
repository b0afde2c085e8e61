/*
 * Handles the station evaluates response for KStationMapModeActivity. A failure shows a toast and
 * a null body does nothing. On code "200" the data is stored even when null, and showEvaluates
 * runs only when the list has items; other codes toast the code and message.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationEvaluatesCallback(val activity: KStationMapModeActivity) : Callback<EvaluatesDataBean> {
    override fun onFailure(call: Call<EvaluatesDataBean>, t: Throwable) {
        val toast = Toast.makeText(activity.mContext,"解析油站评论数据异常,请检查网络后重试",Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(
        call: Call<EvaluatesDataBean>,
        response: Response<EvaluatesDataBean>
    ) {
        // Any exception in this block is caught and dropped, so nothing is shown to the user.
        try {
            response.body()?.let {
                val code = it.code
                if (TextUtils.equals("200", code)) {
                    val evaluatesDataBean = it.data
                    // setEvaluatesData runs before the empty check, so an empty or missing list
                    // still replaces the stored data.
                    activity.setEvaluatesData(evaluatesDataBean)
                    val evaluates = evaluatesDataBean?.evaluates
                    if( evaluates == null || evaluates.isEmpty()){
                        return
                    }
                    activity.showEvaluates()


                } else {
                    val toast = Toast.makeText(activity.mContext,"服务器异常请重试" + code + it.message,
                        Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)

                }
            }
        } catch (e: Exception) {
        }
    }
}
