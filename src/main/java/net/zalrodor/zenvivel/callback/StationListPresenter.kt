/*
 * Drives the home station screen: it builds request maps from coordinates and settings read
 * through SpUtils, hands them to StationListModel along with callback objects that hold this
 * presenter, and keeps fields those callbacks can fill. A load starts in loadStations or
 * searchStations, which either request a location or resolve a typed city through switchCity; the
 * city lookup then stores coordinates and calls loadStationsByType. completedRequests counts
 * finished requests, and onRequestCompleted forwards the gathered station, update, operation and
 * discount data to the view only when the count reaches three.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.IStationListView
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.model.StationListModel
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

class StationListPresenter(mView: IStationListView, activity: FragmentActivity) : MvpPresenter<IStationListView>() {
    /**
     * Finished requests in the current round; reset to 0 by loadStations, searchStations and
     * onRequestCompleted, and set to 1 by SwitchCityCallback.
     */
    var completedRequests: Int = 0
    /**
     * Passed to the view as is; SwitchCityCallback sets it to true once a city resolves.
     */
    var hasAdvert = false
    var updateData: UpdateDataBean? = null
    var homeBannerData: HomeBannerBean.DataBean? = null
    var stationListData: NewStationListBean.DataBean? = null
    var location: BDLocation? = null
    var operationData: HomeBannerBean.DataBean? = null
    var discountData: ChoosePayDiscountBean.DataBean? = null
    /**
     * queryType and queryStep are saved by loadStations and later pick the request kind in
     * loadStationsByType.
     */
    var queryType = 0
    var queryStep = 0
    /**
     * False for a fresh list and for page 0, true for later pages; handed to the view in
     * onRequestCompleted.
     */
    var loadingMore = false

    var bannerList: ArrayList<HomeBannerBean.DataBean.BannerBean> = ArrayList()
    val view: IStationListView = mView
    private var model: StationListModel? = StationListModel()
    /**
     * 获取上下文
     */
    val activity: FragmentActivity = activity
    /**
     * Default city for request maps until switchCity replaces it.
     */
    var cityName = "深圳"

    /**
     * 新版本升级校验
     */
    internal fun invokeVersionCheck() {
        // Coordinates are read from SpUtils, where SwitchCityCallback stores them, and the current
        // cityName is added.
        val map = HashMap<String, String>()
        val latitude = SpUtils.get(activity, "latitude", "") as String

        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["cityName"] = cityName
        model?.checkNewVersion(map ,  UpdateCheckCallback2(view = this))
    }

    /**
     * Same map as the version check, sent to the banner request through postBannerData.
     */
    internal fun invokeBannerRequest() {
        val map = HashMap<String, String>()
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["cityName"] = cityName
        postBannerData(map)
    }

    internal fun invokeHomeOperation() {
        val map = HashMap<String, String>()
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["cityName"] = cityName
        postHomeOperation(map)
    }


    /**
     * 获取最新的首页的站点列表数据
     */
    private fun requestStationData() {
        val map = HashMap<String, String>()
        // The oil type defaults to "1" when none is saved, and it is also given to the callback as
        // keyword.
        val oilId = SpUtils.get(activity, "frequently_used_oil_type", "1") as String
        map["oilId"] = oilId
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["longitude"] = longitude
        map["latitude"] = latitude
        // A fresh first-page load, so loadingMore is cleared before the request.
        loadingMore = false
        model?.getData(map ,StationListCallback3(presenter = this , keyword = oilId))
    }

    /**
     * 检测认证状态
     */
    private fun requestCertificationStatus() {
        model?.getUserCertificationStatus(activity, CertificationStatusCallback(this))
    }


    /**
     * Description: 定位权限未开启的提醒说明
     */
    private fun showLocationDialog() {
        // The left button dismisses the dialog; the right one goes to
        // LocationSettingsClickListener with this presenter and the dialog.
        val dialog = ConfirmDialog2(activity)
        dialog.setTitle("打开定位开关")
        dialog.setContent("无法正常定位，请进入系统设置中打开开关，并允许易加油使用定位服务。")
        dialog.setLeftBtnText("取消")
        dialog.setRightBtnText("设置")
        dialog.setOnLeftBtnClickListener(DismissClickListener(dialog))
        dialog.setOnRightClickBtnListener(LocationSettingsClickListener(this, dialog))
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    internal fun onRequestCompleted() {
        completedRequests++
        if (completedRequests < 3) {
            return
        }
        // Reset before notifying so the next round counts from zero.
        completedRequests = 0
        Logger.d("全部网络请求完成")
        view.onResponseSuccess(stationListData, updateData, operationData, discountData, hasAdvert , loadingMore)
    }

    /**
     * 首页车辆广告弹窗
     */
    fun requestCarAdDialog() {
        model?.getCarAdDialog(HomeBannerCallback4(this))
    }

    /**
     * Description: 请求油金数据
     */
    fun requestOilGoldData() {
        model?.getOilgoldData(OilGoldCallback(this))
    }

    /**
     * 加载下一页
     * @param pageNum 下一页的下标
     */
    private fun loadNextPage(pageNum: Int) {
        loadMoreStations(pageNum)
    }

    /**
     * 按加载类型请求站点列表：类型为 0 且步骤为 2 时加载最新列表，否则翻页加载
     */
    internal fun loadStationsByType(pageNum: Int) {
        // Example: type 0 with step 2 reloads the first page through requestStationData; type 0
        // with step 1, or type 1 with any step, loads pageNum through loadMoreStations.
        if (queryType == 0 && queryStep == 2) {
            requestStationData()
        } else {
            loadNextPage(pageNum)
        }
    }

    /**
     * 首页轮播图
     */
    private fun postBannerData(map: HashMap<String, String>) {
        model?.postBannerData(map, HomeBannerCallback(view = this))
    }

    /**
     * Description: 加载开屏广告 ： carType
     */
    internal fun loadSplashAd(carType: String) {
        val map = HashMap<String, String>()
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["carType"] = carType
        map["advertTypeId"] = "1"
        // The city comes from the value persisted by switchCity, not from the cityName field.
        map["cityName"] = SpUtils.get(activity, "current_city_name", "").toString()
        model?.getSplashAdData(map, FloatBannerCallback3(view = this))
    }

    /**
     * Description: 首页运营活动
     */
    private fun postHomeOperation(map: HashMap<String, String>) {
        model?.getHomeOperation(map ,HomeBannerCallback5(this))
    }

    /**
     * Description: 加载优惠券列表
     */
    internal fun loadCouponList(oilId: String) {
        val map = HashMap<String, String>()
        map["oilId"] = oilId
        model?.getCouponList(map ,  DiscountCallback(this))
    }

    /**
     * 加载底部站点列表
     * @param keyword 城市名，为空时先定位
     * @param type 加载类型
     * @param step 加载步骤
     */
    fun loadStations(keyword: String?, type: Int, step: Int, pageNum: Int) {
        // Saved before any request so loadStationsByType can read them once the city or location
        // resolves.
        queryType = type
        queryStep = step
        completedRequests = 0
        if (TextUtils.isEmpty(keyword)) {
            // No city given: a location request is made, and its listener carries pageNum.
            LocationManager2.getInstance(activity).requestLocation(HomeLocationWithCodeListener(view = this, pageNum = pageNum))
        } else {
            switchCity(keyword, pageNum)
        }
    }

    /**
     * 根据城市名切换城市，城市名为空时先定位
     * @param keyword 城市名
     */
    fun searchStations(keyword: String?) {
        // Unlike loadStations it leaves queryType and queryStep as they were, so the later load
        // reuses the last saved values, and a typed city passes page 0.
        completedRequests = 0
        if (TextUtils.isEmpty(keyword)) {
            LocationManager2.getInstance(activity).requestLocation(HomeLocationListener(this))
        } else {
            switchCity(keyword, 0)
        }
    }


    /**
     * 翻页request
     *
     * @param pageNum 页码
     */
    private fun loadMoreStations(pageNum: Int) {
        val map = HashMap<String, String>()
        val oilId = SpUtils.get(activity, "frequently_used_oil_type", "1") as String
        map["oilId"] = oilId
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["longitude"] = longitude
        map["latitude"] = latitude
        // Page size is fixed at 18; pageNum 0 gives loadingMore false, pageNum 2 gives true.
        map["pageSize"] = "18"
        map["pageNum"] = pageNum.toString()
        loadingMore = pageNum > 0
        model?.getDataMore(map ,StationListCallback(presenter = this , extra = oilId))
    }

    fun jumpToStation(activity: FragmentActivity, orderId: Int, stationId: Int, userId: Int) {
        val map = HashMap<String, String>()
        map["stationId"] = stationId.toString()
        val oilId = SpUtils.get(activity, "frequently_used_oil_type", "1") as String
        map["oilId"] = oilId
        map["userId"] = userId.toString()
        // The loading indicator goes up before the jump-type request, and orderId travels with the
        // callback.
        view.showLoading("跳转中")
        model?.getJumpType(map , DetailJumpCallback(presenter = this, fragment = activity , orderId = orderId))
    }


    /**
     * 加载首页网页内容
     */
    fun loadHomeWebView(activity: Context) {
        val oilId = SpUtils.get(activity, "frequently_used_oil_type", "1") as String
        val map = HashMap<String, String>()
        val latitude = SpUtils.get(activity, "latitude", "") as String
        val longitude = SpUtils.get(activity, "longitude", "") as String
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["oilId"] = oilId
        model?.getHomeWebView(map, HomeWebViewCallback(this))
    }

    /**
     * 切换城市
     *
     * @param city 城市名字
     */
    fun switchCity(city: String?, pageNum: Int) {
        // Null or empty names are rejected with a toast, and nothing is saved or requested.
        if (city == null || TextUtils.isEmpty(city)) {
            view.showToast("输入城市名")
            return
        }
        // cityName and the persisted current_city_name change before the lookup, so they stay
        // changed even if the lookup fails.
        cityName = city
        SpUtils.put(activity, "current_city_name", cityName)

        // SwitchCityCallback keeps pageNum for the load it starts once the coordinates arrive.
        model?.switchCity(city, SwitchCityCallback(this, pageNum) )
    }
}
