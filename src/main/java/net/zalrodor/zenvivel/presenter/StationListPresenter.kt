/*
 * Drives the station-list home screen. It finds where the user is, loads nearby stations, then
 * starts the banner, operation popup, splash ad, update check, coupon and oil-gold requests and
 * hands their results to the IStationListView. A load starts in getData, either from a device
 * location fix or, when a city name is given, through switchCity, which asks the server for that
 * city's coordinates. Both paths store latitude and longitude in SPUtils and then call
 * getStationList, and the follow-up requests read those stored coordinates back. The coupon,
 * operation popup and update requests each report to refreshUI, which waits for all three before
 * passing the combined data to the view in one call; the other requests update the view or the
 * preference store on their own. Several result fields keep their previous value when a request
 * fails.
 */
package net.zalrodor.zenvivel.presenter

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.widget.Toast

import com.baidu.location.BDLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.map.LocationService
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.DetailJumpBean
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.HomeWebViewBean
import net.zalrodor.zenvivel.model.IStationListView
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.model.OilGoldBean
import net.zalrodor.zenvivel.model.StationListModel
import net.zalrodor.zenvivel.model.SwitchCityBean
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean
import net.zalrodor.zenvivel.utils.Config
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.LoginUtils2
import net.zalrodor.zenvivel.utils.SPUtils
import net.zalrodor.zenvivel.utils.UserCheck
import net.zalrodor.zenvivel.widget.dialog.TitledUnformDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mView receives every result, and activity is the Context for preferences, Glide and starting
 * screens. All network work goes through the StationListModel created in init.
 */
class StationListPresenter(val mView: IStationListView, val activity: FragmentActivity) : BasePresenter<IStationListView>() {

    /**
     * Last station-list payload that came with code "200". A non-200 reply leaves the earlier
     * payload in place, and refreshUI still passes that earlier payload on.
     */
    private var newStationListData: NewStationListBean.DataBean? = null
    private var operationData: HomeBannerBean.DataBean? = null
    /**
     * True when the current load came from switchCity rather than a location fix; refreshUI
     * forwards it to the view.
     */
    private var isSwitchCity = false
    /**
     * Counts finished replies for refreshUI. It is reset to 0 at the start of each load so that a
     * new round counts from zero.
     */
    private var netCount = 0
    /**
     * City name sent as cityName by the banner, operation popup and update requests. It starts at
     * this default and is replaced by the city of the location fix or by switchCity.
     */
    private var city = "深圳"


    /**
     * Coupon data from the last reply with code 200; it stays from the previous load when the
     * coupon request fails.
     */
    private var choosePayDiscountBean: ChoosePayDiscountBean.DataBean? = null

    /**
     * Update data forwarded by refreshUI; it keeps its earlier value when the update reply can't
     * be read.
     */
    private var mUpdateBean: UpdateDataBean? = null
    private var currentLocation: BDLocation? = null
    private var mModel: StationListModel? = null

    private var bannerData: HomeBannerBean.DataBean? = null
    /**
     * Banner entries that have an image, in the same order as the image URLs sent to the view, so
     * position i in a server banner maps to bannerList[i]. getBannerList hands out this same
     * object, which postBannerData clears and refills in place.
     */
    private var bannerList = ArrayList<HomeBannerBean.DataBean.BannerBean>()


    init {
        mModel = StationListModel()
    }


    /**
     * A null or empty currentCity loads by device location; any other value is treated as a city
     * name and goes to switchCity. netCount is zeroed first so refreshUI counts only this round's
     * replies.
     */
    fun getData(currentCity: String?) {
        netCount = 0
        if (TextUtils.isEmpty(currentCity)) {
            LocationService.getLocationService(activity)
                    .sendLocationRequest(object : LocationService.LocationRequest {
                        override fun onLocationDone(location: BDLocation?) {
                            // A null fix means no position was found, so the view shows its no-GPS
                            // state and nothing is loaded.
                            if (location != null) {
                                currentLocation = location
                                if (location.address != null && location.address.city != null) {
                                    city = location.address.city
                                    if (!TextUtils.isEmpty(city)) {
                                        // Stored so that getSplashAdData can send it as cityName.
                                        SPUtils.put(activity,
                                                "current_city_name", city)
                                    }
                                }
                                val latitude = location.latitude
                                val longitude = location.longitude

                                if (TextUtils.isEmpty(latitude.toString()) || TextUtils.isEmpty(longitude.toString())) {
                                    mView.showToast("获取定位失败，请重试")
                                    return
                                }
                                // Coordinates are stored as strings because every request builder
                                // reads them back with SPUtils.get(..., "") as String.
                                SPUtils.put(activity, "latitude", latitude.toString())
                                SPUtils.put(activity, "longitude", longitude.toString())
                                DebugLog.i("获取定位成功")
                                isSwitchCity = false
                                toGetAllData()
                            } else {
                                mView.showNoGpsView()
                            }
                        }
                    })
        } else {
            switchCity(currentCity)
        }
    }

    private fun toGetAllData() {
        getStationList()
    }

    /**
     * Sends the preferred oil type, with "1" as the default when none is saved, and the stored
     * coordinates. A parsed reply starts the six follow-up requests; a failure, or an exception
     * while handling the reply, goes to onResponseStationListFail and none of them start.
     */
    private fun getStationList() {
        val options = HashMap<String, String>()
        val oilId = SPUtils.get(activity,
                "frequently_used_oil_type", "1") as String
        options.put("oilId", oilId)
        val latitude = SPUtils.get(activity, "latitude", "") as String
        val longitude = SPUtils.get(activity, "longitude", "") as String
        options.put("longitude", longitude)
        options.put("latitude", latitude)
        mModel?.getData(options, object : Callback<NewStationListBean> {
            override fun onFailure(call: Call<NewStationListBean>, t: Throwable) {
                mView.showToast(t.toString())
                mView.onResponseStationListFail()
            }

            override fun onResponse(call: Call<NewStationListBean>, response: Response<NewStationListBean>) {
                try {
                    // A null body makes this cast throw, which lands in the catch and reports
                    // failure to the view.
                    val body = response.body() as NewStationListBean
                    if (body.code == "200") {
                        newStationListData = body.data
                    } else {
                        mView.showToast(body.message)
                    }
                    // This checks the field, not body.data, so after a non-200 reply the carType
                    // of an earlier load is written again.
                    if (newStationListData != null) {
                        val carType = newStationListData!!.carType
                        val et = Config(activity).edit()
                        et.putInt("cartype", carType)
                        et.apply()
                    }
                    // These requests start together and finish in any order. Only
                    // getHomeOperationDialog, checkNewVersion and getCouponList feed refreshUI.
                    getBannerData()
                    getHomeOperationDialog()
                    getSplashAdData(newStationListData?.carType.toString())
                    checkNewVersion()
                    getCouponList(oilId)
                    getOilgoldData()
                } catch (e: Exception) {
                    mView.onResponseStationListFail()
                }
            }
        })
    }

    /**
     * 获取加油金信息
     */
    fun getOilgoldData() {
        // A failure is only logged, and the view keeps whatever oil-gold data it had.
        mModel?.getOilgoldData(object : Callback<OilGoldBean> {
            override fun onFailure(call: Call<OilGoldBean>, t: Throwable) {
                DebugLog.i("加油金异常："+t)
            }

            override fun onResponse(call: Call<OilGoldBean>, response: Response<OilGoldBean>) {
                val body = response.body() ?: return
                // the server may return the code as a number or as a string
                if (body.code?.equals(200) == true || body.code?.equals("200") == true) {
                    // Only non-null data reaches the view; any other code is dropped without a
                    // message.
                    val data = body.data
                    if(data != null){
                        mView.setOilgoldData(data)
                    }
                }
            }
        })
    }

    //获取优惠券
    private fun getCouponList(oilId: String) {
        val options = HashMap<String, String>()
        options["oilId"] = oilId
        mModel?.getCouponList(options, object : Callback<ChoosePayDiscountBean> {
            // Both outcomes call refreshUI exactly once, so the counter still reaches 3 when
            // coupons can't be loaded.
            override fun onResponse(call: Call<ChoosePayDiscountBean>, response: Response<ChoosePayDiscountBean>) {
                try {
                    val body = response.body()
                    if (body != null) {
                        // Here the code is compared as an Int, while the station list compares it
                        // with the string "200".
                        if (body.code == 200) {
                            choosePayDiscountBean = body.data
                        }
                    }
                } catch (e: Exception) {

                }
                refreshUI()
            }

            override fun onFailure(call: Call<ChoosePayDiscountBean>, t: Throwable) {
                refreshUI()
            }

        })
    }

    //获取起屏背景
    fun getCarAdDialog(){
        // Passes only the state field of the reply to the view. Failures, a null body and
        // exceptions are all dropped without notice.
        mModel?.getCarAdDialog(object : Callback<HomeBannerBean> {
            override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {

            }

            override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
                try {
                    val body = response.body()?.data
                    if(body != null){
                        val state = body.state
                        mView.getCarAdDialogCallBack(state)
                    }
                }catch (e : Exception){

                }
            }

        })
    }

    /**
     * 获取起屏广告信息
     */
    private fun getSplashAdData(privateCarFlag: String) {
        val options = HashMap<String, String>()
        val latitude = SPUtils.get(activity, "latitude", "") as String
        val longitude = SPUtils.get(activity, "longitude", "") as String
        options.put("longitude", longitude)
        options.put("latitude", latitude)
        options.put("carType", privateCarFlag)
        options.put("advertTypeId", "1")
        options.put("cityName", SPUtils.get(activity, "current_city_name", "").toString())
        mModel?.getSplashAdData(options, object : Callback<FloatBannerDataBean> {
            override fun onFailure(call: Call<FloatBannerDataBean>, t: Throwable) {
                DebugLog.i("失败")
            }

            override fun onResponse(call: Call<FloatBannerDataBean>, response: Response<FloatBannerDataBean>) {
                try {
                    val body = response.body()
                    if (body != null) {
                        // For this reply type the result is in status, not code. Null data returns
                        // before anything is cached.
                        if (body.status == 200) {
                            val data = body.data
                            if (data == null) {
                                return
                            }
                            val img = data.img
                            if (!TextUtils.isEmpty(img)) {
                                // The image is preloaded twice, once as a plain image and once as
                                // a GIF. Both use DATA caching, so the source bytes are on disk
                                // whichever way the splash screen later decodes them.
                                Glide.with(activity).load(img)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .preload()
                                Glide.with(activity).asGif().load(img)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .preload()
                            }
                            // Saved as JSON under "splash_ad" even when img is empty, so the rest
                            // of the ad data is still stored.
                            SPUtils.put(activity, "splash_ad", Gson().toJson(data))
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })

    }

    //获取用户认证状态
    private fun getUserCertificationStatus() {
        mModel?.getUserCertificationStatus(activity, object : Callback<UserCertificationStatusBean> {
            override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
                DebugLog.e("获取用户认证状态失败")
            }

            override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
                DebugLog.e("获取用户认证状态成功")
                try {
                    val body = response.body()
                    if (body != null && body.code == "200") {
                        val data = body.data
                        val registerFlag = data.registerFlag
                        // A registerFlag of 0 stores and forwards the server's auditStatus. Any
                        // other value stores and forwards -1, so for example registerFlag 1 gives
                        // audit_status -1.
                        if (registerFlag == 0) {
                            SPUtils.put(
                                    activity, "audit_status", data.auditStatus)
                            mView.getUserCertificationStatus(data.auditStatus)
                        } else {
                            SPUtils.put(activity, "audit_status", -1)
                            mView.getUserCertificationStatus(-1)
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.e("获取用户认证状态" + e)
                }
            }
        })
    }

    private fun getHomeOperationDialog() {
        val options = HashMap<String, String>()
        val latitude = SPUtils.get(activity, "latitude", "") as String
        val longitude = SPUtils.get(activity, "longitude", "") as String
        options.put("longitude", longitude)
        options.put("latitude", latitude)
        // Uses the city field as it stands when the station list returns, which is either the
        // location fix's city or the switched city.
        options.put("cityName", city)
        getHomeOperation(options)
    }

    private fun getHomeOperation(options: HashMap<String, String>) {
        mModel?.getHomeOperation(options, object : Callback<HomeBannerBean> {
            override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
                mView.showToast(t.toString())
                refreshUI()
            }

            override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
                DebugLog.i("运营弹窗数据请求结果：" + response.code())
                // An exception while reading the body sets operationData to null, while onFailure
                // leaves the earlier value. Either way refreshUI is called once.
                operationData = try {
                    response.body()?.data
                } catch (e: Exception) {
                    null
                }

                refreshUI()
            }

        })
    }

    private fun getBannerData() {
        val options = HashMap<String, String>()
        val latitude = SPUtils.get(activity, "latitude", "") as String
        val longitude = SPUtils.get(activity, "longitude", "") as String
        options.put("longitude", longitude)
        options.put("latitude", latitude)
        options.put("cityName", city)
        postBannerData(options)
    }

    private fun postBannerData(options: HashMap<String, String>) {
        mModel?.postBannerData(options, object : Callback<HomeBannerBean> {
            override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
                // On failure the view gets a null ad and a single default drawable id, so the
                // banner area shows the default image.
                val res = ArrayList<Any>()
                res.add(R.drawable.home_default_banner)
                mView.onResponseBannerResult(null, res)
            }

            override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
                try {
                    val body = response.body()
                    bannerData = body?.data
                    // Null data returns without calling the view and leaves bannerList as it was.
                    if (bannerData == null) {
                        return
                    }
                    val ad = bannerData!!.ad
                    val banner = bannerData?.banner
                    // res mixes types: it holds image URL strings from the server, or an Int
                    // drawable resource id when there are no banners.
                    val res = ArrayList<Any>()
                    bannerList.clear()
                    if (banner != null && !banner.isEmpty()) {
                        val bannerSize = banner.size
                        for (i in 0 until bannerSize) {
                            // An entry without an image URL is left out of both lists.
                            val img = banner[i].img ?: continue
                            bannerList.add(banner[i])
                            res.add(img)
                        }
                    } else {
                        res.add(R.drawable.home_default_banner)
                    }
                    mView.onResponseBannerResult(ad, res)
                } catch (e: Exception) {

                }
            }
        })
    }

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
            val intent = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Request code 100 lets the activity recognize, in onActivityResult, the return from
            // the location settings screen.
            activity.startActivityForResult(intent, 100)
        }
        dialog.show()

    }

    private fun checkNewVersion() {
        val options = HashMap<String, String>()
        val latitude = SPUtils.get(activity, "latitude", "") as String
        val longitude = SPUtils.get(activity, "longitude", "") as String
        options.put("longitude", longitude)
        options.put("latitude", latitude)
        options.put("cityName", city)
        mModel?.checkNewVersion(options, object : Callback<UpdateBean> {
            override fun onFailure(call: Call<UpdateBean>, t: Throwable) {
                mView.showToast(t.toString())
                refreshUI()
            }

            override fun onResponse(call: Call<UpdateBean>, response: Response<UpdateBean>) {
                try {
                    // A null body makes the cast throw. The catch keeps the previous mUpdateBean,
                    // and refreshUI still runs.
                    val body = response.body() as UpdateBean
                    DebugLog.i("检查更新请求结果：" + response.code())
                    mUpdateBean = body.data
                } catch (e: Exception) {
                }
                refreshUI()
            }

        })
    }



    //刷新首页
    private fun refreshUI() {
        // For example, after a reset the coupon reply makes netCount 1, the operation reply makes
        // it 2 and the update reply makes it 3, in any order. Only the third call passes the
        // stored fields to the view, and then the counter goes back to 0 for the next round.
        netCount++
        if (netCount < 3) return
        netCount = 0
        DebugLog.i("全部网络请求完成")
        mView.onResponseSuccess(newStationListData,
                mUpdateBean,
                operationData, this.isSwitchCity, this.choosePayDiscountBean)

    }

    fun switchCity(text: String?) {
        // A null or empty name only shows a toast and starts no request.
        if (text == null || TextUtils.isEmpty(text)) {
            mView.showToast("输入城市名")
            return
        }
        // The city and its stored name change before the lookup, so they stay changed even if the
        // request fails or returns no location.
        city = text
        SPUtils.put(activity, "current_city_name", city)
        mModel?.switchCity(text, object : Callback<SwitchCityBean> {
            override fun onFailure(call: Call<SwitchCityBean>, t: Throwable) {
                mView.showToast(t.toString())
            }

            override fun onResponse(call: Call<SwitchCityBean>, response: Response<SwitchCityBean>) {
                try {
                    val body = response.body() as SwitchCityBean
                    val result = body.result
                    val location = result.location
                    // A reply without a location does nothing further, so the view gets no update
                    // for this switch.
                    if (location != null) {
                        // Starting at 0, the counter reaches 3 after all three counted
                        // requests finish.
                        netCount = 0
                        SPUtils.put(activity, "latitude", location.lat.toString())
                        SPUtils.put(activity, "longitude", location.lng.toString())
                        // currentLocation is set to a BDLocation that holds only the looked-up
                        // coordinates.
                        val tempLo = BDLocation()
                        tempLo.latitude = location.lat
                        tempLo.longitude = location.lng
                        currentLocation = tempLo
                        // A later load from the device location sets isSwitchCity back to false.
                        isSwitchCity = true
                        toGetAllData()
                    }
                } catch (e: Exception) {
                    DebugLog.i("切换城市：" + e)
                }
            }

        })
    }

    /**
     * 根据oilId send jumpType
     *
     */
    fun jumpDetail(activity: FragmentActivity, position: Int, stationId: Int, userId: Int) {
        // Asks the server how to open a station. Status 1 with a non-empty jumpUrl opens that URL
        // in KWebActivity, or sends a logged-out user to login instead; any other status or an
        // empty URL opens the native detail at position. The activity parameter shadows the
        // property of the same name.
        val options = HashMap<String, String>()
        options.put("stationId", stationId.toString())
        options.put("oilId", SPUtils.get(activity, "frequently_used_oil_type", "1") as String)
        options.put("userId", userId.toString())
        mView.showLoadingWithMsg("跳转中")
        mModel?.getJumpType(options, object : Callback<DetailJumpBean> {
            override fun onFailure(call: Call<DetailJumpBean>, t: Throwable) {
                mView.hideLoading()
                Toast.makeText(activity, "跳转异常" + t, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<DetailJumpBean>,
                                    response: Response<DetailJumpBean>) {
                // Loading is hidden before the reply is read, so it is cleared whatever happens
                // below.
                mView.hideLoading()
                try {
                    val jumpBean = response.body() as DetailJumpBean
                    // A code other than 200 ends here, with no message and no navigation.
                    if (jumpBean.code == 200) {
                        val data = jumpBean.data
                        val status = data.status
                        val jumpUrl = data.jumpUrl
                        if (status == 1 && !TextUtils.isEmpty(jumpUrl)) {
                            if (!UserCheck.checkLogin(activity)) {
                                LoginUtils2.load2Login(activity, 0)
                                return
                            }
                            val intent = Intent(activity, KWebActivity::class.java)
                            intent.putExtra(KWebActivity.webUrlKey, jumpUrl)
                            activity.startActivity(intent)
                        } else {
                            //直接跳转到详情
                            mView.goToDetail(position)
                        }

                    }
                } catch (e: Exception) {
                    Toast.makeText(activity, "跳转异常" + e, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    fun getHomeWebView(activity: Context) {
        // Reads preferences through the Context passed in, not the activity field. Only a reply
        // with status 200 reaches setHomeWebView, and failures are only logged.
        val oilId = SPUtils.get(activity, "frequently_used_oil_type", "1") as String
        val options = HashMap<String, String>()
        val latitude = SPUtils.get(activity, "latitude", "") as String
        val longitude = SPUtils.get(activity, "longitude", "") as String
        options.put("latitude", latitude)
        options.put("longitude", longitude)
        options.put("oilId", oilId)
        mModel?.getHomeWebView(options, object : Callback<HomeWebViewBean> {
            override fun onFailure(call: Call<HomeWebViewBean>, t: Throwable) {
                DebugLog.e("首页webview:" + t)
            }

            override fun onResponse(call: Call<HomeWebViewBean>, response: Response<HomeWebViewBean>) {
                try {
                    val body = response.body()
                    if (body?.status == 200) {
                        val data = body.data
                        val url = data.url
                        mView.setHomeWebView(url)
                    }
                } catch (e: Exception) {
                }
            }

        })

    }

    /**
     * Returns the live list, not a copy, so it changes whenever a banner reply is applied.
     */
    fun getBannerList() = bannerList
}
