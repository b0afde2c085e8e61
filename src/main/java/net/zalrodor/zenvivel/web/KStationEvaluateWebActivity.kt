/*
 * Loads the station evaluation page in a WebView. onCreate reads the station and tag ids from the
 * intent and the user id and car type from AppPreferences, then builds the page URL from them.
 * StationEvaluateWebClient handles navigation and payment links and dismisses the dialog field
 * when a page finishes. Umeng analytics are told about resume and pause, and record a page-view
 * event on each resume.
 */
package net.zalrodor.zenvivel.web

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_station_evaluate_web.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.config.ServerConfig
import net.zalrodor.zenvivel.utils.AppPreferences

class KStationEvaluateWebActivity : KBaseWebActivity() {
    var stationId2 = 0
    private var stationTagId: Int = 0
    private var userId = 0
    var carType = 0  
    val stationIdKey = "station_id"
    val stationTagIdKey = "station_tag_id"
    internal var dialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_station_evaluate_web)
        initParams()
        loadEvaluatePage()
    }

    private fun initParams() {
        // Missing extras become 0, and that 0 is sent in the URL unchanged.
        stationId2 = intent.getIntExtra(stationIdKey, 0)
        stationTagId = intent.getIntExtra(stationTagIdKey, 0)
        val appPreferences = AppPreferences(this)
        userId = appPreferences.userId
        carType = appPreferences.getInt("cartype")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadEvaluatePage(){
        station_evaluate_webview.settings.javaScriptEnabled = true
        // 使用软件渲染
        station_evaluate_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        station_evaluate_webview.webViewClient = StationEvaluateWebClient(this)
        val url =  ServerConfig.getInstance().baseUrl+"/wxmp/view/getEvaluates.ac?stationId="
        Log.i("网址",url+stationId2+"&userId="+userId+"&carType="+carType+"&stationTagId="+stationTagId)
        // Example: station 12, user 5, car type 2 and tag 3 give
        // "getEvaluates.ac?stationId=12&userId=5&carType=2&stationTagId=3" after the configured
        // base URL.
        val evaluateUrl = "$url$stationId2&userId=$userId&carType=$carType&stationTagId=$stationTagId"
        station_evaluate_webview.loadUrl(evaluateUrl)
        VdsAgent.loadUrl(station_evaluate_webview, evaluateUrl)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onEvent(this,"Android_StationCommentsListPage")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != dialog) {
            dialog = null
        }
    }
}
