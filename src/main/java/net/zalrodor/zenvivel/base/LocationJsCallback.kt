/*
 * Turns a finished location fix into a JSON reply and passes it to the page function named by the
 * fragment's pendingCallBack. The reply has status 1, a message, and a data object holding gisType
 * 2, longitude, latitude, city name and area code. The JSON is inlined as the call's argument: a
 * pendingCallBack of "onLoc" gives javascript:onLoc({...}). A JSONException is only printed, and
 * nothing is sent when the WebView is null.
 */
package net.zalrodor.zenvivel.base

import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.map.LocationManager2
import org.json.JSONException
import org.json.JSONObject

class LocationJsCallback internal constructor(
        private val fragment: BaseFragment
) : LocationManager2.LocationCallback() {
    override fun onLocationDone(bdLocation: BDLocation) {
        super.onLocationDone(bdLocation)
        Logger.d("location:${Gson().toJson(bdLocation)}")
        val json = JSONObject()
        try {
            json.put("status", 1)
            json.put("msg", "获取定位成功")
            val data2Json = JSONObject()
            data2Json.put("gisType", 2)
            data2Json.put("gitLng", bdLocation.longitude)
            data2Json.put("gitLat", bdLocation.latitude)
            data2Json.put("name", bdLocation.city)
            data2Json.put("code", bdLocation.adCode)
            json.put("data", data2Json)
            val data = json.toString()
            Logger.d("location==>json:$data")
            val webView = fragment.webView
            if (webView != null) {
                val url = "javascript:${fragment.pendingCallBack}($data)"
                webView.loadUrl(url)
                VdsAgent.loadUrl(webView, url)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
