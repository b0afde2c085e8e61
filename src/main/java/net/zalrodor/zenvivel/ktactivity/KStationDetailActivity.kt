/*
 * Drives the station detail screen. onCreate reads the station id and fleet flag from the
 * launching intent, then initData starts separate HTTP requests for evaluations, coupons, station
 * detail, live orders and the user's certification status, and each callback fills only its own
 * views. parseData handles the detail response: it stores the coordinates, QR code, phone and
 * share info in fields that later click handlers read, picks the default fuel entry and drives
 * setLayout, setOilPrice and setBottomPrice. The refuel button runs a chain of location request,
 * doScan and a for-result launch of the price input screen, whose successful return reloads every
 * section. Navigation, favoriting, sharing and a banner ad are side paths, and onDestroy releases
 * the EventBus registration, the ad view and any pending distance request.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.mapapi.utils.OpenClientUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.donkingliang.labels.LabelsView
import com.google.gson.Gson
import com.growingio.cp_annotation.Subscribe
import com.gyf.immersionbar.ImmersionBar
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import de.greenrobot.event.EventBus

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.activity_ejy_station_detail.*

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.NoSupportPrivateCarActivity
import net.zalrodor.zenvivel.activity.PrivateCarTipsActivity
import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.activity.StationEvaluateWebActivity
import net.zalrodor.zenvivel.adapter.AdListViewAdapter
import net.zalrodor.zenvivel.adapter.DetailCouponRecycleViewAdapter
import net.zalrodor.zenvivel.adapter.EvaluateListViewAdapter
import net.zalrodor.zenvivel.adapter.VipCardRecycleViewAdapter
import net.zalrodor.zenvivel.autolistview.AutoScrollAdapter
import net.zalrodor.zenvivel.http.ServerSwitch
import net.zalrodor.zenvivel.icetask.GetUserInfoTask
import net.zalrodor.zenvivel.map.LocationService
import net.zalrodor.zenvivel.map.MapUtils
import net.zalrodor.zenvivel.model.CommonBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.NewStationDetailBean
import net.zalrodor.zenvivel.model.RealOrderBean
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.myview.CustomTypefaceSpan
import net.zalrodor.zenvivel.myview.FirstEvent
import net.zalrodor.zenvivel.myview.map.GoScanDialog
import net.zalrodor.zenvivel.net.RetrofitManager
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.BlurBitmapUtil
import net.zalrodor.zenvivel.utils.Config
import net.zalrodor.zenvivel.utils.Convert
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.MyOkhttpUtils
import net.zalrodor.zenvivel.utils.NetHelper
import net.zalrodor.zenvivel.utils.PermissionUtil
import net.zalrodor.zenvivel.utils.PhoneUtils
import net.zalrodor.zenvivel.utils.SPUtils
import net.zalrodor.zenvivel.utils.TypeFaceUtils
import net.zalrodor.zenvivel.widget.CouponUserDialog
import net.zalrodor.zenvivel.widget.StationConfirmDialog
import net.zalrodor.zenvivel.widget.ZoomScrollView
import net.zalrodor.zenvivel.widget.dialog.TitledUnformDialog

import okhttp3.Call
import okhttp3.MediaType

import org.json.JSONObject

/**
 * 油站详情页面
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class KStationDetailActivity : KBaseActivity(), UnifiedBannerADListener {
    /**
     * Tag for the Log.i call in getStationEvaluate; it resolves to the runtime class's simple
     * name.
     */
    private var TAG = javaClass.simpleName

    //广告图ID
    var advertId: Int = 0
    /**
     * Read from the "stationId" intent extra in onCreate. The detail, coupon, evaluation and
     * favorite requests send it as stationId, and the evaluation page click converts it with
     * toInt.
     */
    private var stationId: String? = null
    /**
     * Copied from the detail response. The refuel button opens the forced-scan dialog only when
     * this equals "1"; any other value, including null before the detail arrives, takes the
     * location-then-doScan path.
     */
    private var forceScanCode: String? = null
    private var stationPhone: String? = null
    /**
     * The station's QR code from the detail response. doScan sends it as qrCode and goToChooseGun
     * forwards it as qr_code.
     */
    private var stationQRCode: String? = null
    private var stationImageUrl: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var stationName: String? = null
    private var isFleet: String? = null
    private var unionPayUrl:String? = null
    /**
     * Copied from the response at the start of setLayout. A value of 1 lets both setLayout and
     * setUnPayActivityData2 reveal the new-user bank promotion block, so setLayout has to run
     * before setBottomPrice reads it.
     */
    private var unionPayActivityFlag: Int = 0
    /**
     * Pending distance lookup, kept so onDestroy can cancel it if no location ever arrives.
     */
    private var distanceRequest: LocationService.LocationRequest? = null

    /**
     * Tracks the current status bar font, so the scroll listener calls ImmersionBar only when
     * crossing the 0.9 alpha threshold and not on every scroll event.
     */
    private var isStatusBarDark = false
    /**
     * Whether the slogan list is expanded. The arrow click rebuilds the shown list first and then
     * flips this flag.
     */
    private var isOpenAd = false
    /**
     * Not set to true anywhere in this class. onEvent shows the share-success toast only while it
     * is true, then clears it.
     */
    internal var isShowShareTip = false
    /**
     * Last location fix stored by getLocatoinToChooseGun.
     */
    private var currentLocation: BDLocation? = null

    private var mShareInfo: NewStationDetailBean.DataBean.ShareInfoBean? = null
    /**
     * evaluateList holds every slogan from the detail response. evaluateListTemp is the list the
     * slogan adapter actually shows: either the first slogan alone or a copy of all of them.
     */
    private val evaluateList = ArrayList<NewStationDetailBean.DataBean.SlogansBean>()
    private val evaluateListTemp = ArrayList<NewStationDetailBean.DataBean.SlogansBean>()
    /**
     * Fuel entries of the station in server order. Label positions in both LabelsViews index into
     * this list, so it must stay in step with the labels set in parseData.
     */
    internal val oilTypeList = ArrayList<NewStationDetailBean.DataBean.PayInfosBean>()
    /**
     * Banner ad view created by getBanner. It is nulled when the ad closes, so later null checks
     * skip it.
     */
    private var bv: UnifiedBannerView? = null
    /**
     * Positions of coupons claimed on this screen, in claim order. After each successful claim the
     * whole list is handed to the coupon adapter.
     */
    private val couponIndexList = ArrayList<Int>()
    /**
     * Either 0 or 1 as reported by the server. switchCollect flips it only after the server
     * confirms the update.
     */
    private var favorite: Int = 0
    /**
     * Created while the activity is constructed, so it posts to the main thread. It carries the 10
     * second timeout of the refuel location request.
     */
    private var handler = Handler()
    /**
     * Web page opened by openVipPage. It is assigned only when the detail marks the station as a
     * VIP station.
     */
    private var vipUrl:String? = null
    internal var couponRecycleViewAdapter: DetailCouponRecycleViewAdapter? = null
    private var adListViewAdapter: AdListViewAdapter? = null
    private var vipCardRecycleViewAdapter: VipCardRecycleViewAdapter? = null
    /**
     * Shared backing list of the VIP card adapter. parseData and setBottomPrice refill it in place
     * and then notify the adapter, so the adapter must keep this same list instance.
     */
    private val vipCardList = ArrayList<NewStationDetailBean.DataBean.PayInfosBean.VipDiscountInfos>()
    /**
     * Top of the content block, measured once before the first draw. refreshContentPosition adds
     * the zoom offset to it.
     */
    private var contentMarginTopHeight:Int = 0
    /**
     * Title and text for the coupon rules dialog opened by couponUseDesDialog.
     */
    var title: String? = null
    var describe: String? = null
    /**
     * netCount counts finished detail and evaluation requests. checkNetState hides the loading
     * overlay once the count reaches netTotalCount.
     */
    var netCount: Int = 0
    private var netTotalCount: Int = 0

    override fun onADLeftApplication() {
    }

    override fun onADReceive() {
    }

    override fun onNoAD(adError: AdError?) {
    }
    override fun onADExposure() {
    }

    /**
     * The banner SDK calls this when the user closes the ad. The container is emptied and the view
     * destroyed, and bv is cleared so that onConfigurationChanged and onDestroy do not touch a
     * destroyed view.
     */
    override fun onADClosed() {
        bannerContainer.removeAllViews()
        if (this.bv != null) {
            this.bv!!.destroy()
            this.bv = null
        }
    }

    override fun onADClicked() {
    }

    override fun onADOpenOverlay() {
    }

    override fun onADCloseOverlay() {
    }

    /**
     * ImmersionBar is initialised twice: once for the light status bar font and once for the white
     * navigation bar. The intent extras are read before initView and initData so the requests
     * carry the station id. EventBus registration comes last and is matched by the unregister in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ejy_station_detail)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        stationId = intent.getStringExtra("stationId")
        isFleet = intent.getStringExtra("isFleet")
        ImmersionBar.with(this).navigationBarColor(R.color.white).init()
        initView()
        initData()
        initEvent()
        EventBus.getDefault().register(this)
    }

    /**
     * Chooses between two layouts from the detail response. A registerFlag of 0 shows the new-user
     * block, with DIN-Bold digits and a struck-through national price. Otherwise the
     * registered-user block shows, and a nonzero vipStatus swaps the plain fuel row for a second
     * row whose horizontal VIP card list gets its adapter here over vipCardList. When vipStatus is
     * 0 the adapter stays null, so the later safe-call notify calls do nothing.
     */
    private fun setLayout(data: NewStationDetailBean.DataBean) {
        unionPayActivityFlag = data.unionPayActivityFlag
        val registerFlag = data.registerFlag
        val vipStatus = data.vipStatus

        if (registerFlag == 0) {
            if(unionPayActivityFlag == 1){
                up_pay_ad_new_user.visibility = View.VISIBLE
            }
            station_detail_new_user_ll.visibility = View.VISIBLE
            station_detail_old_user_ll.visibility = View.GONE
            TypeFaceUtils.setTypeFace(this, oil_type_new_user, "DIN-Bold.otf")
            TypeFaceUtils.setTypeFace(this, oil_price_new_user, "DIN-Bold.otf")
            TypeFaceUtils.setTypeFace(this, total_money_new_user, "DIN-Bold.otf")
            TypeFaceUtils.setTypeFace(this, save_money_new_user, "DIN-Bold.otf")
            country_price__new_user.paintFlags = country_price__new_user.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            if (vipStatus != 0) {
                station_detail_new_user_ll.visibility = View.GONE
                station_detail_old_user_ll.visibility = View.VISIBLE
                ll_real_oil_type.visibility = View.GONE
                ll_real_oil_type2.visibility = View.VISIBLE
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                vip_card_list.layoutManager = linearLayoutManager

                vipCardRecycleViewAdapter = VipCardRecycleViewAdapter(this@KStationDetailActivity, vipCardList)
                vip_card_list.adapter = vipCardRecycleViewAdapter
            } else {
                station_detail_new_user_ll.visibility = View.GONE
                station_detail_old_user_ll.visibility = View.VISIBLE
                ll_real_oil_type.visibility = View.VISIBLE
                ll_real_oil_type2.visibility = View.GONE
            }
        }
    }

    /**
     * Each call creates a new banner, adds it to bannerContainer at the size given by
     * getUnifiedBannerLayoutParams and replaces bv, which later resizing and destruction use.
     */
    internal fun getBanner(): UnifiedBannerView {
        bv = UnifiedBannerView(this, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID", this)
        val unifiedBannerLayoutParams = getUnifiedBannerLayoutParams()
        bannerContainer.addView(bv, unifiedBannerLayoutParams)
        return bv!!
    }


    /**
     * 获取数据
     */
    private fun initData() {
        // When NetHelper.state reports no network, none of the five requests start and the loading
        // overlay from initView stays up. The requests run independently and may finish in any
        // order, so each callback touches only its own views.
        if (!NetHelper.state(this, false, "")) {
            return
        }
        getStationEvaluate()
        getAdAndCoupon()
        getStationDetailData()
        getRealTimeOrder()
        getUserCertificationStatus()
    }

    /**
     * 获取用户认证状态
     */
    private fun getUserCertificationStatus() {
        // Hidden first, so the row appears only when the response says the user is unregistered.
        // The coordinates are whatever getLocatoinToChooseGun last saved in preferences, or empty
        // strings before any refuel attempt.
        ll_user_certification_status.visibility = View.GONE
        val params = HashMap<String, String>()
        val latitude = SPUtils.get(this, "latitude", "") as String
        val longitude = SPUtils.get(this, "longitude", "") as String
        params["longitude"] = longitude
        params["latitude"] = latitude

        MyOkhttpUtils.getInstance().postRequest(this, "/oreo/user/register/status/v1/", params, object : MyOkhttpUtils.StringCallBack() {
            override fun onError(e: Exception?) {
            }

            override fun onResponse(response: String?) {
                DebugLog.e("获取用户状态：" + response)
                // Any parse failure is swallowed, which leaves the row hidden.
                try {
                    if (!TextUtils.isEmpty(response)) {
                        val userCertificationStatusBean = Gson().fromJson(response, UserCertificationStatusBean::class.java)
                        if (userCertificationStatusBean.code == "200") {
                            val data = userCertificationStatusBean.data
                            if (data.registerFlag == 0) {
                                setUserCertificationStatus(data.auditStatus)
                            }
                        }
                    }
                } catch (e: Exception) { }
            }

            override fun onException() {
            }
        })
    }

    /**
     * Maps auditStatus 0, 1 and 2 to the certification row's text and buttons. In each of those
     * states a tap on the row runs GetUserInfoTask with the same arguments. Any other value hides
     * the row again, undoing the VISIBLE set on entry.
     */
    fun setUserCertificationStatus(auditStatus: Int) {
        ll_user_certification_status.visibility = View.VISIBLE
        when (auditStatus) {
            //待认证
            0 -> {
                cert_status_tv.text = "畅行会员价:"
                cert_status_price_tv.visibility = View.VISIBLE
                go_auth_btn.visibility = View.VISIBLE
                reload_go_auth_btn.visibility = View.GONE
                ll_user_certification_status.setOnClickListener {
                    GetUserInfoTask(this@KStationDetailActivity, 6, true).getUserAuditState()
                }
            }
            //审核中
            1 -> {
                cert_status_tv.text = "畅行会员价:"
                reload_go_auth_btn.visibility = View.VISIBLE
                reload_go_auth_btn.text = "审核中>"
                cert_status_price_tv.visibility = View.VISIBLE
                go_auth_btn.visibility = View.GONE
                ll_user_certification_status.setOnClickListener {
                    GetUserInfoTask(this@KStationDetailActivity, 6, true).getUserAuditState()
                }
            }
            //拒绝
            2 -> {
                cert_status_tv.text = "畅行会员审核失败"
                go_auth_btn.visibility = View.GONE
                reload_go_auth_btn.visibility = View.VISIBLE
                reload_go_auth_btn.text = "重新审核>"
                ll_user_certification_status.setOnClickListener {
                    GetUserInfoTask(this@KStationDetailActivity, 6, true).getUserAuditState()
                }
            }
            //其他情况
            else -> {
                ll_user_certification_status.visibility = View.GONE
            }
        }

    }

    /**
     * 实时订单数据
     */
    private fun getRealTimeOrder() {
        // The body carries the same user and app fields as the detail request, serialised with
        // Gson and posted as JSON. osType is always "2".
        val params = HashMap<String, String>()
        val config = Config(this)
        val appUtils = AppUtils(this)
        params["userId"] = config.getInt("user_id").toString()
        params["carType"] = config.getInt("cartype").toString()
        params["osType"] = 2.toString()
        params["versionId"] = appUtils.getVersionName()
        params["telephone"] = config.getString("phone").toString()
        DebugLog.i(Gson().toJson(params))
        OkHttpUtils.postString().url(ServerSwitch.getInstance()!!.host + "/v1/station/orders").addHeader("content-type", "application/json;charset:utf-8").mediaType(MediaType.parse("application/json; charset=utf-8")).content(Gson().toJson(params)).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
            }

            override fun onResponse(response: String?, id: Int) {
                DebugLog.i("实时订单数据成功:" + response)
                try {
                    if (!TextUtils.isEmpty(response)) {
                        val realOrderBean = Gson().fromJson(response, RealOrderBean::class.java)
                        if (realOrderBean.code == "200") {
                            val dataBean = realOrderBean.data
                            val orderList = dataBean.orderList

                            // With an empty order list the section's visibility is left unchanged.
                            if (!orderList.isEmpty()) {
                                ll_real_order_list.visibility = View.VISIBLE
                                val autoScrollAdapter = AutoScrollAdapter(this@KStationDetailActivity, dataBean.orderList)
                                auto_scroll_listview.adapter = autoScrollAdapter

                                //测量第一个item的高度，传给自定义adapter实现滑动
                                val view = autoScrollAdapter.getView(0, null, auto_scroll_listview)
                                // measure(0, 0) passes UNSPECIFIED specs, so the height is the
                                // row's natural height whatever the list's size; the adapter uses
                                // it as its scroll step. A null view makes height!! throw, and the
                                // catch below logs it.
                                view?.measure(0, 0)
                                val height = view?.measuredHeight
                                autoScrollAdapter.setItemHeight(height!!)
                            }
                        }
                    }
                } catch (e: Exception) {
                    DebugLog.i("实时订单数据异常:" + e)
                }
            }
        })
    }

    /**
     * The banner width depends on the current screen width, so the banner is resized after
     * rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.bv != null) {
            this.bv!!.layoutParams = getUnifiedBannerLayoutParams()
        }
    }

    /**
     * Width is the screen width minus 22dp, and height is that width divided by 6.4, rounded. On a
     * 1080px wide screen where 22dp comes to 66px, the banner is 1014 by 158 (1014 / 6.4 =
     * 158.44).
     */
    private fun getUnifiedBannerLayoutParams(): FrameLayout.LayoutParams {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        return FrameLayout.LayoutParams(point.x - Convert.dp2px(this,22f), ((point.x - Convert.dp2px(this,22f)) / 6.4f).roundToInt())
    }

    //获取详情数据
    private fun getStationDetailData() {
        // stationId and isFleet are sent only when non-empty. onActivityResult and
        // loadStationDetail also call this method, so it can run several times; each success runs
        // parseData again over the existing views.
        val params = HashMap<String, String>()
        val config = Config(this)
        val appUtils = AppUtils(this)
        params["userId"] = config.getInt("user_id").toString()
        params["carType"] = config.getInt("cartype").toString()
        params["osType"] = 2.toString()
        params["versionId"] = appUtils.getVersionName()
        if (!TextUtils.isEmpty(stationId)) {
            params["stationId"] = stationId.toString()
        }
        if (!TextUtils.isEmpty(isFleet)) {
            params["isFleet"] = isFleet.toString()
        }
        params["telephone"] = config.getString("phone").toString()
        DebugLog.i(Gson().toJson(params))
        OkHttpUtils.postString().url(ServerSwitch.getInstance()!!.host + "/v1/station/detail").addHeader("content-type", "application/json;charset:utf-8").mediaType(MediaType.parse("application/json; charset=utf-8")).content(Gson().toJson(params)).build().execute(object : StringCallback() {
            // On failure the error text is shown in a toast, and the request still counts toward
            // checkNetState so the loading overlay can clear.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                DebugLog.i("onError:" + e)
                Toast.makeText(this@KStationDetailActivity, e.toString(), Toast.LENGTH_SHORT).show()
                checkNetState()
            }

            override fun onResponse(response: String?, id: Int) {
                // The request is counted before parsing, so a malformed body also advances the
                // loading counter. Parse errors, including those thrown inside parseData, end in
                // the generic retry toast.
                checkNetState()
                DebugLog.i("油站详情数据成功:" + netCount)
                try {
                    if (!TextUtils.isEmpty(response)) {
                        val newStationDetailBean = Gson().fromJson(response, NewStationDetailBean::class.java)
                        if ("200" == newStationDetailBean.code) {
                            parseData(newStationDetailBean.data)
                        } else {
                            Toast.makeText(this@KStationDetailActivity, newStationDetailBean.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@KStationDetailActivity, "数据请求异常，稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    /**
     * The order of steps matters. setLayout runs first, so the VIP adapter exists before
     * vipCardList is filled and unionPayActivityFlag is set before setBottomPrice reads it. The
     * regStepA51 event is sent when isSupportFirstDiscount is 1 and regStepA52 otherwise; each
     * carries "1" when the stored isPay preference equals 2.
     */
    private fun parseData(dataBean: NewStationDetailBean.DataBean?) {
        if (dataBean == null) {
            return
        }
        unionPayUrl = dataBean.unionPayUrl
        setLayout(dataBean)

        val isSupportFirstDiscount = dataBean.isSupportFirstDiscount
        if (isSupportFirstDiscount == 1) {
            val isPay = SPUtils.get(this, "isPay", 1)
            if (isPay == 2) {
                MyOkhttpUtils.getInstance().collectClickEvent6(this, "regStepA51", "1", "")
            } else {
                MyOkhttpUtils.getInstance().collectClickEvent6(this, "regStepA51", "", "")
            }
        } else {
            val isPay = SPUtils.get(this, "isPay", 1)
            if (isPay == 2) {
                MyOkhttpUtils.getInstance().collectClickEvent6(this, "regStepA52", "1", "")
            } else {
                MyOkhttpUtils.getInstance().collectClickEvent6(this, "regStepA52", "", "")
            }
        }
        //分享信息
        mShareInfo = dataBean.shareInfo

        //收藏信息
        favorite = dataBean.isFavorite
        // Only the filled icon is loaded here. A value of 0 leaves the icons from the layout, and
        // switchCollect swaps them later.
        if (favorite == 1) {
            Glide.with(this).load(R.drawable.icon_collect_yellow).into(icon_collect_img_w)
            Glide.with(this).load(R.drawable.icon_collect_yellow).into(icon_collect_img_b)
        }
        //扫码信息
        forceScanCode = dataBean.isForceScanCode
        stationQRCode = dataBean.stationQRCode

        //油站图（如果服务器没传就加载默认图）
        stationImageUrl = dataBean.stationImageUrl
        // With a URL, the station image feeds three ImageViews plus a bitmap load that is blurred
        // into the header background iv_show2. Without one, the bundled defaults go through the
        // same four targets, so the header is never left blank.
        if (!TextUtils.isEmpty(stationImageUrl)) {
            Glide.with(this).load(stationImageUrl).placeholder(R.drawable.station_pic_default).error(R.drawable.station_pic_default).into(iv_show)
            Glide.with(this).load(stationImageUrl).placeholder(R.drawable.station_img_default).error(R.drawable.station_img_default).into(station_icon)
            Glide.with(this).load(stationImageUrl).placeholder(R.drawable.station_img_default).error(R.drawable.station_img_default).into(station_icon2)
            Glide.with(this).asBitmap().load(stationImageUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                    if (resource != null) {
                        val blurBitmap = BlurBitmapUtil.blur(this@KStationDetailActivity,resource)
                        iv_show2.setImageBitmap(blurBitmap)
                    }
                }
            })
        } else {
            Glide.with(this).load(R.drawable.station_img_default).into(station_icon)
            Glide.with(this).load(R.drawable.station_img_default).into(station_icon2)
            Glide.with(this).load(R.drawable.station_pic_default).into(iv_show)
            Glide.with(this).asBitmap().load(R.drawable.station_pic_default).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                    if (resource != null) {
                        val blurBitmap = BlurBitmapUtil.blur(this@KStationDetailActivity,resource)
                        iv_show2.setImageBitmap(blurBitmap)
                    }
                }
            })
        }

        //基本信息
        longitude = dataBean.longitude
        latitude = dataBean.latitude
        stationName = dataBean.stationName
        station_name.text = stationName
        station_name_tv.text = stationName
        station_name_tv2.text = stationName
        station_address.text = dataBean.stationAddress
        station_address2.text = dataBean.stationAddress

        //加油标签
        val labels = dataBean.labels
        // The labels view stays hidden unless there is at least one label.
        if (labels != null && !labels.isEmpty()) {
            detail_labels.visibility = View.VISIBLE
            detail_labels.setLabels(labels)
        }

        //评论
        val slogans = dataBean.slogans
        // Only the first slogan is shown at first. The arrow appears when there is more than one,
        // and its click handler in initEvent switches evaluateListTemp between one entry and all
        // entries of evaluateList.
        if (slogans != null && !slogans.isEmpty()) {
            if (slogans.size > 1) {
                icon_arrow_img.visibility = View.VISIBLE
            } else {
                icon_arrow_img.visibility = View.GONE
            }
            evaluateList.clear()
            evaluateList.addAll(slogans)

            evaluateListTemp.clear()
            evaluateListTemp.add(evaluateList[0])

            adListViewAdapter = AdListViewAdapter(this, evaluateListTemp)
            ad_list_view.adapter = adListViewAdapter
        } else {
            icon_arrow_img.visibility = View.GONE
        }

        //距离
        TypeFaceUtils.setTypeFace(this, distance_tv, "DIN-Bold.otf")
        TypeFaceUtils.setTypeFace(this, distance_tv2, "DIN-Bold.otf")
        // Starts an asynchronous location request. The distance text appears only when a fix
        // arrives, and it needs the station coordinates stored above.
        setDistance()

        //电话
        stationPhone = dataBean.stationPhone
        //油枪信息，默认选中常用油品
        val payInfos = dataBean.payInfos
        // The preferred fuel id saved in preferences, compared as a string against each entry's
        // oilId.
        var oilType = SPUtils.get(this, "frequently_used_oil_type", "") as String

        // The default selection is the first entry, and the loop keeps the last entry whose oilId
        // matches the saved id. For oilIds 92, 95 and 98 and a saved "95", position becomes 1 and
        // every price field below reads payInfos[1].
        var position = 0
        if (payInfos != null && !payInfos.isEmpty()) {
            oilTypeList.clear()
            oilTypeList.addAll(payInfos)
            var oilTypes = ArrayList<String>()
            for(v in payInfos.indices){
                oilTypes.add(payInfos[v].oilName)
                if (oilType == payInfos[v].oilId.toString()){
                    position = v
                }
            }
            oil_type_labels.setLabels(oilTypes)
            oil_type_labels2.setLabels(oilTypes)
            oil_type_new_user.text = payInfos[position].oilName
            oil_price_new_user.text = payInfos[position].discountPrice
            cert_status_price_tv.text = payInfos[position].discountPrice //未认证
            country_price__new_user.text = "¥" + payInfos[position].countryPrice

            val bankActivityLabels = payInfos[position].bankActivityLabels
            setUnPayActivityData(bankActivityLabels)
            station_price_cv.setMiddleTv(payInfos[position].stationPrice)
            country_price_cv.setMiddleTv(payInfos[position].countryPrice)
            val currentLevel = payInfos[position].currentLevel //当前会员等级
            // The selected entry's cards are appended here and then decorated by
            // getNewVipCardList. setBottomPrice at the end of this block clears the list and
            // refills it from the same entry.
            if (payInfos[position].vipDiscountInfos != null) {
                vipCardList.addAll(payInfos[position].vipDiscountInfos)
            }
            getNewVipCardList(vipCardList,currentLevel)
            vipCardRecycleViewAdapter?.notifyDataSetChanged()

            if (!TextUtils.isEmpty(payInfos[position].totalFee)) {
                // Floors the amount text to whole units, so "123.9" becomes 123. Text that is not
                // a number throws inside the response handler's try and ends in its retry toast.
                total_money_new_user.text = Math.floor(payInfos[position].totalFee.toFloat().toDouble()).toFloat().toInt().toString()
            }
            if (!TextUtils.isEmpty(payInfos[position].saveMoney)) {
                save_money_new_user.text = Math.floor(payInfos[position].saveMoney.toFloat().toDouble()).toFloat().toInt().toString()
            }

            // Both label rows are selected by index, and the prices are rendered by direct calls
            // rather than through the selection listener.
            oil_type_labels.setSelects(position) //未认证
            oil_type_labels2.setSelects(position) //已认证

            setOilPrice(oilTypeList[position])
            setBottomPrice(oilTypeList[position])
        }
        // The VIP entry row and its URL are used only when isVipStation is 1.
        if (dataBean.isVipStation == 1) {
            ll_price_vip.visibility = View.VISIBLE
            vip_text.text = dataBean.vipText
            vipUrl = dataBean.vipUrl
        } else {
            ll_price_vip.visibility = View.GONE
        }

        //VIP标志
        val vipStatus = dataBean.vipStatus
        val vipLogoUrl = dataBean.vipLogoUrl
        // The VIP badge needs both a logo URL and a nonzero vipStatus.
        if (!TextUtils.isEmpty(vipLogoUrl) && vipStatus != 0) {
            vip_logo_img.visibility = View.VISIBLE
            Glide.with(this).load(vipLogoUrl).into(vip_logo_img)
        } else {
            vip_logo_img.visibility = View.GONE
        }

    }

    /**
     * Rebuilds the bank promotion images of the registered-user price area, with one full-width,
     * height-wrapping ImageView per label. Each image opens its clickUrl in KWebActivity, and taps
     * do nothing when that URL is empty. An empty list clears and hides nothing, so earlier images
     * stay. Errors are logged and leave whatever images were already added.
     */
    private fun setUnPayActivityData(bankActivityLabels: List<NewStationDetailBean.DataBean.PayInfosBean.BankActivityLabels>) {
        try {
            if (bankActivityLabels.isNotEmpty()) {
                bank_activity_imgs.removeAllViews()
                up_pay_ad.visibility = View.VISIBLE
                for (i in bankActivityLabels.indices) {
                    DebugLog.e("详情页面加载广告图片列表：$i")
                    val imageView = ImageView(this)
                    imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.adjustViewBounds = true
                    Glide.with(this).load(bankActivityLabels[i].imageUrl).dontAnimate().into(imageView)
                    imageView.setOnClickListener {
                        if(TextUtils.isEmpty(bankActivityLabels[i].clickUrl)){
                            return@setOnClickListener
                        }
                        val intent = Intent(this@KStationDetailActivity, KWebActivity::class.java)
                        intent.putExtra(KWebActivity.webUrlKey, bankActivityLabels[i].clickUrl)
                        this@KStationDetailActivity.startActivity(intent)
                    }
                    bank_activity_imgs.addView(imageView)
                }
            }
        } catch (e: Exception) {
            DebugLog.e("详情页面加载广告图片列表：$e")
        }
    }

    /**
     * Builds the same image list for the new-user block, but the container is always cleared
     * first, so switching to a fuel entry without promotions empties it. The block itself is
     * revealed only when unionPayActivityFlag is 1.
     */
    private fun setUnPayActivityData2(bankActivityLabels: List<NewStationDetailBean.DataBean.PayInfosBean.BankActivityLabels>) {
        try {
            bank_activity_img2s.removeAllViews()
            if (bankActivityLabels.isNotEmpty()) {
                if (unionPayActivityFlag == 1) {
                    up_pay_ad_new_user.visibility = View.VISIBLE
                }
                for (i in bankActivityLabels.indices) {
                    val imageView = ImageView(this)
                    imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.adjustViewBounds = true
                    Glide.with(this).load(bankActivityLabels[i].imageUrl).dontAnimate().into(imageView)
                    imageView.setOnClickListener {
                        if(TextUtils.isEmpty(bankActivityLabels[i].clickUrl)){
                            return@setOnClickListener
                        }
                        val intent = Intent(this@KStationDetailActivity, KWebActivity::class.java)
                        intent.putExtra(KWebActivity.webUrlKey, bankActivityLabels[i].clickUrl)
                        this@KStationDetailActivity.startActivity(intent)
                    }
                    bank_activity_img2s.addView(imageView)
                }
            }
        } catch (e: Exception) {
        }
    }


    //会员等级
    private fun getNewVipCardList(list: ArrayList<NewStationDetailBean.DataBean.PayInfosBean.VipDiscountInfos>, currentLevel: Int) {
        // Marks each card as reached when its levelId is at most currentLevel, and assigns the
        // grey and coloured drawables for levels 1 to 6; other levels keep their previous images.
        // With currentLevel 3, cards 1 to 3 are selected and cards 4 to 6 stay grey. The list is
        // changed in place, so the caller only has to notify the adapter.
        if (list.isEmpty()) {
            return
        }

        for (b in list) {
            b.select = b.levelId <= currentLevel
            when (b.levelId) {
                1 -> {
                    b.vipImg = R.drawable.v1hui
                    b.vipSelectImg = R.drawable.v1
                }
                2 -> {
                    b.vipImg = R.drawable.v2hui
                    b.vipSelectImg = R.drawable.v2
                }
                3 -> {
                    b.vipImg = R.drawable.v3hui
                    b.vipSelectImg = R.drawable.v3
                }
                4 -> {
                    b.vipImg = R.drawable.v4hui
                    b.vipSelectImg = R.drawable.v4
                }
                5 -> {
                    b.vipImg = R.drawable.v5hui
                    b.vipSelectImg = R.drawable.v5
                }
                6 -> {
                    b.vipImg = R.drawable.v6hui
                    b.vipSelectImg = R.drawable.v6
                }
            }
        }
    }

    //设置距离
    private fun setDistance() {
        // The request cancels itself on the first non-null fix, so only one distance is computed.
        // DistanceUtil returns metres. The value is sent as the regStepA40 event, then shown as
        // whole metres below 1000 and as kilometres with one decimal otherwise: 850 gives "850m"
        // and 2500 gives "2.5km". Missing or unparsable station coordinates throw inside the try
        // and leave the distance row hidden.
        val distanceLocationRequest = object : LocationService.LocationRequest() {
            override fun onLocationDone(location: BDLocation?) {
                super.onLocationDone(location)
                if (location != null) {
                    try {
                        LocationService.getLocationService(this@KStationDetailActivity).cancelRequest(this)
                        val latlng = LatLng(location.latitude, location.longitude)
                        val stationLatlng = LatLng(latitude!!.toDouble(), longitude!!.toDouble())

                        val distance = DistanceUtil.getDistance(latlng, stationLatlng).toInt()
                        val isPay = SPUtils.get(this@KStationDetailActivity, "isPay", 1)
                        if (isPay == 2) {
                            MyOkhttpUtils.getInstance().collectClickEvent6(this@KStationDetailActivity, "regStepA40", "1", distance.toString())
                        } else {
                            MyOkhttpUtils.getInstance().collectClickEvent6(this@KStationDetailActivity, "regStepA40", "", distance.toString())
                        }
                        if (distance != -1) {
                            val distanceStr = if (distance < 1000) {
                                distance.toString() + "m"
                            } else {
                                "%.1fkm".format(distance.toFloat() / 1000)
                            }
                            ll_distance.visibility = View.VISIBLE
                            distance_tv.text = "距您$distanceStr"
                            distance_tv2.text = "距您$distanceStr"
                        }
                    } catch (e: Exception) { }
                }
            }
        }
        // Kept so onDestroy can cancel the request if no fix arrives.
        distanceRequest = distanceLocationRequest
        LocationService.getLocationService(this).sendLocationRequest(distanceLocationRequest)
    }

    /**
     * Each counted request calls this once, whether it succeeds or fails. The overlay is hidden
     * once the count reaches netTotalCount, and later calls only hide it again.
     */
    internal fun checkNetState() {
        netCount += 1
        if (netCount < netTotalCount) {
            return
        }
        rl_loading.visibility = View.GONE
    }

    /**
     * This prompt is used from location callbacks, which can arrive after the user has left, so it
     * is not shown once the activity is finishing. The settings screen starts with request code
     * 100, which onActivityResult does not handle.
     */
    private fun openGpsSetting() {
        val dialog = TitledUnformDialog(this)
        dialog.setTitle("打开定位开关")
        dialog.setDesc("无法正常定位，请进入系统设置中打开开关，并允许畅行使用定位服务。")
        dialog.setNegativeText("取消")
        dialog.setPositiveText("设置")
        dialog.setOnLeftBtnClickListener(OpenGpsSettingDismissListener(dialog))
        dialog.setOnRightClickBtnListener(View.OnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 100)
        })
        if (isFinishing) {
            return
        }
        dialog.show()
    }

    /**
     * REQUEST_VIP_EQUITY reloads only the station detail, whatever the result code. A return from
     * the price input screen (BY_COUPON_GO_OIL_PAY) reloads all five sections through initData,
     * but only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == KStationDetailActivity.REQUEST_VIP_EQUITY) {
            getStationDetailData()
        }
        if (requestCode == KStationDetailActivity.BY_COUPON_GO_OIL_PAY && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * AdAndCouponCallback handles the response and receives this activity.
     */
    private fun getAdAndCoupon() {
        val params = HashMap<String, String>()
        params["stationId"] = stationId.toString()
        MyOkhttpUtils.getInstance().postAndParams(this, params, ServerSwitch.getInstance()!!.host + "/eapi/v1/app/station/coupons", AdAndCouponCallback(this))
    }

    /**
     * Decides whether the coupons stay locked behind sharing. A shareType of "0" never locks. A
     * list with exactly one coupon whose is_first is 1 is not locked, and neither is any list
     * where some non-first coupon already has is_receive 1. Everything else locks, including an
     * empty list. For two coupons with is_first 0 and is_receive 0 and 1, the second coupon makes
     * the result false.
     */
    internal fun isShowLock(coupons: List<HomeBannerBean.DataBean.CouponsBean>, shareType: String?): Boolean {
        if (shareType == "0") {
            return false
        }
        if (coupons.isNotEmpty()) {
            if (coupons.size == 1 && coupons[0].is_first == 1) {
                return false
            }
            for (couponsBean in coupons) {
                if (couponsBean.is_first != 1 && couponsBean.is_receive == 1) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Claims one coupon. A null coupon or null field is sent as the text "null" through Kotlin's
     * toString. On status 200 the position is recorded, the adapter receives the full claimed list
     * and the coupons unlock. Any other status shows the server's message.
     */
    internal fun sendMerchandise(couponsBean: HomeBannerBean.DataBean.CouponsBean?, position: Int) {
        showLoading("领券中")
        val params = HashMap<String, String>()
        val config = Config(this)
        val appUtils = AppUtils(this)
        params["userId"] = config.getInt("user_id").toString()
        params["carType"] = config.getInt("cartype").toString()
        params["osType"] = 2.toString()
        params["versionId"] = appUtils.getVersionName()
        params["advert_id"] = couponsBean?.advert_id.toString()
        params["coupon_id"] = couponsBean?.coupon_id.toString()
        params["coupon_type"] = couponsBean?.coupon_type.toString()
        params["coupon_index"] = couponsBean?.coupon_index.toString()
        MyOkhttpUtils.getInstance().postAndParams(this, params, ServerSwitch.getInstance()!!.host + "/eapi/v1/app/station/receiveCoupon", object : MyOkhttpUtils.StringCallBack() {
            override fun onError(e: Exception?) {
                hideLoading()
            }

            override fun onResponse(response: String?) {
                hideLoading()
                if (!TextUtils.isEmpty(response)) {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.get("status") as Int
                    if (status == 200) {
                        DebugLog.i("送券成功:" + response)
                        couponIndexList.add(position)
                        couponRecycleViewAdapter?.setSelectedCoupons(couponIndexList)
                        couponRecycleViewAdapter?.setShowLock(false)
                    } else {
                        val message = jsonObject.get("message") as String
                        Toast.makeText(this@KStationDetailActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onException() {
                hideLoading()
            }
        })
    }

    /**
     * 获取评价
     */
    private fun getStationEvaluate() {
        // Every outcome calls checkNetState. A successful response with data also hides the
        // loading overlay directly, so the page can appear before the detail request finishes. A
        // null parse result shows the service_fail toast, and an error code shows the server's
        // message when there is one.
        val httpUrl = ServerSwitch.getInstance()!!.host + "/v1/evaluate/evaluateStickyListV2.do"
        val params = HashMap<String, String>()
        params["stationId"] = stationId.toString()
        MyOkhttpUtils.getInstance().getAndParams(this, params, httpUrl, object : MyOkhttpUtils.StringCallBack() {
            override fun onError(e: Exception) {
                checkNetState()
            }

            override fun onResponse(response: String) {
                checkNetState()
                if (!TextUtils.isEmpty(response)) {
                    val evaluatesDataBean = Gson().fromJson(response, EvaluatesDataBean::class.java)
                    if (evaluatesDataBean == null) {
                        Toast.makeText(this@KStationDetailActivity, getString(R.string.service_fail), Toast.LENGTH_LONG).show()
                        return
                    }
                    if ("200" == evaluatesDataBean.code) {
                        DebugLog.i("详情评论数据成功:" + netCount)
                        val dataBean = evaluatesDataBean.data
                        if (dataBean != null) {
                            rl_loading.visibility = View.GONE
                            showEvaluates(dataBean)
                        }
                    } else {
                        val message = evaluatesDataBean.message
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(this@KStationDetailActivity, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Log.i(TAG, "服务器返回数据有误")
                }
            }

            override fun onException() {
                checkNetState()
            }
        })
    }

    /**
     * Hides the evaluation section when the list is missing or empty. Otherwise it shows the
     * server's total next to the bound rows.
     */
    private fun showEvaluates(dataBean: EvaluatesDataBean.DataBean?) {
        if (dataBean == null) {
            return
        }
        val evaluates = dataBean.evaluates
        if (evaluates == null || evaluates.isEmpty()) {
            ll_evl_list.visibility = View.GONE
            return
        }
        ll_evl_list.visibility = View.VISIBLE
        evaluate_total_num.text = dataBean.total.toString() + "人评价"
        val evaluateListAdapter = EvaluateListViewAdapter(this, evaluates)
        evaluate_list_view.adapter = evaluateListAdapter
    }

    private fun initEvent() {
        top_bar_img.setOnClickListener { finish() }
        zoom_scroll_view.setOnZoomListener(object : ZoomScrollView.ZoomListener {
            // The header image fades as the zoom grows and the content slides down with it. At y =
            // 100 the alpha is 255 - 127.5, truncated to 127, and refreshContentPosition places
            // the content 110 px below its measured top.
            override fun onZoom(y: Float) {
                iv_show2.setAlpha((0xFF - (y / 2) * 2.55).toInt())
                refreshContentPosition(y)
            }
        })
        //选择枪型（未认证）
        oil_type_labels.setOnLabelSelectChangeListener(object : LabelsView.OnLabelSelectChangeListener {
            // position indexes oilTypeList, which holds the same entries in the same order as the
            // labels set in parseData.
            override fun onLabelSelectChange(label: TextView, data: Any, isSelect: Boolean, position: Int) {
                DebugLog.i("选中的位置position：$position")
                setOilPrice(oilTypeList[position])
                setBottomPrice(oilTypeList[position])
            }
        })

        // Same handling for the registered-user label row.
        oil_type_labels2.setOnLabelSelectChangeListener(object : LabelsView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView, data: Any, isSelect: Boolean, position: Int) {
                DebugLog.i("选中的位置position：$position")
                setOilPrice(oilTypeList[position])
                setBottomPrice(oilTypeList[position])
            }
        })

        more_evaluate.setOnClickListener {
            val intent = Intent(this, StationEvaluateWebActivity::class.java)
            intent.putExtra("station_id", stationId?.toInt())
            startActivity(intent)
        }

        //查看更多评论的点击事件
        icon_arrow_img.setOnClickListener {
            // Rebuilds the shown list from evaluateList before flipping isOpenAd. In the collapsed
            // state a tap shows every entry and turns the arrow up; in the expanded state it goes
            // back to the first entry. The arrow is visible only when there are at least two
            // slogans.
            evaluateListTemp.clear()
            if (!isOpenAd) {
                evaluateListTemp.addAll(evaluateList)
                Glide.with(this).load(R.drawable.icon_arrow_up).into(icon_arrow_img)
            } else {
                evaluateListTemp.add(evaluateList[0])
                Glide.with(this).load(R.drawable.icon_arrow_down).into(icon_arrow_img)
            }
            adListViewAdapter?.notifyDataSetChanged()
            isOpenAd = !isOpenAd
        }

        //扫码
        offer_oil_btn.setOnClickListener {
            // The non-scan branch disables the button and shows loading text. The callbacks of the
            // location and doScan chain re-enable the button and hide the loading text.
            if (forceScanCode == "1") { //扫一扫
                toForceScan()
            } else {
                showLoading("正在跳转")
                offer_oil_btn.isClickable = false
                toCouponPay()
            }

        }

        //拨打电话（未认证）
        ll_call_phone.setOnClickListener {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed. A null phone
            // becomes "tel:null" through string concatenation.
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:" + stationPhone)
            startActivity(intent)
        }

        //拨打电话（认证）
        ll_call_phone2.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:" + stationPhone)
            startActivity(intent)
        }

        ll_price_vip.setOnClickListener(StationRefreshClickListener(this))

        //距离
        ll_distance.setOnClickListener {
            openNavi()
        }

        // Both the distance row and the navigation button go through the permission check in
        // openNavi.
        ll_nav.setOnClickListener {
            openNavi()
        }

        //使用规则
        ll_coupon_use_des.setOnClickListener { couponUseDesDialog() }

        //收藏
        icon_collect_img_w.setOnClickListener { switchCollect() }
        icon_collect_img_b.setOnClickListener { switchCollect() }

        //分享
        share_img_white.setOnClickListener {
            toShareMini()
        }

        share_img_black.setOnClickListener {
            toShareMini()
        }

        ll_oil_type_popu.setOnClickListener {
            showOilTypePopuWindow()
        }
    }

    /**
     * Does nothing when vipUrl is empty. Otherwise the web page's result comes back under
     * REQUEST_VIP_EQUITY, which reloads the station detail.
     */
    internal fun openVipPage() {
            if(!TextUtils.isEmpty(vipUrl)){
                val intent = Intent(this, KWebActivity::class.java)
                intent.putExtra(KWebActivity.webUrlKey, vipUrl)
                startActivityForResult(intent, KStationDetailActivity.REQUEST_VIP_EQUITY)
            }
    }

    internal fun loadStationDetail() = getStationDetailData()

    /**
     * Posting to the view's queue runs OilTypePopuWindowRunnable on the main thread after the
     * pending work of ll_oil_type_popu.
     */
    private fun showOilTypePopuWindow() {
        ll_oil_type_popu.post(OilTypePopuWindowRunnable(this))
    }

    /**
     * The share click is logged before the null check, so it is counted even when the detail
     * response had no share info. The share data comes entirely from mShareInfo, with shareTitle
     * used as both title and content. ShareMiniRunnable runs on a new background thread, not on
     * the main thread.
     */
    internal fun toShareMini() {
        RetrofitManager.setMD("STATION_DETAIL_SHARE_CLICK")
        MyOkhttpUtils.getInstance().collectClickEvent4(this, "detail_01_" + advertId, "")
        if (mShareInfo == null) {
            return
        }
        val shareToWxBean = ShareToWxBean()
        shareToWxBean.setWebpageUrl("https://www.fuel-app.example")
        shareToWxBean.setBrandUserName(mShareInfo!!.appId)
        shareToWxBean.setBrandPath(mShareInfo!!.shareUrl)
        shareToWxBean.setShareContent(mShareInfo!!.shareTitle)
        shareToWxBean.setLogoUrl(mShareInfo!!.shareImageUrl)
        shareToWxBean.setShareTitle(mShareInfo!!.shareTitle)
        shareToWxBean.setMiniprogramType(mShareInfo!!.miniType)
        Thread(ShareMiniRunnable(this, shareToWxBean)).start()
    }

    /**
     * A sticky subscription, so a matching event posted before registration is still delivered
     * once onCreate registers. WX_CIRCLE_CALLBACK2 marks the share as done: the share labels go
     * away and the coupons unlock, with a centred toast only when isShowShareTip was set.
     * DETAIL_AUTH_OK reloads every section through initData.
     */
    @Subscribe(sticky = true)
    fun onEvent(firstEvent: FirstEvent) {
        DebugLog.i("分享回调：" + firstEvent.msg)
        if ("WX_CIRCLE_CALLBACK2" == firstEvent.msg) {
            if (isShowShareTip) {
                val toast = Toast.makeText(this, "已分享,点击领取优惠券", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            share_label_white.visibility = View.GONE
            share_label.visibility = View.GONE
            couponRecycleViewAdapter?.setShowLock(false)
            isShowShareTip = false
        }
        if ("DETAIL_AUTH_OK" == firstEvent.msg) {
            initData()
        }

    }

    /**
     * Sends the opposite of the current state. A favorite of 0 sends operationType "1" with an RF
     * analytics key, and 1 sends "0" with an SC key; any other value sends neither an
     * operationType nor an action key. The analytics call goes out before the update. The icons
     * and favorite change only when the update response has code 200.
     */
    private fun switchCollect() {
        val params = HashMap<String, String>()
        val bodyParams = HashMap<String, String>()
        bodyParams["stationId"] = stationId.toString()
        when (favorite) {
            0 -> {
                bodyParams["operationType"] = "1"
                params["RF"] = "STATION_DETAIL_COLLECT_CLICK"
            }
            1 -> {
                bodyParams["operationType"] = "0"
                params["SC"] = "STATION_DETAIL_CANCEL_COLLECT_CLICK"
            }
        }

        params["ET"] = "3"
        params["EV"] = "click"
        MyOkhttpUtils.getInstance().okHttpGetAnalytics(params)

        bodyParams["userId"] = Config(this).user_ID_Int.toString()
        MyOkhttpUtils.getInstance().postRequestNoTimeStampSessionKey(this, "/v1/favorite/station/update", bodyParams, object : MyOkhttpUtils.StringCallBack() {
            override fun onError(e: Exception?) {
                Toast.makeText(this@KStationDetailActivity, "收藏失败,稍后重试", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(response: String?) {
                Log.e("收藏结果", response)
                if (!TextUtils.isEmpty(response)) {
                    val commonBean = Gson().fromJson(response, CommonBean::class.java)
                    if (commonBean.code == "200") {
                        if (favorite == 0) {
                            favorite = 1
                            Glide.with(this@KStationDetailActivity).load(R.drawable.icon_collect_yellow).into(icon_collect_img_w)
                            Glide.with(this@KStationDetailActivity).load(R.drawable.icon_collect_yellow).into(icon_collect_img_b)
                            Toast.makeText(this@KStationDetailActivity, "收藏成功", Toast.LENGTH_SHORT).show()
                        } else if (favorite == 1) {
                            favorite = 0
                            Glide.with(this@KStationDetailActivity).load(R.drawable.icon_collect_white).into(icon_collect_img_w)
                            Glide.with(this@KStationDetailActivity).load(R.drawable.icon_collect_black).into(icon_collect_img_b)
                            Toast.makeText(this@KStationDetailActivity, "取消收藏", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@KStationDetailActivity, commonBean.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onException() {
                Toast.makeText(this@KStationDetailActivity, "收藏失败,稍后重试", Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * The dialog is shown before its texts are set, so they apply to the visible dialog; null
     * title or describe values are passed as they are.
     */
    private fun couponUseDesDialog() {
        val couponUserDialog = CouponUserDialog(this)
        couponUserDialog.show()
        couponUserDialog.setMyTitle(title)
        couponUserDialog.setMyDescribe(describe)
    }


    //打开外部导航
    private fun openNavi() {
        // Request code 4355 ties this check to the 4355 branch of onRequestPermissionsResult. That
        // branch calls openNavi again when verifyPermissions returns a negative value, so startNav
        // is reached through the granted callback.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionUtil.checkSelfPermissions(this, permissions, 4355, "需要定位权限和存储权限", object : PermissionUtil.PermissionGrantedListener {
            override fun onPermissionGranted() {
                startNav()
            }
        })
    }

    /**
     * A nonzero map client version leads to the installed map app, which receives the station
     * coordinates. If that throws, or the version is 0, checkGPSIsOpen chooses between the GPS
     * prompt and in-app navigation. Empty coordinates with the client present do nothing.
     */
    private fun startNav() {
        if (OpenClientUtil.getBaiduMapVersion(this) != 0) {
            try {
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    MapUtils.openBaiduClientNavigation(this, latitude, longitude)
                }
            } catch (e: Exception) {
                checkGPSIsOpen()
            }
        } else {
            checkGPSIsOpen()
        }
    }

    //检查GPS开关
    private fun checkGPSIsOpen() {
        // Only the GPS provider is checked, so when only network location is enabled the settings
        // prompt still appears.
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isOpen) {
            openGPS()
        } else {
            openBaiduNav()
        }
    }


    //提示打开GPS开关
    private fun openGPS() {
        // Same prompt as openGpsSetting but without the isFinishing guard; it is reached only from
        // a user tap through startNav.
        val dialog = TitledUnformDialog(this)
        dialog.setTitle("打开定位开关")
        dialog.setDesc("无法正常定位，请进入系统设置中打开开关，并允许畅行使用定位服务。")
        dialog.setNegativeText("取消")
        dialog.setPositiveText("设置")
        dialog.setOnLeftBtnClickListener(OpenGpsDialogDismissListener(dialog))
        dialog.setOnRightClickBtnListener(View.OnClickListener {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 100)
        })
        dialog.show()
    }

    //打开百度导航
    private fun openBaiduNav() {
        // Builds a BDLocation that carries only the station coordinates and hands it to
        // MapUtils.openLocalNavigation.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            val bdLocation = BDLocation()
            bdLocation.latitude = latitude!!.toDouble()
            bdLocation.longitude = longitude!!.toDouble()
            MapUtils.openLocalNavigation(this, bdLocation)
        }
    }

    //设置底部价格信息
    internal fun setBottomPrice(payInfosBean: NewStationDetailBean.DataBean.PayInfosBean?) {
        // Refreshes everything that depends on the selected fuel entry except the top price row:
        // the bank promotions, the station and national price cells, the VIP cards and the
        // discount line. A null entry changes nothing.
        if (payInfosBean == null) {
            return
        }

        val bankActivityLabels = payInfosBean.bankActivityLabels
        setUnPayActivityData2(bankActivityLabels)
        station_price_cv.setMiddleTv(payInfosBean.stationPrice)
        country_price_cv.setMiddleTv(payInfosBean.countryPrice)

        vipCardList.clear()
        if (payInfosBean.vipDiscountInfos != null && !payInfosBean.vipDiscountInfos.isEmpty()) {
            vipCardList.addAll(payInfosBean.vipDiscountInfos)
        }
        getNewVipCardList(vipCardList,payInfosBean.currentLevel)
        vipCardRecycleViewAdapter?.notifyDataSetChanged()

        // The first occurrence of discountKey inside discountText gets three spans: 1.5 times
        // size, the DIN-Bold face and the yellow_2 colour. For discountText "save 0.30 per litre"
        // and discountKey "0.30", the spans cover characters 5 to 9.
        val discountKey = payInfosBean.discountKey
        val discountText = payInfosBean.discountText
        val discountTexts = SpannableString(discountText)
        val sizeSpan2 = RelativeSizeSpan(1.5f)
        val symbolIndex = discountText.indexOf(discountKey)
        val typeFace = Typeface.createFromAsset(assets, "fonts/DIN-Bold.otf")
        discountTexts.setSpan(sizeSpan2, symbolIndex, symbolIndex + discountKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        discountTexts.setSpan(CustomTypefaceSpan("DIN-Bold.otf", typeFace), symbolIndex, symbolIndex + discountKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        discountTexts.setSpan(ForegroundColorSpan(resources.getColor(R.color.yellow_2)), symbolIndex, symbolIndex + discountKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        discounted_price.text = discountTexts

        //加油按钮
        val clickText = payInfosBean.clickText
        // An empty clickText keeps the button's previous label.
        if (!TextUtils.isEmpty(clickText)) {
            offer_oil_btn.text = clickText
        }
    }

    //扫码
    private fun toForceScan() {
        // ForceScanClickListener receives both this activity and the dialog it was set on.
        val goScanWindow = GoScanDialog(this)
        goScanWindow.setListener(ForceScanClickListener(this, goScanWindow))
        goScanWindow.show()
    }

    //优惠加油
    private fun toCouponPay() {
        getLocatoinToChooseGun()
    }

    //获取经纬度
    private fun getLocatoinToChooseGun() {
        // Every fix, null or not, first removes all pending callbacks on handler, which stops the
        // 10 second cancel timer. A real fix stores its coordinates in preferences, where
        // getUserCertificationStatus reads them, and sends them to doScan with fromSource "2". A
        // null fix re-enables the button and prompts for location settings.
        val locationRequest = object : LocationService.LocationRequest() {
            override fun onLocationDone(location: BDLocation?) {
                handler.removeCallbacksAndMessages(null)
                if (location != null) {
                    currentLocation = location
                    val latitude = location.latitude
                    val longitude = location.longitude
                    if (TextUtils.isEmpty(latitude.toString()) || TextUtils.isEmpty(longitude.toString())) {
                        Toast.makeText(this@KStationDetailActivity, "获取定位失败，请重试", Toast.LENGTH_SHORT).show()
                        return
                    }
                    //扫码
                    SPUtils.put(this@KStationDetailActivity, "latitude", latitude.toString())
                    SPUtils.put(this@KStationDetailActivity, "longitude", longitude.toString())
                    DebugLog.i("获取定位成功")
                    doScan(stationQRCode, location.longitude.toString(), location.latitude.toString(), "2")

                } else {
                    offer_oil_btn.isClickable = true
                    openGpsSetting()
                }
            }

            // Cancellation re-enables the button, removes the loading text and shows the settings
            // prompt.
            override fun onLocationCanceled() {
                super.onLocationCanceled()
                offer_oil_btn.isClickable = true
                hideLoading()
                openGpsSetting()
            }
        }

        // The runnable cancels the request after 10000 ms unless a fix has already cleared the
        // handler.
        val runnable = Runnable { LocationService.getLocationService(this@KStationDetailActivity).cancelRequest(locationRequest) }

        handler.postDelayed(runnable, 10000)
        LocationService.getLocationService(this).sendLocationRequest(locationRequest)
    }


    /**
     * Posts the station QR code and position with type "-1". On code 200 the checks run in a fixed
     * order: several stations within a kilometre, then a notice that the user is not at this
     * station, and both of those ask for confirmation; then errorCode 401 for a bad QR code. After
     * that, limitPrivateCar 0 goes straight to gun selection, 1 and 2 open the private car
     * screens, and other values do nothing. Code 666 logs the user out with the server message,
     * and any other code shows that message.
     */
    private fun doScan(qrcode: String?, longitude: String?, latitude: String?, fromSource: String?) {
        val params = HashMap<String, String?>()
        params["fromSource"] = fromSource
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["qrCode"] = qrcode.toString()
        params["type"] = "-1"

        MyOkhttpUtils.getInstance().postRequest(this@KStationDetailActivity, "/oreo/scanCode/oilGunInfo/v1/", params, object : MyOkhttpUtils.StringCallBack() {
            override fun onError(e: Exception?) {
                DebugLog.i("doScan==>e:" + e)
                // Every callback re-enables the refuel button that the click handler disabled.
                offer_oil_btn.isClickable = true
                hideLoading()
            }

            override fun onResponse(response: String?) {
                DebugLog.i("doScan:" + response)
                hideLoading()
                offer_oil_btn.isClickable = true
                if (!TextUtils.isEmpty(response)) {
                    val doScanBean = Gson().fromJson(response, DoScanBean::class.java)
                    if (doScanBean.code == 200) {
                        val data = doScanBean.data
                        if (data == null) {
                            Toast.makeText(this@KStationDetailActivity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show()
                            return
                        }
                        val errorCode = data.errorCode
                        val needPrompt = data.isNeedPrompt

                        if (data.isOneKilometersHaveMoreStation) { //一千米于范围内发现更多油站
                            showStationConfirm(data, "油站信息确认")

                        } else if (needPrompt) { //有提示话术
                            showStationConfirm(data, "系统显示您的定位不在此油站")

                        } else if (errorCode == 401) { //上传的二维码有误
                            val toast = Toast.makeText(this@KStationDetailActivity, this@KStationDetailActivity.resources.getString(R.string.invalid_qr_code), Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        } else {

                            when (data.limitPrivateCar) {
                                0 -> { //去加油
                                    goToChooseGun(data)
                                }
                                1 -> { //不支持私家车
                                    startActivity(Intent(this@KStationDetailActivity, NoSupportPrivateCarActivity::class.java))
                                }
                                2 -> { //是否支持私家车
                                    startActivity(Intent(this@KStationDetailActivity, PrivateCarTipsActivity::class.java))
                                }
                            }

                        }
                    } else if (doScanBean.code == 666) {
                        val msg = doScanBean.msg
                        PhoneUtils.toLogout(this@KStationDetailActivity, msg)
                    } else {
                        val msg = doScanBean.msg
                        Toast.makeText(this@KStationDetailActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onException() {
                hideLoading()
                offer_oil_btn.isClickable = true
                DebugLog.i("doScan:onException")
                Toast.makeText(this@KStationDetailActivity, "数据请求异常，稍后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The title and station name are set after show. Confirming opens gun selection with the same
     * scan data and then dismisses the dialog.
     */
    private fun showStationConfirm(data: DoScanBean.DataBean, titleText: String) {
        val detailDialog = StationConfirmDialog(this)
        if (detailDialog.isShowing) {
            return
        }
        detailDialog.show()
        detailDialog.setTitleText(titleText)
        val fillingStationName = data.fillingStationName
        detailDialog.setStationName(fillingStationName)
        detailDialog.setOkClick(View.OnClickListener {
            goToChooseGun(data)
            detailDialog.dismiss()
        })
    }

    /**
     * The scan result travels as a Serializable under GetOilGun201611OutPut, along with the
     * station QR code, source "2" and the station image. The screen starts for result, so a
     * RESULT_OK return reloads the page.
     */
    private fun goToChooseGun(data: DoScanBean.DataBean) {
        val intent = Intent(this, KInputPriceActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("GetOilGun201611OutPut", data)
        intent.putExtras(bundle)
        intent.putExtra("qr_code", stationQRCode)
        intent.putExtra("fromSource", "2")
        intent.putExtra("discount_refueling_entrance", true)
        intent.putExtra("station_icon", stationImageUrl)

        startActivityForResult(intent, KStationDetailActivity.BY_COUPON_GO_OIL_PAY)
    }


    private fun initView() {
        // The loading overlay starts visible; checkNetState or the evaluation response hides it.
        rl_loading.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.icon_arrow_down).into(icon_arrow_img)
        Glide.with(this).load(R.drawable.refresh_loading).into(img_loading)
        rl_top_bar.alpha = 0f
        zoom_scroll_view.setOnScrollListener(object : ZoomScrollView.ScrollListener {
            override fun onScroll(scrollY: Int) {
                // The top bar fades in over the first 200 px of scroll. At 20 px alpha is 0.1 and
                // the second bar still shows, and past that it hides. From 180 px (alpha 0.9) the
                // status bar font turns dark.
                val alpha = (scrollY.toFloat()) / 200
                rl_top_bar.alpha = alpha
                if (alpha > 0.1) {
                    rl_top_bar2.visibility = View.GONE
                } else {
                    rl_top_bar2.visibility = View.VISIBLE
                }

                if (alpha.toDouble() >= 0.9 && !isStatusBarDark) {
                    isStatusBarDark = true
                    ImmersionBar.with(this@KStationDetailActivity).statusBarDarkFont(true).init()
                }
                if (alpha.toDouble() < 0.9 && isStatusBarDark) {
                    isStatusBarDark = false
                    ImmersionBar.with(this@KStationDetailActivity).statusBarDarkFont(false).init()
                }
            }
        })
        station_content_ll.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                // The listener removes itself so the top is captured only once, from the first
                // layout. refreshContentPosition then offsets from this fixed value instead of
                // building on its own earlier margin changes.
                station_content_ll.getViewTreeObserver().removeOnPreDrawListener(this)
                contentMarginTopHeight = station_content_ll.getTop()
                return true
            }
        })
    }

    //设置油价
    private fun setOilPrice(payInfosBean: NewStationDetailBean.DataBean.PayInfosBean) {
        // Builds two or three equal-weight columns: the discount price and the station price, plus
        // the national price when countryPriceFlag is 1. The first column is black and the others
        // black_150, and only the discount price uses DIN-Bold.
        val countryPriceFlag = payInfosBean.countryPriceFlag

        oil_price_ll.removeAllViews()
        val oilPriceList = ArrayList<Map<String, String>>()
        var map = HashMap<String, String>()
        map["price"] = payInfosBean.discountPrice
        map["text"] = "优惠价"
        oilPriceList.add(map)

        var map2 = HashMap<String, String>()
        map2["price"] = payInfosBean.stationPrice
        map2["text"] = "油站价"
        oilPriceList.add(map2)


        if (countryPriceFlag == 1) {
            var map3 = HashMap<String, String>()
            map3["price"] = payInfosBean.countryPrice
            map3["text"] = "国家价"
            oilPriceList.add(map3)
        }

        oil_price_ll.removeAllViews()
        for (i in oilPriceList.indices) {
            val linearLayout = LinearLayout(this)
            linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            linearLayout.orientation = LinearLayout.VERTICAL

            val oilPrice = TextView(this)
            // setPice replaces this text straight away with its spanned version.
            oilPrice.text = "¥" + oilPriceList[i]["price"].toString()
            setPice(oilPrice, oilPriceList[i]["price"].toString(),"¥" + oilPriceList[i]["price"].toString())
            oilPrice.textSize = 12f
            if (oilPriceList[i]["text"].toString() == "优惠价"){
                TypeFaceUtils.setTypeFace(this, oilPrice, "DIN-Bold.otf")
            } else {
                TypeFaceUtils.setTypeFace(this, oilPrice, "DIN-Medium.otf")
            }
            if (i == 0) {
                oilPrice.setTextColor(resources.getColor(R.color.black))
            } else {
                oilPrice.setTextColor(resources.getColor(R.color.black_150))
            }
            oilPrice.gravity = Gravity.CENTER

            val oilPriceTitle = TextView(this)
            oilPriceTitle.text = oilPriceList[i]["text"]
            oilPriceTitle.textSize = 12f
            TypeFaceUtils.setTypeFace(this, oilPriceTitle, "DINCond-Regular.otf")
            if (i == 0) {
                oilPriceTitle.setTextColor(resources.getColor(R.color.black))
            } else {
                oilPriceTitle.setTextColor(resources.getColor(R.color.black_150))
            }
            oilPriceTitle.gravity = Gravity.CENTER

            linearLayout.addView(oilPrice)
            linearLayout.addView(oilPriceTitle)
            oil_price_ll.addView(linearLayout)
        }
    }

    private fun setPice(discounted_price: TextView, price: String,priceText:String) {
        val sizeSpan = RelativeSizeSpan(2.0f)
        val totalMoney = SpannableString(priceText)
        // priceText is always "¥" followed by price, so the index is 1. For "¥7.25" the span covers 1 to 5
        // and doubles the number but not the symbol.
        val symbolIndex = priceText.indexOf(price)
        totalMoney.setSpan(sizeSpan, symbolIndex, symbolIndex + price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        discounted_price.text = totalMoney
    }

    /**
     * The top margin is 1.1 times the zoom offset plus the measured top, so a top of 400 px and y
     * of 100 give a margin of 510. Assigning layoutParams back makes the view lay out again.
     */
    private fun refreshContentPosition(y: Float) {
        val relativeParams = station_content_ll.layoutParams as RelativeLayout.LayoutParams

        relativeParams.setMargins(0, (y*1.1 + contentMarginTopHeight).toInt(), 0, 0)

        station_content_ll.layoutParams = relativeParams

    }

    /**
     * An empty permissions or results array is ignored. For each request code, a negative value
     * from verifyPermissions retries the action: 4353 opens ScanWindow, 4354 repeats the refuel
     * location request and 4355 runs openNavi again. Otherwise a toast asks for the matching
     * permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isEmpty() || grantResults.isEmpty()) {
            return
        }
        val verifyPermissions = PermissionUtil.verifyPermissions(this, permissions, grantResults)
        when (requestCode) {
            4353 -> {
                if (verifyPermissions < 0) {
                    val intent = Intent(this, ScanWindow::class.java)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "请开启手机的相机权限", Toast.LENGTH_SHORT).show()
                }
            }
            4354 -> {
                if (verifyPermissions < 0) {
                    getLocatoinToChooseGun()
                } else {
                    Toast.makeText(this, "请开启手机的相关权限", Toast.LENGTH_SHORT).show()
                }
            }
            4355 -> {
                if (verifyPermissions < 0) {
                    openNavi()
                } else {
                    Toast.makeText(this, "请开启手机的定位权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Unregisters from EventBus to match onCreate, destroys the banner if it is still alive,
     * cancels a distance lookup that may still be pending and stops the order list's auto
     * scrolling.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (this.bv != null) {
            this.bv!!.destroy()
        }
        distanceRequest?.let { LocationService.getLocationService(this).cancelRequest(it) }

        auto_scroll_listview.stopAutoScroll()
    }

    companion object {
        /**
         * Request codes for the VIP page and the price input screen; onActivityResult compares
         * results against them.
         */
        private const val REQUEST_VIP_EQUITY = 4403
        private const val BY_COUPON_GO_OIL_PAY = 4369

        // The names the station page's listeners call.
        internal fun shareStation(activity: KStationDetailActivity) = activity.toShareMini()
        internal fun openBaiduMap(activity: KStationDetailActivity) = activity.startNav()
        internal fun getStationId(activity: KStationDetailActivity) = activity.stationId
    }
}
