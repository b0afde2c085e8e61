/*
 * Loads everything the home screen shows and hands it to an IHomeView. getData first settles on
 * coordinates, either those stored by switchCity or a fresh fix from LocationService, and saves
 * them in SPUtils. It then starts asynchronous HomeModel requests that read those coordinates back
 * from SPUtils rather than from currentLocation. Four results (version check, new-user gift,
 * operation popup, and the station-list chain that ends in the black-card ad) each feed one
 * refreshUI call. Only the fourth call passes the combined data to the view and builds the tab
 * labels, with stations sorted by distance from currentLocation. Banner, certification,
 * activity-image and splash-ad results reach the view or SPUtils on their own.
 */
package net.zalrodor.zenvivel.presenter

import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.text.TextUtils

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.map.LocationService
import net.zalrodor.zenvivel.model.ActivityImageData
import net.zalrodor.zenvivel.model.BlackAdBean
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.model.GiftInfoBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.HomeModel
import net.zalrodor.zenvivel.model.HomeStationListData
import net.zalrodor.zenvivel.model.IHomeView
import net.zalrodor.zenvivel.model.SwitchCityBean
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean
import net.zalrodor.zenvivel.utils.ActivityImageUtil
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.NetHelper
import net.zalrodor.zenvivel.utils.PhoneUtils
import net.zalrodor.zenvivel.utils.SPUtils
import net.zalrodor.zenvivel.widget.dialog.TitledUnformDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 说明： 首页请求数据类
 */

class HomePresenter(val mView: IHomeView) : BasePresenter<IHomeView>() {

    /**
     * 定位信息
     */
    private var currentLocation: BDLocation? = null

    /**
     * 城市
     */
    private var city = "深圳"

    /**
     * Set by each getData call and null before it; SPUtils, the settings dialog, Glide and the
     * KMainActivity cast all depend on it.
     */
    private var activity: FragmentActivity? = null

    /**
     * 首页model
     */
    private var mModel: HomeModel? = null

    /**
     * Counts finished requests toward the combined refresh; getData resets it to 0 and refreshUI
     * resets it once it reaches 4.
     */
    private var netCount = 0

    /**
     * 是否切换城市
     */
    private var isSwitchCity = false

    /**
     * Banner数据
     */
    private var bannerData: HomeBannerBean.DataBean? = null

    /**
     * 站点列表数据
     */
    private var mStationListData: HomeStationListData.DataBean? = null

    /**
     * 版本更新数据
     */
    private var mUpdateBean: UpdateDataBean? = null

    /**
     * 运营弹窗数据
     */
    private var operationData: HomeBannerBean.DataBean? = null

    /**
     * Overwritten only by a "200" response with non-null data, so a failed request keeps the
     * previous value.
     */
    private var mGiftInfoBean: GiftInfoBean.DataBean? = null

    /**
     * Copied from the station data in setTabLayoutData with !!, so a null fleetLabelTag throws
     * there.
     */
    private var fleetLabelTag: Int = 0

    /**
     * Kept index-aligned with labelTitlesBean: entry i of each describes the same tab.
     */
    private val labelTitles = ArrayList<String>()
    /**
     * Synthetic entries come first: labelId -200 for the all-stations tab, then -300 for the
     * promotion tab when unionPayActivityFlag is 1, then the server's labels in their order.
     */
    val labelTitlesBean = ArrayList<HomeStationListData.DataBean.HomeLabelInfosBean>()
    /**
     * Own copies that setTabLayoutData sorts and then assigns back into mStationListData, so the
     * data bean ends up referencing these lists.
     */
    private val mHomeStationInfos = ArrayList<HomeStationListData.DataBean.HomeStationInfosBean>()
    private val mFleetStationInfos = ArrayList<HomeStationListData.DataBean.HomeStationInfosBean>()

    /**
     * Holds the BannerBean entries in the same order as the image list sent to the view, so
     * clicked banner i maps to bannerList[i]; it stays empty when the default drawable is shown.
     */
    var bannerList = ArrayList<HomeBannerBean.DataBean.BannerBean>()
        private set

    init {
        mModel = HomeModel()
    }

    /**
     * 切换城市
     */
    fun switchCity(text: String?) {
        // The null check also smart-casts text to String for the callback; an empty name only
        // triggers the toast below.
        if (text != null && !TextUtils.isEmpty(text)) {
            city = text
            // This method does not reload the page itself. It stores the geocoded point and sets
            // isSwitchCity, so the next getData call skips GPS and uses these coordinates.
            mModel?.switchCity(text, object : Callback<SwitchCityBean> {
                override fun onFailure(call: Call<SwitchCityBean>, t: Throwable) {
                    mView.showToast(t.toString())
                }

                override fun onResponse(call: Call<SwitchCityBean>, response: Response<SwitchCityBean>) {
                    try {
                        // A null body makes this cast throw; the catch below only logs it, so the
                        // view is not told.
                        val switchCityBean = response.body() as SwitchCityBean
                        val location = switchCityBean.result.location
                        if (location != null) {
                            SPUtils.put(activity, "latitude", location.lat.toString()) //纬度
                            SPUtils.put(activity, "longitude", location.lng.toString()) //经度
                            // A synthetic BDLocation gives calcualteDistance an origin for sorting
                            // stations by distance from the chosen city.
                            currentLocation = BDLocation()
                            currentLocation?.latitude = location.lat  //纬度
                            currentLocation?.longitude = location.lng //经度
                            // Nothing in this class sets this back to false, so every later
                            // getData call stays on the switched coordinates.
                            isSwitchCity = true
                            mView.getSwitchCitySuccess(text)
                        }
                    } catch (e: Exception) {
                        DebugLog.i("切换城市：$e")
                    }
                }
            })
        } else {
            mView.showToast("输入城市名")
        }
    }

    /**
     * 检查新版本
     */
    private fun checkNewVersion() {
        val map = HashMap<String, String>()
        // When no coordinates were stored yet, the default "" is sent for both values.
        val lat = SPUtils.get(activity, "latitude", "") as String  //纬度
        val lon = SPUtils.get(activity, "longitude", "") as String  //经度
        map["longitude"] = lon
        map["latitude"] = lat
        map["cityName"] = city
        mModel?.checkNewVersion(map, object : Callback<UpdateBean> {
            override fun onFailure(call: Call<UpdateBean>, t: Throwable) {
                mView.showToast(t.toString())
                // Each completion path of this request calls refreshUI once, so it always counts
                // toward the 4 needed.
                refreshUI()
            }

            override fun onResponse(call: Call<UpdateBean>, response: Response<UpdateBean>) {
                try {
                    val updateBean = response.body() as UpdateBean
                    DebugLog.i("检查更新请求结果：${response.code()}")
                    mUpdateBean = updateBean.data
                    refreshUI()
                } catch (e: Exception) {
                    refreshUI()
                }
            }
        })
    }

    /**
     * 获取主页信息
     */
    fun getData(activity: FragmentActivity, firstEnter: Boolean, privateCarFlag: String) {
        this.activity = activity
        // firstEnter only decides how a missing connection is shown: the default banner on first
        // entry, otherwise a toast.
        if (NetHelper.state(activity, false, "")) {
            // Reset before any request starts, so refreshUI needs the four counted results of this
            // round.
            netCount = 0
            checkNewVersion()
            if (isSwitchCity) {
                getStationList(privateCarFlag)
                getBannerData()
                getHomeOperationDialog()
                getNewUserState()
                // Unlike the location branch, the switched-city branch does not request the
                // certification status.
                getActivityImageData()
            } else {
                LocationService.getLocationService(activity).sendLocationRequest(object : LocationService.LocationRequest {
                    override fun onLocationDone(location: BDLocation?) {
                        if (location != null) {
                            currentLocation = location
                            // Keeps the previous city when the fix carries no address.
                            city = if (location.address != null) location.address.city else city
                            // Later read back by getSplashAdData and getBlackAd as their cityName
                            // parameter.
                            SPUtils.put(activity, "current_city_name", city)//当前城市名称
                            val lat = location.latitude.toString()  //纬度
                            val lon = location.longitude.toString() //经度
                            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                                mView.showToast("获取定位失败，请重试")
                            } else {
                                SPUtils.put(activity, "latitude", lat)  //纬度
                                SPUtils.put(activity, "longitude", lon) //经度
                                DebugLog.i("获取定位成功")
                                getStationList(privateCarFlag)
                                getBannerData()
                                getHomeOperationDialog()
                                getNewUserState()
                                getUserCertificationStatus()
                                getActivityImageData()
                            }
                        } else {
                            // With no fix, only checkNewVersion has run, so netCount cannot reach
                            // 4 and the combined refresh does not happen this round.
                            openGpsSetting()
                            mView.showNoGpsView()
                        }
                    }
                })
            }
        } else {
            if (firstEnter) {
                showNoNetState()
            } else {
                mView.showToast("网络连接失败，请检查网络")
            }
        }
    }

    /**
     * Reacts only to a non-null body with code "200" and non-null data; failures are ignored and
     * do not touch netCount.
     */
    fun getActivityImageData() {
        mModel?.getActivityImageData(object : Callback<ActivityImageData> {
            override fun onResponse(call: Call<ActivityImageData>, response: Response<ActivityImageData>) {
                val body = response.body() ?: return
                if (body.code == "200") {
                    val data = body.data ?: return
                    ActivityImageUtil.getInstance().setActivityImageData(activity, data?.activityInfo)
                    mView.getActivityImageData(data)
                }
            }

            override fun onFailure(call: Call<ActivityImageData>, t: Throwable) {

            }
        })
    }

    /**
     * Parses a raw JSON string into ActivityImageData with Gson.
     */
    private fun parseData(response: String) {
        val resultData = Gson().fromJson(response, ActivityImageData::class.java)
        if (resultData == null) {

        } else {
            if (resultData.code == "200" && resultData.data == null) {
                //请求成功，但是没有数据
            }
        }
    }

    /**
     * 获取用户认证状态
     */
    private fun getUserCertificationStatus() {
        mModel?.getUserCertificationStatus(activity as Context, object : Callback<UserCertificationStatusBean> {
            override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
                DebugLog.e("获取用户认证状态失败")
            }

            override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
                DebugLog.e("获取用户认证状态成功")
                try {
                    val result = response.body() as UserCertificationStatusBean
                    if (result.code == "200") {
                        val status = result.data
                        // registerFlag 0 passes the real auditStatus; any other flag is reported
                        // to the view as -1. A null data makes !! throw, and the catch logs it.
                        if (status!!.registerFlag == 0) {
                            val auditStatus = status.auditStatus
                            mView.getUserCertificationStatus(auditStatus)
                        } else {
                            mView.getUserCertificationStatus(-1)
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.e("获取用户认证状态" + e.toString())
                }

            }
        })
    }

    /**
     * 获取新用户状态
     */
    private fun getNewUserState() {
        mModel?.getNewUserState(object : Callback<GiftInfoBean> {

            override fun onFailure(call: Call<GiftInfoBean>, t: Throwable) {
                DebugLog.e("获取新用户状态失败")
                refreshUI()
            }

            override fun onResponse(call: Call<GiftInfoBean>, response: Response<GiftInfoBean>) {
                DebugLog.e("获取新用户状态成功")
                try {
                    val result = response.body()
                    // A null body throws at !!; the catch still calls refreshUI, so the counter
                    // advances either way.
                    if (result!!.code == "200") {
                        result.data?.let { mGiftInfoBean = it }
                    }
                    refreshUI()
                } catch (e: Exception) {
                    refreshUI()
                }
            }
        })
    }

    /**
     * 展示无网状态
     */
    private fun showNoNetState() {
        // Same single-item fallback as the banner failure path: one drawable resource id and no ad
        // data.
        val bannerList = ArrayList<Any>()
        bannerList.add(R.drawable.home_default_banner)
        mView.onResponseBannerResult(null, bannerList)
    }


    /**
     * 打开设置
     */
    private fun openGpsSetting() {
        val dialog = TitledUnformDialog(activity)
        dialog.setTitle("打开定位开关")
        dialog.setDesc("无法正常定位，请进入系统设置中打开开关，并允许易加油使用定位服务。")
        dialog.setNegativeText("取消")
        dialog.setPositiveText("设置")
        dialog.setOnLeftBtnClickListener {
            dialog.dismiss()
        }
        dialog.setOnRightClickBtnListener {
            dialog.dismiss()
            val it1 = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Request code 100 lets the activity recognize the return from system location
            // settings in its result callback.
            activity?.startActivityForResult(it1, 100) // 此为设置完成后返回到获取界面
        }
        dialog.show()
    }

    /**
     * 运营弹窗数据
     */
    private fun getHomeOperationDialog() {
        val map = HashMap<String, String>()
        val lat = SPUtils.get(activity, "latitude", "") as String  //纬度
        val lon = SPUtils.get(activity, "longitude", "") as String //经度
        map["longitude"] = lon
        map["latitude"] = lat
        map["cityName"] = city
        getHomeOperation(map)
    }

    /**
     * 请求运营弹窗数据
     */
    private fun getHomeOperation(map: HashMap<String, String>) {
        mModel?.getHomeOperation(map, object : Callback<HomeBannerBean> {
            override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
                DebugLog.i("运营弹窗数据请求结果：${response.code()}")
                try {
                    val mHomeBannerBean = response.body()
                    // A null body leaves operationData null, and refreshUI runs on every response
                    // path.
                    operationData = mHomeBannerBean?.data
                } catch (e: Exception) {
                    operationData = null
                }
                refreshUI()
            }

            override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
                mView.showToast(t.toString())
                refreshUI()
            }
        })
    }

    /**
     * Banner数据
     */
    private fun getBannerData() {
        val map = HashMap<String, String>()
        val lat = SPUtils.get(activity, "latitude", "") as String  //纬度
        val lon = SPUtils.get(activity, "longitude", "") as String //经度
        map["longitude"] = lon
        map["latitude"] = lat
        map["cityName"] = city
        postBannerData(map)
    }

    /**
     * 请求banner数据
     */
    private fun postBannerData(map: HashMap<String, String>) {
        mModel?.postBannerData(map, object : Callback<HomeBannerBean> {
            override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
                // The view receives an Any list that holds either image URLs or a drawable
                // resource id; failure shows one default drawable.
                val bannerList = ArrayList<Any>()
                bannerList.add(R.drawable.home_default_banner)
                mView.onResponseBannerResult(null, bannerList)
            }

            override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
                try {
                    val homeBannerBean = response.body()
                    bannerData = homeBannerBean!!.data
                    if (bannerData == null) {
                        // Returns without notifying the view, so the banner area keeps whatever it
                        // showed before.
                        return
                    }
                    val adData = bannerData!!.ad
                    val banneris = bannerData?.banner
                    val bannerList = ArrayList<Any>()
                    // Cleared before refilling so the public bannerList and the local image list
                    // stay the same length and order.
                    this@HomePresenter.bannerList.clear()
                    if (banneris != null && banneris!!.isNotEmpty()) {
                        for (i in banneris!!.indices) {
                            this@HomePresenter.bannerList.add(banneris[i])
                            // A banner with a null img throws here; the catch clears bannerList
                            // and falls back to onFailure's default banner.
                            bannerList.add(banneris[i].img!!)
                        }
                    } else {
                        bannerList.add(R.drawable.home_default_banner)
                    }
                    mView.onResponseBannerResult(adData, bannerList)
                } catch (e: Exception) {
                    this@HomePresenter.bannerList.clear()
                    onFailure(call, e)
                }

            }
        })
    }

    /**
     * 获取站点列表
     */
    private fun getStationList(privateCarFlag: String) {
        val map = HashMap<String, String>()
        // Defaults to "1" when no fuel type was saved.
        val oilId = SPUtils.get(activity, "frequently_used_oil_type", "1") as String  //油品id
        map["oilId"] = oilId
        val lat = SPUtils.get(activity, "latitude", "") as String 		//纬度
        val lon = SPUtils.get(activity, "longitude", "") as String   //经度
        map["longitude"] = lon
        map["latitude"] = lat
        map["privateCarFlag"] = privateCarFlag

        getStationListData(map)
    }

    /**
     * 请求站点列表
     */
    private fun getStationListData(map: HashMap<String, String>) {
        mModel?.getData(map, object : Callback<HomeStationListData> {
            override fun onResponse(call: Call<HomeStationListData>, response: Response<HomeStationListData>) {
                DebugLog.i("油站列表请求结果：${response.code()}")
                try {
                    val reBodyData = response.body()
                    // Code "666" logs the user out with the server's message; any other non-200
                    // code only shows a toast. In both cases the data is still stored below.
                    if (reBodyData!!.code == "666") {
                        PhoneUtils.toLogout(activity, reBodyData.message)
                    } else if (reBodyData.code != "200") {
                        mView.showToast(reBodyData.message ?: "首页列表获取失败")
                    }
                    mStationListData = reBodyData.data
                    // userCarType.toString() yields "null" when the data or the field is null.
                    // Only getBlackAd counts toward refreshUI on this path, so the station data is
                    // included in the combined refresh after the black-card ad call finishes.
                    getSplashAdData(mStationListData?.userCarType.toString())
                    getBlackAd(mStationListData?.userCarType.toString())
                } catch (e: Exception) {
                    // Any throw before getBlackAd is reached lands here, and this refreshUI stands
                    // in for the one the ad call would have made.
                    mView.showToast("数据异常稍后重试")
                    refreshUI()
                }
            }

            override fun onFailure(call: Call<HomeStationListData>, t: Throwable) {
                mView.showToast(t.toString())
                refreshUI()
            }

        })
    }

    /**
     * 设置滑动部分
     */
    private fun setTabLayoutData(isHasNet: Boolean) {
        labelTitles.clear()
        labelTitlesBean.clear()
        // Called from refreshUI with isHasNet true. The else branch leaves just the all-stations
        // tab.
        if (isHasNet && mStationListData != null) {

            // Throws if fleetLabelTag is null.
            fleetLabelTag = mStationListData?.fleetLabelTag!!

            val labelList = mStationListData?.homeLabelInfos
            if (labelList != null && labelList.isNotEmpty()) {
                labelTitles.add("全部油站")
                val bean = HomeStationListData.DataBean.HomeLabelInfosBean()
                bean.labelName = "全部油站"
                bean.labelId = -200
                labelTitlesBean.add(bean)
                if (mStationListData?.unionPayActivityFlag == 1) {
                    labelTitles.add("EJY超值钜惠")
                    val bean1 = HomeStationListData.DataBean.HomeLabelInfosBean()
                    bean1.labelName = "EJY超值钜惠"
                    bean1.labelId = -300
                    labelTitlesBean.add(bean1)
                }
                // Server labels are appended after the synthetic ones, and the loop below adds
                // their names in the same order, keeping both lists aligned.
                labelTitlesBean.addAll(labelList)

                for (i in labelList.indices) {
                    labelTitles.add(labelList[i].labelName!!)
                }
            } else {
                labelTitles.add("全部油站")
                val bean = HomeStationListData.DataBean.HomeLabelInfosBean()
                bean.labelName = "全部油站"
                bean.labelId = -200
                labelTitlesBean.add(bean)
                if (mStationListData?.unionPayActivityFlag == 1) {
                    labelTitles.add("EJY超值钜惠")
                    val bean1 = HomeStationListData.DataBean.HomeLabelInfosBean()
                    bean1.labelName = "EJY超值钜惠"
                    bean1.labelId = -300
                    labelTitlesBean.add(bean1)
                }
            }

            val homeStationInfos = mStationListData?.homeStationInfos
            // An empty or missing list leaves mHomeStationInfos as it was from the previous
            // refresh.
            if (homeStationInfos != null && homeStationInfos.isNotEmpty()) {
                mHomeStationInfos.clear()
                mHomeStationInfos.addAll(homeStationInfos)
                calcualteDistance(mHomeStationInfos)
                // Ascending by distance. Without currentLocation the distances are never set, and
                // the sort uses whatever values the beans already hold.
                mHomeStationInfos.sortBy { it.distance }
                mStationListData?.homeStationInfos = mHomeStationInfos
            }

            val fleetStationInfos = mStationListData?.fleetStationInfos
            if (fleetStationInfos != null && fleetStationInfos.isNotEmpty()) {
                mFleetStationInfos.clear()
                mFleetStationInfos.addAll(fleetStationInfos)
                calcualteDistance(mFleetStationInfos)
                mFleetStationInfos.sortBy { it.distance }
                mStationListData?.fleetStationInfos = mFleetStationInfos
            }

            // The view already received mStationListData in onResponseSuccess before these lists
            // were sorted and reassigned.
            mView.onResponseTablayoutResult(labelTitles)
        } else {
            labelTitles.add("全部油站")
            val bean = HomeStationListData.DataBean.HomeLabelInfosBean()
            bean.labelName = "全部油站"
            bean.labelId = -200
            labelTitlesBean.add(bean)

            mView.onResponseTablayoutResult(labelTitles)
        }
    }

    /**
     * Stores each station's straight-line distance from currentLocation, truncated by toInt():
     * 1234.9 becomes 1234. It does nothing when no location is known.
     */
    private fun calcualteDistance(
            stationInfos: ArrayList<HomeStationListData.DataBean.HomeStationInfosBean>) {
        if (currentLocation == null) {
            return
        }
        val latitude = currentLocation!!.latitude
        val longitude = currentLocation!!.longitude
        val currentLatLng = LatLng(latitude, longitude)
        for (station in stationInfos) {
            // Coordinates arrive as strings; a null or non-numeric value throws here.
            val targetLatitude = station.latitude!!.toDouble()
            val targetLongitude = station.longitude!!.toDouble()
            val targetLatLng = LatLng(targetLatitude, targetLongitude)
            val distance = DistanceUtil.getDistance(currentLatLng, targetLatLng)
            station.distance = distance.toInt()
        }
    }


    /**
     * 刷新UI
     */
    private fun refreshUI() {
        // Example: version check, gift, operation popup and black-card ad finish in any order,
        // moving the count 1, 2, 3, 4. Only the fourth call passes the check, resets the counter
        // and pushes the combined data.
        netCount++
        if (netCount < 4) {
            return
        }
        DebugLog.i("全部网络请求完成")
        netCount = 0
        mView.onResponseSuccess(mStationListData, operationData, mUpdateBean, mGiftInfoBean)
        setTabLayoutData(true)
    }

    /**
     * 获取开屏广告
     */
    private fun getSplashAdData(privateCarFlag: String) {
        val map = HashMap<String, String>()
        val lat = SPUtils.get(activity, "latitude", "") as String 		//纬度
        val lon = SPUtils.get(activity, "longitude", "")  as String //经度
        map["longitude"] = lon
        map["latitude"] = lat
        map["carType"] = privateCarFlag
        // Both carType and advertTypeId are sent as strings.
        map["advertTypeId"] = "1"
        map["cityName"] = SPUtils.get(activity, "current_city_name", "").toString()
        mModel?.getSplashAdData(map, object : Callback<FloatBannerDataBean> {
            override fun onFailure(call: Call<FloatBannerDataBean>, t: Throwable) {
                DebugLog.i("失败")
            }

            override fun onResponse(call: Call<FloatBannerDataBean>, response: Response<FloatBannerDataBean>) {

                try {
                    val body = response.body()
                    if (body!!.status == 200) {
                        val data = body.data
                        if (data == null) {
                            return
                        }
                        val img = data.img
                        if (!TextUtils.isEmpty(img)) {
                            // Preloads the image into Glide's disk cache, storing the original
                            // data so it can be shown later without a network fetch.
                            Glide.with(activity).load(img).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
                        }
                        // The whole ad is saved as JSON under "splash_ad"; a non-200 status or a
                        // null data leaves the previous value in place.
                        SPUtils.put(activity, "splash_ad", Gson().toJson(data))
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * 获取小黑卡广告
     */
    fun getBlackAd(privateCarFlag: String) {
        val map = HashMap<String, String>()
        val lat = SPUtils.get(activity, "latitude", "") as String 		//纬度
        val lon = SPUtils.get(activity, "longitude", "") as String  //经度
        map["longitude"] = lon
        map["latitude"] = lat
        map["carType"] = privateCarFlag
        map["cityName"] = SPUtils.get(activity, "current_city_name", "").toString()
        mModel?.getBlackAdData(map, object : Callback<BlackAdBean> {
            override fun onFailure(call: Call<BlackAdBean>, t: Throwable) {
                DebugLog.i("小黑卡广告失败")
                refreshUI()
            }

            override fun onResponse(call: Call<BlackAdBean>, response: Response<BlackAdBean>) {
                try {
                    DebugLog.i("小黑卡数据：${Gson().toJson(response.body())}")
                    val body = response.body()
                    if (body?.status == 200) {
                        // Inside the inline run, return leaves onResponse, so a null data still
                        // counts exactly once.
                        val data = body.data ?: run { refreshUI(); return }
                        val homeAdByBlack = data.homeAdByBlack
                        val evaluationAd = data.evaluationAd
                        if (evaluationAd != null) {
                            // Stores an empty string when there is no evaluation ad, replacing any
                            // earlier one.
                            SPUtils.put(activity, "evaluationAd", Gson().toJson(evaluationAd))
                        } else {
                            SPUtils.put(activity, "evaluationAd", "")
                        }
                        mView.getStationListAdList(homeAdByBlack)
                        val myAdByBlack = data.myAdByBlack
                        (activity as KMainActivity).setMyAdData(myAdByBlack)
                    }
                } catch (e: Exception) {

                }
                // Runs after both success and failure of the try, so each response counts once
                // toward netCount.
                refreshUI()
            }

        })
    }

}
