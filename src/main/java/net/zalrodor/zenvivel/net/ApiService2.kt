/*
 * Declares the app's HTTP endpoints for Retrofit. Each method binds one verb and path and returns
 * an unexecuted Call, whose response body is converted into the named model. Nothing is sent until
 * the caller runs execute or enqueue, and a Call runs once, so a retry needs clone().
 * Session-bound routes take a session key and a client time value as path segments; the rest send
 * a string QueryMap or a prebuilt RequestBody. Paths starting with "/" resolve against the base
 * URL's host, while geocodeAddress's absolute URL bypasses it. Many methods share result types, so
 * the method chosen, not the model, picks the route.
 */
package net.zalrodor.zenvivel.net

import java.util.HashMap

import net.zalrodor.zenvivel.model.ActivityImageData
import net.zalrodor.zenvivel.model.BlackAdBean
import net.zalrodor.zenvivel.model.CalculatePriceBean
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CommonBean
import net.zalrodor.zenvivel.model.DetailActivityBean
import net.zalrodor.zenvivel.model.DetailJumpBean
import net.zalrodor.zenvivel.model.DetailOilGunBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.EplusAdBean
import net.zalrodor.zenvivel.model.FavoritesListBean
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.model.GiftInfoBean
import net.zalrodor.zenvivel.model.GrowingBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.HomeStationListData
import net.zalrodor.zenvivel.model.HomeWebViewBean
import net.zalrodor.zenvivel.model.IcbcBean
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.model.MyBannerBean
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.model.NoCardPayBean
import net.zalrodor.zenvivel.model.NoCardSendCodeBean
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.model.OilGoldBean
import net.zalrodor.zenvivel.model.OilPriceInfoBean
import net.zalrodor.zenvivel.model.OneKeyBean
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.model.RealOrderBean
import net.zalrodor.zenvivel.model.StationDetailBean
import net.zalrodor.zenvivel.model.SwitchCityBean
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.UserInfoBean
import net.zalrodor.zenvivel.model.UserPaymentStateBean
import net.zalrodor.zenvivel.model.WalletBean
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService2 {

    //根据地址获取地址经纬度
    @GET("http://api.map.baidu.com/geocoder/v2/?output=json&ak=YOUR_BAIDU_MAP_AK&mcode=YOUR_SIGNING_SHA1;net.zalrodor.zenvivel")
    fun geocodeAddress(@Query("address") name: String): Call<SwitchCityBean>

    //获取个人信息
    @GET("/gateway/ejy-portal-service/app/myPage/getMyInfoApp/{sessionKey}/{timestamp}")
    @Headers("Content-Type: application/json")
    fun getMyInfo(@Path("sessionKey") sessionKey: String, @Path("timestamp") timestamp: String): Call<UserInfoBean>

    //删除数字钱包
    @DELETE("/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}/{userId}")
    fun deleteDigitalInfo(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Path("userId") userId: String): Call<WalletBean>

    //修改数字钱包
    @PUT("/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}")
    fun updateDigitalInfo(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<WalletBean>

    //获取加油券
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/station/coupons")
    fun getCoupons(@QueryMap params: HashMap<String, String>): Call<HomeBannerBean>

    //站内订单的油站列表
    @POST("/v1/brandNewStation/stationList/venus")
    fun getStationListVenus(@Body requestBody: RequestBody): Call<NewStationListBean>

    //获取扫码信息v1
    @POST("/oreo/scanCode/oilGunInfo/v1/{sessionKey}/{timeMillis}")
    fun getOilGunInfo(@Body requestBody: RequestBody, @Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String): Call<DoScanBean>

    //查询支付状态
    @GET("/oreo/rs/checkUserPaymentState/v1/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun getPaymentState(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String): Call<UserPaymentStateBean>

    //获取数字钱包
    @GET("/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}/{userId}")
    fun getDigitalInfo(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Path("userId") userId: String): Call<WalletBean>

    //查询订单支付方式
    @Headers("Content-Type: application/json")
    @POST("/gateway/ejy-portal-service/app/order/calc/payment/{sessionKey}/{timestamp}")
    fun calculatePayment(@Path("sessionKey") sessionKey: String, @Path("timestamp") timestamp: String, @Body requestBody: RequestBody?): Call<PayWayListBean>

    //获取banners
    @POST("/eapi/v2/app/banners")
    fun getBanners(@QueryMap params: HashMap<String, String>): Call<HomeBannerBean>

    //支付网关
    @Headers("Content-Type: application/json")
    @POST("/fenlera-pay/api/gateway")
    fun payGateway(@Body requestBody: RequestBody?): Call<IcbcBean>

    //一键加油
    @POST("/oreo/rs/quick_fueling/v1/{sessionKey}/{timeMillis}")
    fun quickFueling(@Body requestBody: RequestBody, @Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String): Call<OneKeyBean>

    //获取用户信息
    @GET("/oreo/rs/queryMyInfo/v2/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun getUserInfoV2(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String): Call<UserInfoBean>

    // E卡支付订单
    @POST("/oreo/rs/epay_order/v1/{sessionKey}/{timeMillis}")
    fun submitEpayOrder(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<String>

    //记录设备信息
    @GET("/v1/deviceInfo/recordDeviceInfo.do")
    fun recordDeviceInfo(@QueryMap params: HashMap<String, String>): Call<CommonBean>

    //获取首页广告
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/other_interests/index")
    fun getOtherInterests(@Body requestBody: RequestBody?): Call<HomeBannerBean>

    //查询收藏状态
    @GET("/oreo/user/collect/state/v1/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun getCollectState(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String): Call<GrowingBean>

    //显示加油站油价信息
    @POST("/oreo/scanCode/oilPriceInfo/v1/{sessionKey}/{timeMillis}")
    fun getOilPriceInfo(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<OilDataBean>

    //	获取首页加油站图片
    @POST("/eapi/v2/app/adverts")
    fun getAdverts(@QueryMap params: HashMap<String, String>): Call<FloatBannerDataBean>

    //站内订单的加油站列表
    @POST("/v1/brandNewStation/stationList/mercury")
    fun getStationListMercury(@Body requestBody: RequestBody): Call<HomeStationListData>

    //身份认证 查询
    @GET("/oreo/rs/checkIdentityAuditState/v1/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun getIdentityAuditState(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String): Call<IdentityAuditStateBean>

    //最近的支付方式
    @Headers("Content-Type: application/json")
    @POST("/gateway/ejy-portal-service/app/order/get/payment/list/last/{sessionKey}/{timestamp}")
    fun getLastPaymentList(@Path("sessionKey") sessionKey: String, @Path("timestamp") timestamp: String, @Body requestBody: RequestBody?): Call<PayWayListBean>

    //key=otherInterests的两个接口，首页浮窗的数据获取
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/other_interests/guide")
    fun getOtherInterestsGuide(@QueryMap params: HashMap<String, String>): Call<FloatBannerDataBean>

    //收藏加油站
    @Headers("Content-Type: application/json")
    @POST("/v1/favorite/station/update")
    fun updateFavoriteStation(@Body requestBody: RequestBody?): Call<CommonBean>

    /**
     * Posts to the /oreo/rs/scanCode/oilPriceInfo/venus route and parses OilPriceInfoBean. By
     * contrast, getOilPriceInfo posts to /oreo/scanCode/oilPriceInfo/v1, with no "rs" segment, and
     * parses OilDataBean. The two take the same session key, time value and optional body, but
     * their results are different types, so switching a caller from one to the other means
     * rewriting its result handling as well. The annotations sit above the comment line, and
     * Retrofit reads them regardless of that order. The JSON header decides the content type of
     * whatever body is given.
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/rs/scanCode/oilPriceInfo/venus/{sessionKey}/{timeMillis}")
    //站内扫码加油站价格信息
    fun getOilPriceInfoVenus(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body body: RequestBody?): Call<OilPriceInfoBean>

    //开通成长性
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/act_seniority")
    fun getActSeniority(@QueryMap map: HashMap<String, String>): Call<CommonBean>

    //收藏加油站
    @POST("/v1/favorite/station/update")
    fun updateFavoriteStationRaw(@Body body: RequestBody): Call<CommonBean>

    //无卡用户支付号码
    @POST("/oreo/rs/generic/order/code/v1/{sessionKey}/{timeMillis}")
    fun getGenericOrderCode(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<NoCardSendCodeBean>

    //秒杀订单后续处理广告链接
    @POST("/eapi/v2/app/seckill_ad_link")
    fun getSeckillAdLink(@QueryMap params: HashMap<String, String>): Call<HomeWebViewBean>

    //获取广告位
    @Headers("Content-Type: application/json")
    @POST("/gateway/ejy-portal-service/app/eapi/queryAds")
    fun queryAds(@Body requestBody: RequestBody): Call<MyBannerBean>

    //无卡用户正式下单
    @POST("/oreo/rs/generic/order/sub/v1/{sessionKey}/{timeMillis}")
    fun submitGenericOrder(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<NoCardPayBean>

    //评论列表
    @GET("/v1/evaluate/evaluateStickyListV2.do")
    @Headers("Content-Type: application/json")
    fun getEvaluateStickyList(@QueryMap params: HashMap<String, String>): Call<EvaluatesDataBean>

    //站内订单的油站列表
    @POST("/v1/brandNewStation/stationList/venus/v2")
    fun getStationListVenusV2(@Body requestBody: RequestBody): Call<NewStationListBean>

    /**
     * Shares the oilGunInfo route family with getOilGunInfo but differs in three ways. It takes
     * the path values first and a nullable body last. It targets the venus segment instead of v1.
     * It parses DetailOilGunBean rather than DoScanBean. Both build
     * /oreo/scanCode/oilGunInfo/<segment>/<sessionKey>/<timeMillis>; for example, key k1 and time
     * 123 give /oreo/scanCode/oilGunInfo/venus/k1/123 here. Only this one forces a JSON
     * Content-Type, so a caller swapping between the two must adjust the body it builds and the
     * result it reads, not just the method name.
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/scanCode/oilGunInfo/venus/{sessionKey}/{timeMillis}")
    //查询加油站信息
    fun getOilGunInfoVenus(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<DetailOilGunBean>

    //查询活动状态
    @GET("/v1/activity/status")
    @Headers("Content-Type: application/json")
    fun getActivityStatus(@QueryMap params: HashMap<String, String>): Call<DetailJumpBean>

    //订单列表
    @Headers("Content-Type: application/json")
    @POST("/v1/station/orders")
    fun getStationOrders(@Body requestBody: RequestBody?): Call<RealOrderBean>

    //创建订单v1
    @POST("/oreo/order/build/v1/{sessionKey}/{timeMillis}")
    fun buildOrder(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<String>

    //黑卡广告
    @POST("/eapi/v1/app/black_card")
    fun getBlackCard(@QueryMap params: HashMap<String, String>): Call<BlackAdBean>

    //年度活动
    @Headers("Content-Type: application/json")
    @POST("/v1/year/activity/6")
    fun getYearActivity(@Body requestBody: RequestBody?): Call<ActivityImageData>

    //扫码页明细价格
    @POST("/oreo/rs/scanCode/oilPrice/calculate/v1/{sessionKey}/{timeMillis}")
    fun calculateOilPrice(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<CalculatePriceBean>

    //获取弹框信息
    @POST("/eapi/v2/app/alerts")
    fun getAlerts(@QueryMap params: HashMap<String, String>): Call<HomeBannerBean>

    /**
     * Unlike the station routes under /oreo, this path has no session key or time segment, so
     * every input it sends must travel in the body. The body parameter is nullable, and the JSON
     * header sets the content type of whatever body is passed. The response is parsed as
     * StationDetailBean, a type no other method here returns.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/station/detail/venus")
    //加油站详情
    fun getStationDetailVenus(@Body body: RequestBody?): Call<StationDetailBean>

    //查询可用加油券
    @Headers("Content-Type: application/json")
    @POST("/oreo/get/coupon/objects/{sessionKey}/{timeMillis}")
    fun getCouponObjects(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<ChoosePayDiscountBean>

    //判断升级
    @GET("/v1/appRaise/getDownloadJob.do")
    fun getDownloadJob(@QueryMap params: HashMap<String, String>): Call<UpdateBean>

    //首页查询秒杀活动
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/opportunity_act")
    fun getOpportunityActivity(@Body requestBody: RequestBody?): Call<DetailActivityBean>

    //查询支付优惠
    @Headers("Content-Type: application/json")
    @POST("/oreo/get/pay/discount/objects/{sessionKey}/{timeMillis}")
    fun getPayDiscountObjects(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<ChoosePayDiscountBean>

    //收藏列表
    @GET("/v1/favorite/stationlist")
    fun getFavoriteStationList(@QueryMap params: HashMap<String, String>): Call<FavoritesListBean>

    //	加油站评情页引导信息接口
    @POST("/v1/station/guide")
    fun getStationGuide(@Body body: RequestBody): Call<GiftInfoBean>

    //注册状态查
    @Headers("Content-Type: application/json")
    @POST("/oreo/user/register/status/v1/{sessionKey}/{timeMillis}")
    fun getRegisterStatus(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<UserCertificationStatusBean>

    //取消系统消息红点状态
    @Headers("Content-Type: application/json")
    @POST("/gateway/ejy-portal-service/app/userManage/cancelRedDot")
    fun cancelRedDot(@Body autoLogin: RequestBody?): Call<String>

    //支付方式列表1版
    @POST("/oreo/rs/payment/type/v4/{sessionKey}/{timeMillis}")
    fun getPaymentTypes(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body requestBody: RequestBody?): Call<ChoosePayWayBean>

    //查询e+活动广告位
    @Headers("Content-Type: application/json")
    @POST("/gateway/ejy-portal-service/app/eapi/queryEPlusAds")
    fun queryEPlusAds(@Body requestBody: RequestBody?): Call<EplusAdBean>

    //无卡支付获取银行列表
    @POST("/oreo/rs/generic/info/{sessionKey}/{timeMillis}")
    fun getGenericBankInfo(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body body: RequestBody?): Call<NoCardBankListBean>

    //查询用户往日油金钱包金额
    @POST("/v1/oilgold/account/info")
    fun getOilGoldAccountInfo(@Body body: RequestBody?): Call<OilGoldBean>

    //支付方式列表2版
    @POST("/oreo/payment/options/v1/{sessionKey}/{timeMillis}")
    fun getPaymentOptions(@Path("sessionKey") sessionKey: String, @Path("timeMillis") timeMillis: String, @Body body: RequestBody?): Call<ChoosePayWayBean>
}
