/*
 * Presenter for the station detail screen. Each load method builds request params and hands them
 * to StationDetailModel with a callback bound to this presenter, and callbacks report back through
 * the public view field. loadStationInfo sends four requests at once. onPartLoaded counts
 * completions and, from the second call on, schedules ShowDetailRunnable to show stationDetail and
 * oilGunDetail one second later.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.os.Handler
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.model.DetailOilGunBean
import net.zalrodor.zenvivel.model.IStationDetailView
import net.zalrodor.zenvivel.model.StationDetailBean
import net.zalrodor.zenvivel.model.StationDetailModel

/**
 * 加油站详情同时加载油站信息
 */
class StationDetailPresenter: MvpPresenter<IStationDetailView> {
    private var model: StationDetailModel? = null
    /**
     * Public so callback classes can report through it, as CollectStationCallback does.
     */
    val view: IStationDetailView
    /**
     * Never reset, so every call from the second on passes the check; a third onPartLoaded posts
     * another delayed display.
     */
    private var loadCount = 0 //加载web接口,金额计算之外的接口加载的次数，等于2代表正常加载完成
    /**
     * ShowDetailRunnable reads this when it runs; this class never assigns it, so it stays null
     * unless other code sets it.
     */
    var stationDetail: StationDetailBean.DataBean? = null
    var oilGunDetail: DetailOilGunBean.DataBean? = null

     constructor(mView: IStationDetailView){
        this.view = mView
        model = StationDetailModel()
    }

    /**
     * 接口加载完成计数，达到2次后延迟展示详情数据
     */
    fun onPartLoaded() {
        loadCount++
        if (loadCount < 2) {
            return
        }
        // Handler() binds to the calling thread's Looper, so onPartLoaded must run on a thread
        // that has one; the runnable then runs on that thread after 1000 ms.
        Logger.d("网络加载完成")
        //展示数据逻辑写在这里
        Handler().postDelayed(ShowDetailRunnable(this), 1000);
    }

    /**
     * 常规加载加油站页面请求事项
     * @param context Context
     * @param params HashMap<String, String>请求参数
     */
    fun loadStationInfo(context: Context, params: HashMap<String, String>) {
        // Requests go out in this order, but replies can arrive in any order; only the gun info
        // request also takes the context.
        loadStationDetailData(params)
        loadGunInfo(context,params)
        loadDetailActivity(params)
        loadRealTimeOrder(params)
    }

    /**
     * 加载实时红包信息
     * @param params HashMap<String, String>
     */
    private fun loadRealTimeOrder(params: HashMap<String, String>) {
        model?.getRealTimeOrder(params, RealOrderCallback(this))
    }

    /**
     * 加载加油站详细信息
     * @param params HashMap<String, String>
     */
    private fun loadStationDetailData(params: HashMap<String, String>) {
        model?.getStationDetailData(params, StationDetailCallback(this))
    }

    /**
     * 获取油站活动信息
     * @param params HashMap<String, String>
     */
    fun loadDetailActivity(params: HashMap<String, String>){
        model?.getDetailActivity(params, ActivityDetailCallback(this))
    }

    /**
     * 支付详情页活动分享链接信息
     * @param params HashMap<String, String>
     */
    fun loadActivitySeniority(params: HashMap<String, String>){
        model?.getActivitySeniority(params, ShareResultCallback(this))
    }

    /**
     * 支付订单请求优惠券信息
     * @param oilId String 油枪ID
     */
    fun loadCouponList(oilId: String){
        var params = HashMap<String, String>()
        params["oilId"] = oilId
        model?.getCouponList(params, CouponListCallback(this))
    }

    /**
     * 获取用户实名认证状态
     */
    private fun loadCertificationStatus(context:Context){
        model?.getUserCertificationStatus(context, CertificationStatusCallback2(this))
    }

    /**
     * 根据油站ID获取油枪信息
     * @param params HashMap<String, String>
     */
    fun loadGunInfo(context:Context, params:HashMap<String, String>){
        model?.getGunInfo(params, OilGunCallback(this,context))
    }

    /**
     * 获取油站详情页油价信息
     * @param params HashMap<String, String>
     */
    fun loadOilPriceInfo(params: HashMap<String, String>, operation:Int = 0){
        model?.getOilPriceInfo(params, OilPriceCallback(this))
    }

    /**
     * 获取详情页广告和优惠券信息
     * @param stationId String 油站ID
     */
    fun loadAdAndCoupon(stationId: String){
        val params = HashMap<String, String>()
        params["stationId"] = stationId
        model?.getAdAndCoupon(params, DetailAdCallback(this))
    }

    /**
     * 收藏油站
     * @param operation Int 收藏操作
     * @param stationId String 油站ID
     */
    fun collectStation(operation: Int, stationId: String){
        val params = HashMap<String, String>()
        // The request code is the inverse of operation: 0 sends "1" and 1 sends "0". Any other
        // value sends no operationType, while the callback still gets the raw operation.
        when (operation) {
            0 -> params["operationType"] = "1"//收藏
            1 -> params["operationType"] = "0"//取消收藏
        }
        params["stationId"] = stationId
        model?.goCollectStation(params, CollectStationCallback(this,operation))
    }

    /**
     * 获取附近加油站评论数据
     * @param stationId 油站ID
     */
    fun loadStationEvaluate(stationId: String){
        val params = HashMap<String, String>()
        params["stationId"] = stationId
        model?.getStationEvaluate(params, EvaluatesCallback(this))
    }

    /**
     * 用户加油支付计算金额
     * @param params HashMap<String, String>
     * @param isNeedXc Boolean 重新计算装填
     */
    fun calculatePrice(params: HashMap<String, String>, estimation:Int, inputPrice : String, isNeedXc : Boolean){
        // estimation, inputPrice and isNeedXc are not sent; they go only to
        // CalculatePriceCallback.
        model?.calculatePrice(params, CalculatePriceCallback(this, estimation, inputPrice,isNeedXc))
    }

    fun loadUserAccountInfo(){
        var params = HashMap<String, String>()
        params["fromSource"] = "5"
        model?.getUserAccountInfogetRegisterType(params, RegisterTypeCallback(this))
    }

}
