/*
 * Search screen that looks up places with the Baidu PoiSearch client and hands the chosen PoiInfo
 * back to the calling activity. onCreate reads the "keyword" extra, then either puts it in the
 * input box or lists the saved history. Text changes go to SearchTextWatcher, search messages to
 * SearchMessageHandler and POI results to PoiSearchResultListener. Each of these helpers gets this
 * activity and works on its shared fields (keyword, poiSearch, footerView, historyPois). Tapping a
 * row adds it to the front of the stored history and finishes with RESULT_OK. Cancel, the dimmed
 * container and Back finish with RESULT_CANCELED.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiSearch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.orhanobut.logger.Logger

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_search.*

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PoiSearchAdapter
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.model.MyPoiInfo
import net.zalrodor.zenvivel.utils.AppConstants
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.PermissionUtils

class KSearchActivity : AppCompatActivity(), AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Set to this in onCreate; lateinit, so any use before that line throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    var poiResults: List<PoiInfo>? = null

    /**
     * 搜索框关键字
     */
    internal var keyword: String = ""

    /**
     * 百度地图POI搜索客户端
     */
    internal lateinit var poiSearch: PoiSearch
    /**
     * Filled by loadSearchHistory with PoiInfo copies of the stored MyPoiInfo entries.
     */
    var historyPois: List<PoiInfo>? = null

    /**
     * 处理搜索消息的Handler
     */
    internal val handler: Handler = SearchMessageHandler(this@KSearchActivity)

    /**
     * POI搜索结果监听器
     */
    var poiListener: OnGetPoiSearchResultListener = PoiSearchResultListener(this@KSearchActivity)

    /**
     * 显示历史搜索的footerView
     */
    internal var footerView: View? = null

    /**
     * 清除历史的footerView
     */
    private var clearHistoryView: View? = null

    /**
     * 搜索类型
     */
    internal val searchWhat = 1

    /**
     * 延迟时间
     */
    internal val delayMillis = 300L

    @Instrumented
    override fun onClick(v: View) {
        // The click is passed to VdsAgent before the id is checked, so every click is reported,
        // including ids that match no branch.
        VdsAgent.onClick(this@KSearchActivity, v)
        val id = v.id

        Logger.d("view:$v")
        Logger.d("onClick:$id")
        // searchContainer and cancel end the same way, with RESULT_CANCELED. clear empties the
        // box, and that change also reaches the attached SearchTextWatcher.
        when (id) {
            R.id.searchContainer ->{
                finishWithResult()
                Logger.d("searchContainer点击事件")
            }
            R.id.cancel -> {
                Logger.d("cancel点击事件")
                finishWithResult()
            }
            R.id.clear -> searchInput.setText("")
        }
    }

    

    /**
     * 请求定位（结果交给CitySearchLocationListener处理）
     */
    internal fun showSettingsDialog() {
        // Asks LocationManager2 for a location. The answer goes to CitySearchLocationListener,
        // which is given this activity.
        val locationManager = LocationManager2.getInstance(activity)
        locationManager.requestLocation(CitySearchLocationListener(this@KSearchActivity))
    }

    /**
     * 权限返回结果的请求码常量
     */
    private val PERMISSION_REQUEST_CODE = 100

    /**
     * 请求定位权限和存储权限
     */
    internal fun requestLocationPermissions() {
        // 需要请求的权限列表：定位权限和存储权限
        val permissions = arrayOf(
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
        )
        // 使用封装的方法请求权限
        PermissionUtils.requestPermissions(
            activity, 
            permissions,
            PERMISSION_REQUEST_CODE, 
            "需要定位权限和存储权限",
            SearchPermissionCallback(this@KSearchActivity)
        )
    }

    /**
     * 恢复搜索关键字
     */
    private fun restoreKeyword() {
        // A missing or empty keyword shows the history list. Otherwise setText refills the box,
        // which also runs SearchTextWatcher, because initViews attached it first.
        if (TextUtils.isEmpty(keyword)) {
            loadSearchHistory()
        } else {
            searchInput.setText(keyword)
            // Puts the cursor after the last character: for "station" the selection becomes 7.
            searchInput.setSelection(searchInput.text.length)
        }
    }

    /**
     * 初始化POI检索客户端
     */
    private fun initPoiSearch() {
        // Must run before onDestroy, which calls destroy on this lateinit client. It also has to
        // run before restoreKeyword, so the client exists when the restored text triggers the
        // watcher.
        poiSearch = PoiSearch.newInstance()
        // 设置结果监听器
        poiSearch.setOnGetPoiSearchResultListener(poiListener)
    }

    /**
     * 初始化界面控件
     */
    private fun initViews() {
        // 设置输入框可获得焦点
        searchInput.isFocusable = true
        // Focus is requested together with SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens
        // on the input box.
        searchInput.isFocusableInTouchMode = true
        searchInput.requestFocus()
        // 始终显示软键盘
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // 添加空部件
        searchList.emptyView = emptyViewContainer
        // 设置ListView的点击事件监听器
        searchList.onItemClickListener = this@KSearchActivity
        // 添加输入框文本变化监听
        searchInput.addTextChangedListener(SearchTextWatcher(this@KSearchActivity))
    }

    /**
     * 加载搜索历史
     */
    internal fun loadSearchHistory() {
        // May return null; null and an empty list are handled the same way below.
        val list = AppPreferences.getSearchHistory(activity)
        Logger.d("取出来的搜索历史$list")
        /* 防空指针 */
        if (list == null || list.isEmpty()) {
            // With no history, the list is emptied, only noHistory is shown and noResult is
            // hidden.
            searchList.adapter = null
            noHistory.visibility = View.VISIBLE
            /* 空布局 */
            noResult.visibility = View.GONE
            return
        }
        /* 初始化历史 list */
        val poiList: MutableList<PoiInfo> = ArrayList()
        // Copies each stored MyPoiInfo into a fresh PoiInfo field by field and rebuilds its
        // location as LatLng(latitude, longitude).
        var index = 0
        val size = list.size
        /* 添加搜索历史 */
        while (index < size) {
            val poiInfo = PoiInfo()
            val myPoiInfo = list[index]
            val name = myPoiInfo.name
            val address = myPoiInfo.address
            val uid = myPoiInfo.uid
            val distance = myPoiInfo.distance
            val latitude = myPoiInfo.latitude
            val longitude = myPoiInfo.longitude
            poiInfo.setName(name)
            poiInfo.setAddress(address)
            poiInfo.setUid(uid)
            poiInfo.setDistance(distance)
            poiInfo.setLocation(LatLng(latitude, longitude))
            poiList.add(poiInfo)
            ++index
        }
        historyPois = poiList
        // The adapter receives the converted list, the flag true and the current keyword.
        searchList.adapter = PoiSearchAdapter(poiList, activity, true, keyword)
        // The footer holds the clear-history control, whose clicks go to ClearSearchClickListener.
        // The footer is inflated and added again on each call that finds history.
        footerView = LayoutInflater.from(activity).inflate(R.layout.search_foot_view, null)
        clearHistoryView = footerView!!.findViewById(R.id.clearHistory)
        clearHistoryView!!.setOnClickListener(ClearSearchClickListener(this@KSearchActivity))

        val view = footerView

        searchList.addFooterView(view)
        // Hides the divider above the footer row.
        searchList.setFooterDividersEnabled(false)
    }

    /**
     * 取消并关闭界面
     */
    private fun finishWithResult() {
        Logger.d("finishAc")
        // Sends an empty Intent with RESULT_CANCELED, so the caller receives no keyword or poi.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Back goes through finishWithResult, so the caller always gets RESULT_CANCELED rather than
     * the default back handling.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        activity = this
        // A missing extra becomes "", which makes restoreKeyword show the history.
        keyword = intent.getStringExtra("keyword") ?: ""
        // Order matters: listeners are bound, the POI client is created, views and the watcher are
        // set up, and only then is the keyword restored through setText.
        bindClickListeners()
        initPoiSearch()
        initViews()
        restoreKeyword()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PoiSearch client made in initPoiSearch.
        poiSearch.destroy()
    }

    @Instrumented
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        Logger.d("onItemClick==$position")
        // Rows that are not a PoiInfo are ignored. The footer added with addFooterView(view) has
        // null data, so tapping it returns here.
        val poiInfo = parent.adapter.getItem(position) as? PoiInfo ?: return
        val myPoiInfo = MyPoiInfo(poiInfo)
        Logger.d("myPoiInfo.getUid():" + myPoiInfo.uid)
        Logger.d("myPoiInfo.getName():" + myPoiInfo.name)
        val uid = myPoiInfo.uid
        Logger.d("myPoiInfo:$myPoiInfo")
        /* 1.获取历史记录 */
        val myPoiInfos = AppPreferences.getSearchHistory(activity) ?: ArrayList()
        val size = myPoiInfos.size
        val DEFAULT_PAGE_SIZE = AppConstants.DEFAULT_PAGE_SIZE
        // Drops only the entry at index DEFAULT_PAGE_SIZE. With a limit N and N+1 entries, the
        // last one goes and N remain before the new pick is added at the front.
        if (size > DEFAULT_PAGE_SIZE) {
            myPoiInfos.removeAt(DEFAULT_PAGE_SIZE)
        }
        /* 2.判断之前是否存在 */
        var flag = false
        val size1 = myPoiInfos.size
        for (i in 0 until size1) {
            val searchHistoryPoiInfo = myPoiInfos[i]
            // Duplicates are matched by uid. TextUtils.equals also treats two null uids as equal.
            if (TextUtils.equals(searchHistoryPoiInfo.uid, uid)) {
                flag = true
                break
            }
        }
        // An entry already in history is neither moved nor saved again; only a new uid is stored.
        if (!flag) {
            /* 不存在 */
            myPoiInfos.add(0, myPoiInfo)
            AppPreferences.saveSearchHistory(activity, myPoiInfos as Serializable?)
        }
        /* 返回结果(关闭界面) */
        val intent = Intent()
        // The caller gets the place name under "keyword" and the full PoiInfo under "poi", with
        // RESULT_OK.
        intent.putExtra("keyword", poiInfo.name)
        intent.putExtra("poi", poiInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 权限请求结果回调
     * @param requestCode 请求码，用于区分不同的权限请求
     * @param permissions 权限列表
     * @param grantResults 授权结果列表
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only results for PERMISSION_REQUEST_CODE are handled; other request codes are left to
        // the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 检查是否是当前界面请求的权限
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 使用封装的方法查找第一个未授权权限的索引
            val index = PermissionUtils.getFirstUngrantedIndex(activity, permissions, grantResults)
            // 如果没有未授权权限，执行定位
            if (index < 0) {
                showSettingsDialog()
            } else {
                // 如果有未授权权限，显示提示信息
                val toast = Toast.makeText(activity, "请在系统设置中打开手机定位权限", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
    }

    /**
     * All three views send their clicks to onClick, which tells them apart by id.
     */
    protected fun bindClickListeners() {
        clear.setOnClickListener(this)

        cancel.setOnClickListener(this)

        searchContainer.setOnClickListener(this)
    }

}
