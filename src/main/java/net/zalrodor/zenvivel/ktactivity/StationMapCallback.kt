/*
 * Handles the Retrofit reply for the station list of KStationMapModeActivity. Only a non-null body
 * whose code is exactly "200" clears isUseSavedOil and passes its data to accessHandleStationList.
 * A network failure, a null body or any other code instead shows a toast and, unless isUseSavedOil
 * is set, calls accessRestoreOilSelection.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.stationlist.StationListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationMapCallback(private val activity: KStationMapModeActivity) : Callback<StationListBean> {
    override fun onFailure(call: Call<StationListBean>, t: Throwable) {
        if (!activity.isUseSavedOil) {
            activity.accessRestoreOilSelection()
        }
        var toastTemp4: Toast? = Toast.makeText(activity, "请求服务器失败请重试", Toast.LENGTH_SHORT)
        toastTemp4?.show()
        VdsAgent.showToast(toastTemp4)
    }

    override fun onResponse(call: Call<StationListBean>, response: Response<StationListBean>) {
        var listBean: StationListBean? = response.body()
        if (listBean!=null) {
            var code: String? = listBean?.code
            // TextUtils.equals accepts a null code, which counts as a failure.
            if (TextUtils.equals(code, "200")) {
                var data = listBean.data
                activity.isUseSavedOil = false
                activity.accessHandleStationList(data)
            } else {
                if (!activity.isUseSavedOil) {
                    activity.accessRestoreOilSelection()
                }
                var meg: String? = listBean?.message
                // The toast joins message and code; a null message prints as "null", e.g.
                // "null500".
                var toastTemp5: Toast? = Toast.makeText(activity, meg+code, Toast.LENGTH_SHORT)
                toastTemp5?.show()
                VdsAgent.showToast(toastTemp5)
            }
        } else {
            // A null body, as Retrofit gives for a non-2xx status, is handled like a network
            // failure.
            if (!activity.isUseSavedOil) {
                activity.accessRestoreOilSelection()
            }
            var toastTemp6: Toast? = Toast.makeText(activity, "服务器异常请重试", Toast.LENGTH_SHORT)
            toastTemp6?.show()
            VdsAgent.showToast(toastTemp6)
        }
    }

}
