/*
 * Passes a finished location fix back to the web page as JSON. The fix is wrapped as status 1 with
 * a data object of longitude, latitude, city and area code. It is sent by calling the page
 * function named by activity.extraCallBack.
 */
package net.zalrodor.zenvivel.web

import android.webkit.WebView

import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.map.LocationManager2

import org.json.JSONException
import org.json.JSONObject

class LocationJsCallback(
        private val activity: KBaseWebActivity
) : LocationManager2.LocationCallback() {

    override fun onLocationDone(location: BDLocation) {
        super.onLocationDone(location)
        Logger.d("location:" + Gson().toJson(location))
        val obj = JSONObject()
        try {
            obj.put("status", 1)
            obj.put("msg", "获取定位成功")
            val locationObj = JSONObject()
            locationObj.put("gisType", 2)
            locationObj.put("gitLng", location.longitude)
            locationObj.put("gitLat", location.latitude)
            locationObj.put("name", location.city)
            locationObj.put("code", location.adCode)
            obj.put("data", locationObj)

            val json = obj.toString()
            Logger.d("location==>json:$json")

            val webView = activity.webView
            if (webView != null) {
                // With extraCallBack set to onLoc, the call is javascript:onLoc({"status":1,...}).
                // Nothing is sent while the activity has no web view, and a JSON failure is only
                // printed.
                val js = "javascript:" + activity.extraCallBack + "(" + json + ")"

                webView.loadUrl(js)
                VdsAgent.loadUrl(webView, js)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
