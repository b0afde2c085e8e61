/*
 * Handles the station detail string response for KStationMapModeActivity. A request error shows a
 * toast. A body is parsed with Gson into StationDetailBean; on code "200" the data is stored and
 * the station info refreshed, otherwise the message and code are toasted.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.callback.StringCallback

import net.zalrodor.zenvivel.model.StationDetailBean

import okhttp3.Call

class StationDetailCallback2(private val activity: KStationMapModeActivity ) :StringCallback() {

    override fun onError(call: Call, e: Exception, id: Int) {
        val toast = Toast.makeText(activity.mContext, "请求数据失败,请检查您的网络",Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(response: String, id: Int) {
        // Any exception thrown while parsing or while updating the activity lands in the catch
        // below, so a failing refreshStationInfo also shows the parse-error toast.
        try {
            Logger.d("请求油站详情成功:$response")
            val bean = Gson().fromJson(response, StationDetailBean::class.java)
            val code = bean.code
            if (TextUtils.equals("200", code)) {
                activity.setStationDetail(bean.data)
                activity.refreshStationInfo()
            } else {
                val toast = Toast.makeText(activity.mContext,"服务器异常" + bean.message + code,Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } catch (e: Exception) {
            val toast = Toast.makeText(activity.mContext,"数据解析异常,请重试",Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

}
