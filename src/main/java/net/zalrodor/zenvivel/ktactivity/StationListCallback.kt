/*
 * Handles the string reply to a station list request for KStationMapModeActivity. Code "200"
 * clears the loading flag and shows the list. Network errors, parse failures and other codes each
 * show a toast. The load-failed view appears only while hasLoadedData is false, so a list already
 * on screen stays visible.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport
import net.zalrodor.zenvivel.model.stationlist.StationListBean
import net.zalrodor.zenvivel.utils.ApiClient

class StationListCallback(private val activity: KStationMapModeActivity) : ApiClient.StringCallback2 {
    /**
     * onError and onException differ only in the toast text.
     */
    override fun onError(e: Exception) {
        if (!KStationMapModeActivity.hasLoadedData(activity)) {
            KStationMapModeActivity.showLoadFailed(activity)
        }
        Toast.makeText(
            activity,
            "请求服务器失败请重试",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onException() {
        if (!KStationMapModeActivity.hasLoadedData(activity)) {
            KStationMapModeActivity.showLoadFailed(activity)
        }
        Toast.makeText(
            activity,
            "数据解析失败请重试",
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }

    override fun onResponse(response: String) {
        var stationListBean: StationListBean?
        try {
            stationListBean = Gson().fromJson(
                response,
                StationListBean::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            if (!KStationMapModeActivity.hasLoadedData(activity)) {
                KStationMapModeActivity.showLoadFailed(activity)
            }
            stationListBean = null
        }
        // Gson also returns null for an empty reply, so this else branch covers empty replies as
        // well as parse errors.
        if (stationListBean != null) {
            val code = stationListBean.code
            // TextUtils.equals accepts null, so a missing code takes the else branch.
            if (TextUtils.equals(code, "200")) {
                val stationList = stationListBean.data
                // The loading flag is cleared only on this branch.
                KStationMapModeActivity.setLoading(activity, false)
                KStationMapModeActivity.showStationList(activity, stationList)
            } else {
                if (!KStationMapModeActivity.hasLoadedData(activity)) {
                    KStationMapModeActivity.showLoadFailed(activity)
                }

                val message = stationListBean.message
                // Message and code are joined without a separator, so message "busy" with code
                // "500" shows "busy500", and a null message shows "null500".
                Toast.makeText(
                    activity,
                    message + code,
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            if (!KStationMapModeActivity.hasLoadedData(activity)) {
                KStationMapModeActivity.showLoadFailed(activity)
            }
            /**
             * 服务器异常
             */
            Toast.makeText(
                activity,
                "服务器异常请重试",
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }
}
