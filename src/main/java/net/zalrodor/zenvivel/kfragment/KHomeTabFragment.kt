/*
 * Hosts one home tab as a web page inside ProgressWebview2. The URL starts as the "url" argument.
 * Each time the tab becomes visible, it is replaced by the entry at this tab's position in the
 * "HomeTabList" JSON saved through SpUtils. loadWebUrl appends user, location, car type, OS and
 * version query parameters and sends an "ejylog" header built from common event parameters.
 * initData must run before the tab is shown so that position is set; it also registers the
 * fragment for WebPayEvent, which either runs a stored JavaScript callback or reloads the page.
 */
package net.zalrodor.zenvivel.kfragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.growingio.cp_annotation.Subscribe
import de.greenrobot.event.EventBus
import java.lang.reflect.Type
import java.net.URLEncoder
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BaseFragment
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.model.WebPayEvent
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.ProgressWebview2

class KHomeTabFragment : BaseFragment() {


    private var viewCache: HashMap<Int?, View?>? = null

    private var webUrl: String? = null
    private var position = 0

    /**
     * Does nothing while webUrl is null or empty. The raw URL is URL-encoded under the key RF and
     * merged with the common parameters. Each pair becomes "&key=value", so the header value
     * always starts with "&", as in "&RF=...&k=v".
     */
    private fun loadWebUrl() {
        if (TextUtils.isEmpty(webUrl)) {
            return
        }
        val mParamater: HashMap<String, String> = HashMap()
        val RF = "RF"
        mParamater[RF] = URLEncoder.encode(
            webUrl,
            "UTF-8"
        )
        val mapStringEntry = EventReporter.getInstance().buildCommonParams(mParamater)
        val sb = StringBuffer()
        for ((key, value) in mapStringEntry) {
            sb.append("&$key=$value")
        }
        val map: MutableMap<String, String> = HashMap()
        map["ejylog"] = sb.toString()
        val preferences = AppPreferences(activity)
        val user_id = preferences.userId
        val carType = preferences.getInt("cartype")
        val utils = AppUtils(activity)
        // Location is read as strings with an empty default, so a missing location yields
        // "latitude=&longitude=".
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        val webUrl2Param = StringBuilder()
        // Parameters follow a literal "?". Several values are sent under two names:
        // userId/user_id, car_type/carType, os_type/osType and versionId/version.
        webUrl2Param.append("$webUrl?")
            .append("userId=").append(user_id)
            .append("&user_id=").append(user_id)
            .append("&latitude=").append(latitude)
            .append("&longitude=").append(longitude)
            .append("&car_type=").append(carType)
            .append("&carType=").append(carType)
            .append("&os_type=2")
            .append("&osType=2")
            .append("&versionId=").append(utils.versionName)
            .append("&version=").append(utils.versionName)
            .append("&versionBuild=").append(utils.versionBuild)
        val webView = rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view)
        webView.loadUrl(webUrl2Param.toString(), map)

    }

    override val layoutId: Int get() = R.layout.station_home_tab

    override fun initViews() {
    }

    override fun initListeners() {
        val webView = rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view)
        webView.setOnTouchListener(HomeTabTouchListener(this))
    }


    @SuppressLint("JavascriptInterface")
    override fun initData() {

        val args = arguments
        if (args != null) {
            webUrl = args.getString("url")
            position = args.getInt("position")
        }

        val webView = rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view)
        webView.addJavascriptInterface(JsBridge(2), "Android")

        // The check keeps a repeated initData call from registering the fragment twice; the
        // registration is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onShareMenuLoaded(list: List<NewShareBean.MenuBean>) {
        super.onShareMenuLoaded(list)
        // Menu building is posted to the UI thread; nothing happens when the fragment has no
        // activity.
        activity?.runOnUiThread(BottomMenuRunnable(this, list))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Messages are matched by substring. One containing SUCCESS runs successCallBack if it is set.
     * Otherwise one containing FAIL runs failCallBack if it is set. Anything else reloads the
     * whole page, including SUCCESS when no success callback is stored.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: WebPayEvent) {
        if (event.msg.contains("SUCCESS") && !TextUtils.isEmpty(successCallBack)) {
            val webView = rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view)
            webView.loadUrl("javascript:" + successCallBack)
        } else if (event.msg.contains("FAIL") && !TextUtils.isEmpty(failCallBack)) {
            val webView = rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view)
            webView.loadUrl("javascript:" + failCallBack)
        } else {
            loadWebUrl()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {

            // Any exception while reading, parsing or indexing the saved list is swallowed, so
            // webUrl keeps its previous value and the page still reloads below.
            try {
                val json = SpUtils.get(
                    activity,
                    "HomeTabList",
                    ""
                ) as String
                val type: Type =
                    TopTabTagListType().type
                val list: List<NewStationListBean.DataBean.TopTabTags> =
                    Gson().fromJson<List<NewStationListBean.DataBean.TopTabTags>>(json, type)
                // For example, position 1 takes the url of the second saved tab.
                webUrl = list[position].url
            } catch (e: java.lang.Exception) {
            }
            loadWebUrl()
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cache is created on first use. A miss searches the current view and stores the result.
     * Before the view exists it returns null without caching.
     */
    override fun findViewCached(id: Int): View? {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        if (view == null) {
            val rootView = getView()
            if (rootView == null) return null
            view = rootView.findViewById<View>(id)
            viewCache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
