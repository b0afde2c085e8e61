/*
 * Receives the Retrofit station-detail result for KStationMapModeActivity. On code "200" it calls
 * setStationData and then refreshStationView, in that order, so the view redraws from the new
 * data. Other codes show a toast with the message and code.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.StationDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationDetailCallback(val activity:KStationMapModeActivity) : Callback<StationDetailBean>{
    override fun onResponse(call: Call<StationDetailBean>, response: Response<StationDetailBean>) {

        try {
            Logger.d("请求油站详情成功:" + response)
            val stationDetail = response.body()
            // A null body makes this assertion throw. The catch below turns that, and any
            // exception from the activity calls, into the parse-error toast.
            val code = stationDetail!!.code
            if (TextUtils.equals("200", code)) {
                activity.setStationData(stationDetail.data);
                activity.refreshStationView()
            } else {
                Toast.makeText(activity.getActivityContext(), "服务器异常" + stationDetail.message +code, Toast.LENGTH_SHORT).show();
            }
        } catch (e: Exception) {
                Toast.makeText(activity.getActivityContext(), "数据解析异常,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network failures show a toast, with no retry.
     */
    override fun onFailure(call: Call<StationDetailBean>, throwable: Throwable) {
        Logger.d("请求油站详情失败:" + throwable)
        Toast.makeText(activity.getActivityContext(), "网络异常,请重试", Toast.LENGTH_SHORT).show();
    }
}
