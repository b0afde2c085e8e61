/*
 * Sends station-detail network requests through StationDetailModel and hands each parsed result,
 * toast or error state to the IStationDetailView given to the constructor. getStationDetailData
 * starts five requests at once. The station-detail and oil-gun callbacks store their payloads in
 * fields and then call refreshUI, which counts completions and, after two, posts a delayed
 * showDetailSuccessData carrying both stored values. The remaining public methods are independent
 * one-shot requests whose callbacks talk to the view directly. Most callbacks cast the response
 * body to a non-null type, so a null body throws inside the try and is handled by that callback's
 * catch block.
 */
package net.zalrodor.zenvivel.presenter

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.model.CalculatePriceBean
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.CommonBean
import net.zalrodor.zenvivel.model.DetailActivityBean
import net.zalrodor.zenvivel.model.DetailOilGunBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.IStationDetailView
import net.zalrodor.zenvivel.model.OilPriceInfoBean
import net.zalrodor.zenvivel.model.RealOrderBean
import net.zalrodor.zenvivel.model.StationDetailBean
import net.zalrodor.zenvivel.model.StationDetailModel
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.MyOkhttpUtils
import net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StationDetailPresenter (val mView: IStationDetailView) : BasePresenter<IStationDetailView>() {

    /**
     * Counts finished detail and gun requests. refreshUI increments it on both success and failure
     * paths, and nothing in this class resets it.
     */
    private var netCount = 0
    /**
     * Every request goes through mModel?., so if this were null no request would be sent and no
     * callback would ever reach the view.
     */
    private var mModel: StationDetailModel? = StationDetailModel()

    /**
     * Written only by the detail callback on code 200 with non-null data. It stays null on any
     * failure, and that null is still passed to showDetailSuccessData.
     */
    private var stationDetailData: StationDetailBean.DataBean? = null
    /**
     * Written only by the gun callback on code 200 with non-null data, and read later by the
     * delayed refreshUI post.
     */
    var detailGunData  : DetailOilGunBean.DataBean? = null


    fun goCollectStation(favorite:Int, stationId:String){
        val map = HashMap<String, String>()
        // favorite is the current state, and the request asks for the opposite: 0 sends
        // operationType "1", 1 sends "0". Any other value sends only stationId.
        when (favorite) {
            0 ->{
                map["operationType"] = "1"
            }

            1 ->{
                map["operationType"] = "0"
            }
        }
        map["stationId"] = stationId
        mModel?.goCollectStation(map, object :Callback<CommonBean>{
            override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
                try {
                    val bean = response?.body() as CommonBean
                    when(bean.code){
                        "200" ->{
                            // On success the view receives the flipped state, e.g. favorite 0
                            // leads to collectResult(1). A favorite outside 0 and 1 produces no
                            // view call even on "200".
                            when (favorite) {
                                0 -> mView.collectResult(1)
                                1 -> mView.collectResult(0)
                            }
                        }
                        else ->{
                            mView.showToast("收藏油站失败 ${bean.message}")
                        }
                    }

                }catch (e:Exception){
                    // The exception text is appended to the toast, e.g. the exception thrown when
                    // the cast meets a null body.
                    mView.showToast("收藏油站失败 $e")
                }
            }

            override fun onFailure(call: Call<CommonBean>, t: Throwable) {
                mView.showToast("收藏油站失败")
            }
        })
    }


    /**
     * 详情
     */
    fun getStationDetailData(context: Context, map: HashMap<String, String>) {
        // The five calls are started back to back without waiting for each other. Only the detail
        // and gun callbacks feed refreshUI, so activity, real-time orders and certification reach
        // the view on their own whenever they answer.
        getDetailData(map)
        getDetailGunData(context, map)
        getDetailActivity(map)
        getRealTimeOrder(map)
        getUserCertificationStatus(context)
    }



    /**
     * 获取用户认证状态
     */
    private fun getUserCertificationStatus(context: Context) {
        mModel?.getUserCertificationStatus(context,object :Callback<UserCertificationStatusBean>{
            override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
                try {
                    val bean = response?.body() as UserCertificationStatusBean
                    if(bean.code == "200"){
                        val data = bean.data
                        // A registerFlag of 0 forwards the server's auditStatus; any other flag
                        // sends -1 instead. A non-200 code or a network failure sends nothing to
                        // the view.
                        if(data.registerFlag ==0){
                            mView.getUserCertificationStatus(data.auditStatus)
                        }else{
                            mView.getUserCertificationStatus(-1)
                        }
                    }

                }catch (e:Exception){
                    DebugLog.e("获取用户认证状态$e")
                }
            }

            override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
            }
        })
    }

    private fun getRealTimeOrder(map: HashMap<String, String>) {
        mModel?.getRealTimeOrder(map,object :Callback<RealOrderBean>{
            override fun onResponse(call: Call<RealOrderBean>, response: Response<RealOrderBean>) {
                // A null body returns silently, and a non-200 code or an empty order list also
                // leaves the view untouched.
                var bean = response?.body() ?: return
                if(bean.code == "200"){
                    val data = bean.data
                    val orderList = data.orderList
                    if(orderList.isNotEmpty()){
                        mView.showRelOrderData(data.orderList)
                    }

                }
            }
            override fun onFailure(call: Call<RealOrderBean>, t: Throwable) {
                DebugLog.i("实时订单数据异常")
            }
        })
    }


    /**
     * 获取活动数据
     */
    fun getDetailActivity(map: HashMap<String, String>) {
        mModel?.getDetailActivity(map,object :Callback<DetailActivityBean>{
            override fun onResponse(call: Call<DetailActivityBean>, response: Response<DetailActivityBean>) {
                try {
                    val bean = response?.body() as DetailActivityBean
                    // This endpoint is checked on its numeric status field rather than code.
                    if (bean.status==200) {
                        // Null data ends the callback without telling the view, and exceptions
                        // below are swallowed too.
                        val data = bean.data ?: return
                        mView.showActivityData(data)
                    }

                }catch (e:Exception){

                }
            }

            override fun onFailure(call: Call<DetailActivityBean>, t: Throwable) {
                println("异常")
            }
        })
    }

    /**
     *详情..列表数据 多请求一个
     */
    fun getDetailGunData(context: Context, map: HashMap<String, String>) {
        mModel?.getGunInfo(map,object :Callback<DetailOilGunBean>{
            override fun onResponse(call: Call<DetailOilGunBean>, response: Response<DetailOilGunBean>) {
                try {
                    var bean = response?.body() as DetailOilGunBean
                    when (bean.code) {
                        200 -> {
                            // The data is only stored here; it is shown later, together with the
                            // detail data, by refreshUI.
                            if (bean.data != null) {
                                detailGunData = bean.data
                            } else {
                                mView.showLoadErrorView ("获取油枪数据失败")
                            }
                        }
                        // Code 666 shows a non-cancelable dialog using the server msg, or the
                        // fixed default text when msg is empty. Its only button calls
                        // MyOkhttpUtils.loginOut with the same context.
                        666 -> {
                            val dialog = NoTiTleUniformDialog(context, true)
                            if(TextUtils.isEmpty(bean.msg)){
                                dialog.setDialogDesc("您的账号已在其他设备登录，请重新登录")
                            }else{
                                dialog.setDialogDesc(bean.msg)
                            }
                            dialog.setCancelable(false)
                            dialog.setPositiveStr("确定")
                            dialog.setOnPositiveBtnClickListener {
                                MyOkhttpUtils.loginOut(context)
                            }
                            dialog.show()
                        }else ->{
                            mView.showLoadErrorView(bean.msg)
                        }
                    }
                }catch (e:Exception){
                    mView.showLoadErrorView("获取油枪数据失败")
                }finally {
                    // The finally block makes every onResponse count once toward refreshUI,
                    // including the 666 and exception paths. onFailure counts separately, so each
                    // gun request adds one completion.
                    refreshUI()
                }
            }

            override fun onFailure(call: Call<DetailOilGunBean>, t: Throwable) {
                mView.showLoadErrorView("获取油枪数据失败")
                refreshUI()
            }
        })
    }
    /**
     * 详情..详情数据 多请求一个
     */
    private fun getDetailData(map: HashMap<String, String>) {
        mModel?.getStationDetailData(map,object :Callback<StationDetailBean>{
            override fun onResponse(call: Call<StationDetailBean>, response: Response<StationDetailBean>) {
                try {
                    val bean = response?.body() as StationDetailBean
                    // Here code is compared as an Int, while the favorite, certification, order
                    // and evaluation endpoints compare the string "200".
                    if (bean.code == 200) {
                        val data = bean.data
                        if (data != null) {
                            stationDetailData = data
                        } else {
                            // Null data calls the no-argument showLoadErrorView, with no message,
                            // unlike the gun callback.
                            mView.showLoadErrorView()
                        }
                    } else {
                        mView.showLoadErrorView (bean.message)
                    }
                }catch (e:Exception){
                    mView.showLoadErrorView()
                }finally {
                    refreshUI()
                }
            }

            override fun onFailure(call: Call<StationDetailBean>, t: Throwable) {
                mView.showLoadErrorView()
                refreshUI()
            }
        })
    }


    /**
     * 获取油价信息
     */
    fun getOilPriceInfo(map: HashMap<String, String>, isShowLoading:Int = 0) {
        mModel?.getOilPriceInfo(map,object :Callback<OilPriceInfoBean>{
            override fun onResponse(call: Call<OilPriceInfoBean>, response: Response<OilPriceInfoBean>) {
                try {
                    val bean = response?.body() as OilPriceInfoBean
                    // bean is already non-null after the cast, so these safe calls never
                    // short-circuit. A null body goes to the catch instead.
                    if(bean?.code == 200){
                        val data = bean?.data
                        if (data!=null) {
                            mView.getOilPriceInfo(data)
                        }else{
                            mView.showLoadErrorView( "油价信息获取失败")
                        }
                    }else{
                        mView.showLoadErrorView ( bean.msg)
                    }
                }catch (e:Exception){
                    mView.showLoadErrorView( "油价信息获取失败")
                }
            }

            override fun onFailure(call: Call<OilPriceInfoBean>, t: Throwable) {
                mView.showLoadErrorView( "油价信息获取失败")
            }
        })
    }
    /**
     * 获取油站评论
     */
    fun getStationEvaluate(stationId:String){
        val map = HashMap<String, String>()
        map["stationId"] = stationId
        mModel?.getStationEvaluate(map,object :Callback<EvaluatesDataBean>{
            override fun onResponse(call: Call<EvaluatesDataBean>, response: Response<EvaluatesDataBean>) {
                try {
                    val bean = response?.body() as EvaluatesDataBean
                    // Every non-success path, including a null body and a network failure, ends in
                    // showStationEvaluate(null). Each request therefore reaches the view exactly
                    // once, with either data or null.
                    if(bean.code == "200"){
                        val data = bean.data
                        if(data==null){
                            mView.showStationEvaluate(null)
                            return
                        }
                        mView.showStationEvaluate(data)
                    }else{
                        mView.showStationEvaluate(null)
                    }
                }catch (e:Exception){
                    mView.showStationEvaluate(null)
                }
            }
            override fun onFailure(call: Call<EvaluatesDataBean>, t: Throwable) {
                mView.showStationEvaluate(null)
            }
        })
    }

    /**
     * 获取广告和优惠券
     */
    fun getAdAndCoupon(stationId:String){
        val map = HashMap<String, String>()
        map["stationId"] = stationId
        mModel?.getAdAndCoupon(map,object :Callback<HomeBannerBean>{
            override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
                try {
                    val bean = response?.body() as HomeBannerBean
                    // Like the activity request, this checks status and silently drops null data
                    // and exceptions.
                    if (bean.status==200) {
                        val data = bean?.data ?: return
                        mView.showDetailAdData(data)
                    }

                }catch (e:Exception){

                }
            }
            override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
            }
        })
    }


    /**
     * 计算同步 详情的网络请求
     */
    private fun refreshUI() {
        // The two counted requests can finish in either order. For example, detail fails first
        // (count 1, return), then gun succeeds (count 2), and the view is shown with null station
        // data and the stored gun data.
        netCount++
        if (netCount < 2) {
            return
        }
        DebugLog.e("网络加载完成")
        // Handler() with no argument takes the Looper of the thread running this callback.
        val handler = Handler()
        // The lambda reads both fields when it runs, 1000 ms later, not when it is posted.
        handler.postDelayed({ mView.showDetailSuccessData(stationDetailData,detailGunData) }, 1000)
    }



    /**
     * 活动权益
     */
    fun getActivitySeniority(map: HashMap<String, String>) {
        mModel?.getActivitySeniority(map,object :Callback<CommonBean>{
            override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
                try {
                    val bean = response?.body() as CommonBean
                    // Only status 200 reaches the view; other statuses and failures are ignored,
                    // and exceptions are only printed.
                    if (bean.status == 200) {
                        mView.showActivityShareSuccess()
                    }
                }catch (e:Exception){
                    System.out.println("e"+e.toString())
                }
            }
            override fun onFailure(call: Call<CommonBean>, t: Throwable) {
            }
        })
    }



    /**
     * type, inputPrice and flag are not sent to the server; they are passed back unchanged to
     * calculatePriceResult along with the server data.
     */
    fun calculatePrice(map: HashMap<String, String>, type:Int, inputPrice:String, flag:Boolean) {
    mModel?.calculatePrice(map,object :Callback<CalculatePriceBean>{
        override fun onResponse(call: Call<CalculatePriceBean>, response: Response<CalculatePriceBean>) {
            try {
                DebugLog.i("计算的金额："+response)
                val bean = response?.body()
                // No cast is used here, so a null body ends with no toast and no result instead of
                // going through the catch.
                if (bean != null && bean.code == 200) {
                    mView.calculatePriceResult(bean.data, type, inputPrice, flag)
                } else if (bean != null) {
                    mView.showToast( bean.msg)
                }

            }catch (e:Exception){
                mView.showToast("数据解析失败")
            }
        }
        // A network failure is only logged; the view gets neither a toast nor a result.
        override fun onFailure(call: Call<CalculatePriceBean>, t: Throwable) {
            DebugLog.i("计算的金额："+t)
            }
        })
    }

    fun getCouponList(oilId:String) {
        val map = HashMap<String, String>()
        map["oilId"] = oilId
        mModel?.getCouponList(map,object :Callback<ChoosePayDiscountBean>{
            override fun onResponse(call: Call<ChoosePayDiscountBean>, response: Response<ChoosePayDiscountBean>) {
                try{
                    var bean = response?.body() as ChoosePayDiscountBean
                    // Only code 200 reaches showCouponList, and bean.data is passed on without a
                    // null check.
                    if (bean.code == 200) {
                        val data = bean.data
                        mView.showCouponList(data)
                    }
                }catch (e:Exception){

                }
            }
            // Network failures and non-200 codes leave the coupon list untouched.
            override fun onFailure(call: Call<ChoosePayDiscountBean>, t: Throwable) {
            }
        })
    }

}
