/*
 * Drives the home screen. loadHomeData checks the network and sends the version check. When
 * dataReady is set it also fires the station, banner, home operation, new-user and activity image
 * requests; otherwise it first asks LocationManager2 for a location through LocationCallback. The
 * location-based requests read stored coordinates from SpUtils and hand this presenter to a
 * callback object. runRequestFinished counts completions and, on the fourth, gives the stored
 * station list, popup banner, update data and gift info to the view, then rebuilds the tabs.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.model.ActivityImageData
import net.zalrodor.zenvivel.model.GiftInfoBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.HomeModel
import net.zalrodor.zenvivel.model.HomeStationListData
import net.zalrodor.zenvivel.model.IHomeView
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

class HomePresenter(mView: IHomeView) : MvpPresenter<IHomeView>() {
    /**
     * Set by loadHomeData. Every SpUtils read and dialog below uses it, so loadHomeData must run
     * before the other request methods.
     */
    internal var activity: FragmentActivity? = null
    private var fleetLabelTag = 0
    /**
     * When false, loadHomeData waits for a location request instead of firing the data requests
     * itself.
     */
    internal var dataReady = false
    /**
     * Read only by calculateDistances. While it is null, station distances are left as they are.
     */
    internal var location: BDLocation? = null
    /**
     * Completion counter for runRequestFinished. It is reset to 0 at the start of each load and
     * again after it reaches 4.
     */
    private var responseCount = 0
    /**
     * Result holders. stationList, popupBanner, updateData and giftInfo are exactly what
     * runRequestFinished passes to the view.
     */
    internal var homeBanner: HomeBannerBean.DataBean? = null
    internal var stationList: HomeStationListData.DataBean? = null
    internal var giftInfo: GiftInfoBean.DataBean? = null
    internal var updateData: UpdateDataBean? = null
    internal var popupBanner: HomeBannerBean.DataBean? = null
    val view: IHomeView = mView
    /**
     * Default city name. checkVersion, requestBanners and requestHomeOperation send it as
     * cityName, and switchCity replaces it.
     */
    internal var cityName = "深圳"

    /**
     * Every use goes through ?. so a null model turns the request methods into silent no-ops.
     */
    private var model: HomeModel? = HomeModel()
    private val tabNames = ArrayList<String>()
    /**
     * Kept index-aligned with tabNames by buildTabs: entry i in both lists describes the same tab.
     */
    val labelInfos = ArrayList<HomeStationListData.DataBean.HomeLabelInfosBean>()
    /**
     * Reusable buffers. buildTabs fills them, sorts them and stores them back into stationList.
     */
    private val nearbyStations = ArrayList<HomeStationListData.DataBean.HomeStationInfosBean>()
    private val fleetStations = ArrayList<HomeStationListData.DataBean.HomeStationInfosBean>()
    var bannerList = ArrayList<HomeBannerBean.DataBean.BannerBean>()

    /**
     * With no network, showDefault chooses between the built-in banner and a toast, and nothing is
     * requested.
     */
    fun loadHomeData(activity: FragmentActivity, showDefault: Boolean, privateCarFlag: String) {
        this.activity = activity
        val isNetAvaiable = NetworkUtils.checkNetworkAvailable(activity, false, "")
        if (!isNetAvaiable) {
            if (showDefault) {
                showDefaultBanner()
            } else {
                view.showToast("网络连接失败，请检查网络")
            }
            return
        }
        // Cleared before a new batch so that completions left over from an earlier load cannot
        // reach the threshold early.
        responseCount = 0
        // The version check is sent on both paths, whether or not data is ready.
        checkVersion()
        if (dataReady) {
            requestFrequentOilData(privateCarFlag)
            requestBanners()
            requestHomeOperation()
            requestNewUserState()
            requestActivityImage()
        } else {
            LocationManager2.getInstance(activity)
                .requestLocation(LocationCallback(this, activity, privateCarFlag))
        }
    }

    private fun parseActivityImage(data: String) {
        var result = Gson().fromJson(data, ActivityImageData::class.java)
        if (result != null) {
            if (result.code == "200" && result.data != null) {

            }
        }
    }

    fun requestActivityImage() {
        model?.getActivityImageData(ActivityImageCallback(this))
    }

    /**
     * A missing stored coordinate is sent as an empty string. The as String cast requires that any
     * stored value is a String.
     */
    private fun checkVersion() {
        val params = HashMap<String, String>()
        val lat = SpUtils.get(activity, "latitude", "") as String
        val lon = SpUtils.get(activity, "longitude", "") as String
        params["longitude"] = lon
        params["latitude"] = lat
        params["cityName"] = cityName
        model?.checkNewVersion(params, UpdateCheckCallback(this))
    }

    internal fun requestBanners() {
        val params = HashMap<String, String>()
        val lat = SpUtils.get(activity, "latitude", "") as String
        val lon = SpUtils.get(activity, "longitude", "") as String
        params["longitude"] = lon
        params["latitude"] = lat
        params["cityName"] = cityName
        requestBannerData(params)
    }

    internal fun requestHomeOperation() {
        val params = HashMap<String, String>()
        val lat = SpUtils.get(activity, "latitude", "") as String
        val lon = SpUtils.get(activity, "longitude", "") as String
        params["longitude"] = lon
        params["latitude"] = lat
        params["cityName"] = cityName
        requestHomeOperationData(params)
    }

    internal fun requestNewUserState() {
        model?.getNewUserState(NewUserStatusCallback(this))
    }

    internal fun requestCertificationStatus() {
        model?.getUserCertificationStatus(activity as Context, UserCertificationStatusCallback(this))
    }

    /**
     * The left button only dismisses the dialog. The right button goes to
     * LocationSettingsClickListener2 together with this presenter.
     */
    internal fun showLocationDialog() {
        val dialog = ConfirmDialog2(activity)
        dialog.setTitle("打开定位开关")
        dialog.setContent("无法正常定位，请进入系统设置中打开开关，并允许车友通使用定位服务。")
        dialog.setLeftBtnText("取消")
        dialog.setRightBtnText("设置")
        dialog.setOnLeftBtnClickListener(DismissClickListener2(dialog))
        dialog.setOnRightClickBtnListener(LocationSettingsClickListener2(this, dialog))
        dialog.show()
        // Reported to the GrowingIO agent after show so the dialog display is tracked.
        VdsAgent.showDialog(dialog)
    }

    /**
     * Unlike the banner requests, the city here comes from the stored current_city_name
     * preference, and toString accepts a non-String value.
     */
    fun requestBlackAd(privateCarFlag: String) {
        val params = HashMap<String, String>()
        val lat = SpUtils.get(activity, "latitude", "") as String
        val lon = SpUtils.get(activity, "longitude", "") as String
        params["longitude"] = lon
        params["latitude"] = lat
        params["carType"] = privateCarFlag
        params["cityName"] = SpUtils.get(activity, "current_city_name", "").toString()
        model?.getBlackAdData(params, BlackAdCallback(this))
    }

    /**
     * Example: the first three calls raise the count to 1, 2 and 3 and return. The fourth call
     * resets the count to 0, notifies the view and builds the tabs.
     */
    internal fun runRequestFinished() {
        // 四个请求全部返回后再回调结果
        responseCount++
        if (responseCount < 4) {
            return
        }
        Logger.d("全部网络请求完成")
        responseCount = 0
        view.onResponseSuccess(stationList, popupBanner, updateData, giftInfo)
        // Runs after the view callback so the tabs are derived from the stationList just
        // delivered.
        buildTabs(true)
    }

    /**
     * Passes null data and a one-item list holding the drawable resource id of the default banner.
     */
    private fun showDefaultBanner() {
        val list = ArrayList<Any>()
        list.add(R.drawable.home_default_banner)
        view.onResponseBannerResult(null, list)
    }

    internal fun requestFrequentOilData(privateCarFlag: String) {
        val params = HashMap<String, String>()
        // Defaults to oil type "1" when no frequently used type is stored.
        val oilId = SpUtils.get(activity, "frequently_used_oil_type", "1") as String
        params["oilId"] = oilId
        val lat = SpUtils.get(activity, "latitude", "") as String
        val lon = SpUtils.get(activity, "longitude", "") as String
        params["longitude"] = lon
        params["latitude"] = lat
        params["privateCarFlag"] = privateCarFlag
        requestStationData(params)
    }

    private fun requestStationData(params: HashMap<String, String>) {
        model?.getData(params, StationListCallback2(this))
    }

    /**
     * Sends the same coordinates as the other requests plus carType, a fixed advertTypeId and the
     * stored current city.
     */
    internal fun requestSplashAd(carType: String) {
        val params = HashMap<String, String>()
        val lat = SpUtils.get(activity, "latitude", "") as String
        val lon = SpUtils.get(activity, "longitude", "") as String
        params["longitude"] = lon
        params["latitude"] = lat
        params["carType"] = carType
        params["advertTypeId"] = "1"
        params["cityName"] = SpUtils.get(activity, "current_city_name", "").toString()
        model?.getSplashAdData(params, FloatBannerCallback2(this))
    }

    /**
     * A null or empty name shows a toast and keeps the old city. Otherwise cityName changes before
     * the request, so later requests use it regardless of what the switch returns.
     */
    fun switchCity(cityName: String?) {
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            view.showToast("输入城市名")
            return
        }
        this.cityName = cityName
        model?.switchCity(cityName, SwitchCityCallback2(this, cityName))
    }

    private fun requestBannerData(params: HashMap<String, String>) {
        model?.postBannerData(params, HomeBannerCallback3(this))
    }

    private fun requestHomeOperationData(params: HashMap<String, String>) {
        model?.getHomeOperation(params, HomeBannerCallback2(this))
    }

    /**
     * Builds the tabs in this order: "全部油站" (labelId -200), then "CYT超值钜惠" (-300) when
     * unionPayActivityFlag is 1, then the server labels. Example: with two server labels and the
     * flag set, both lists hold four entries. Without stationBack or a stationList, only the first
     * tab is produced.
     */
    private fun buildTabs(stationBack: Boolean) {
        tabNames.clear()
        labelInfos.clear()
        if (stationBack) {
            if (stationList != null) {
                fleetLabelTag = stationList!!.fleetLabelTag
                val infos = stationList!!.homeLabelInfos
                if (null != infos && infos.isNotEmpty()) {
                    tabNames.add("全部油站")
                    //标签页
                    val allStationsLabel = HomeStationListData.DataBean.HomeLabelInfosBean()
                    allStationsLabel.labelName = "全部油站"
                    allStationsLabel.labelId = -200
                    labelInfos.add(allStationsLabel)

                    if (stationList!!.unionPayActivityFlag == 1) {
                        tabNames.add("CYT超值钜惠")
                        val unionPayLabel = HomeStationListData.DataBean.HomeLabelInfosBean()
                        unionPayLabel.labelName = "CYT超值钜惠"
                        unionPayLabel.labelId = -300
                        labelInfos.add(unionPayLabel)
                    }

                    // Both lists append the server labels in the same order, which keeps them
                    // index-aligned.
                    labelInfos.addAll(infos)
                    val size = infos.size
                    for (i in 0 until size) {
                        val text = infos[i].labelName
                        tabNames.add(text!!)
                    }
                } else {
                    tabNames.add("全部油站")
                    val allStationsLabel = HomeStationListData.DataBean.HomeLabelInfosBean()
                    allStationsLabel.labelName = "全部油站"
                    allStationsLabel.labelId = -200
                    labelInfos.add(allStationsLabel)

                    if (stationList!!.unionPayActivityFlag == 1) {
                        tabNames.add("CYT超值钜惠")
                        val unionPayLabel = HomeStationListData.DataBean.HomeLabelInfosBean()
                        unionPayLabel.labelName = "CYT超值钜惠"
                        unionPayLabel.labelId = -300
                        labelInfos.add(unionPayLabel)
                    }
                }

                if (stationList!!.homeStationInfos != null && stationList!!.homeStationInfos.isNotEmpty()) {
                    nearbyStations.clear()
                    nearbyStations.addAll(stationList!!.homeStationInfos)
                    // Distances are written onto each bean before the sort. A single-element list
                    // is left as it is.
                    calculateDistances(nearbyStations)
                    if (nearbyStations.size > 1) {
                        nearbyStations.sortWith(StationDistanceComparator())
                    }
                    stationList!!.homeStationInfos = nearbyStations
                }

                if (stationList!!.fleetStationInfos != null && stationList!!.fleetStationInfos.isNotEmpty()) {
                    fleetStations.clear()
                    fleetStations.addAll(stationList!!.fleetStationInfos)
                    calculateDistances(fleetStations)
                    if (fleetStations.size > 1) {
                        fleetStations.sortWith(HomeStationDistanceComparator())
                    }
                    stationList!!.fleetStationInfos = fleetStations
                }
                // Returns early so the fallback single tab below is not appended a second time.
                view.onResponseTablayoutResult(tabNames)
                return
            }
        }
        tabNames.add("全部油站")
        //标签页
        val bean = HomeStationListData.DataBean.HomeLabelInfosBean()
        bean.labelName = "全部油站"
        bean.labelId = -200
        labelInfos.add(bean)
        view.onResponseTablayoutResult(tabNames)
    }

    /**
     * Stores the straight-line distance from the current location to each station, truncated by
     * toInt (1234.9 becomes 1234). Each bean's latitude and longitude must be non-null, or the !!
     * throws.
     */
    private fun calculateDistances(stations: ArrayList<HomeStationListData.DataBean.HomeStationInfosBean>) {
        if (location == null) {
            return
        }
        val lat = location!!.latitude
        val lng = location!!.longitude
        val current = LatLng(lat, lng)
        for (i in 0 until stations.size) {
            val bean = stations[i]
            val target = LatLng(bean.latitude!!.toDouble(), bean.longitude!!.toDouble())
            val distance = DistanceUtil.getDistance(current, target)
            bean.distance = distance.toInt()
        }

    }


}
