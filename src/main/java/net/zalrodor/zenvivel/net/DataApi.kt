/*
 * Declares the Retrofit contract for the app's server calls: station lists and details, reviews,
 * favorites, banners and ads, scan-to-pay pricing and payment, order creation, and user and wallet
 * state. Retrofit builds the implementation at runtime. Each method only returns an unexecuted
 * Call, which the caller must enqueue or execute. Query-map methods expect the shared parameter
 * map from RetrofitManager.setMap. Body methods take a prebuilt RequestBody. Most /oreo routes put
 * sessionKey and timeMillis into the path. Bean return types can only be converted by the
 * Gson-backed instance from createApi. The Call<String> methods pair with createApi2, whose
 * scalars converter returns the body text unparsed.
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

interface DataApi {
    /**
     * 获取City名称
     */
    @GET("http://api.map.baidu.com/geocoder/v2/?output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE;net.zalrodor.zenvivel")
    fun switchCity(@Query("address") address: String): Call<SwitchCityBean>

    /**
     * 获取首页地图列表
     */
    @POST("/v1/brandNewStation/stationList/mercury")
    fun getData(@Body jsonStr: RequestBody): Call<HomeStationListData>

    /**
     * 获取首页右上角活动
     */
    @POST("/eapi/v2/app/alerts")
    fun getHomeOperation(@QueryMap map: HashMap<String, String>): Call<HomeBannerBean>

    /**
     * 获取首页seckill_ad_link活动数据
     */
    @POST("/eapi/v2/app/seckill_ad_link")
    fun getHomeWebView(@QueryMap map: HashMap<String, String>): Call<HomeWebViewBean>

    /**
     * 获取首页活动
     */
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/station/coupons")
    fun getAdAndCoupon(@QueryMap map: HashMap<String, String>): Call<HomeBannerBean>

    /**
     * 推送平台注册
     */
    @GET("/v1/deviceInfo/recordDeviceInfo.do")
    fun registerPlatform(@QueryMap map: HashMap<String, String>): Call<CommonBean>

    /**
     * 通过lat、lng获取站点列表
     */
    @POST("/v1/brandNewStation/stationList/venus")
    fun getStationListData(@Body jsonStr: RequestBody): Call<NewStationListBean>

    /**
     * 获取实时订单
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/station/orders")
    fun getRealTimeOrder(@Body text: RequestBody?): Call<RealOrderBean>

    /**
     * 获取站点id信息
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/station/detail/venus")
    fun getStationDetailData(@Body text: RequestBody?): Call<StationDetailBean>

    /**
     * 获取站点评价
     */
    @Headers("Content-Type: application/json")
    @GET("/v1/evaluate/evaluateStickyListV2.do")
    fun getStationEvaluate(@QueryMap map: HashMap<String, String>): Call<EvaluatesDataBean>

    /**
     * 获取收藏列表
     */
    @GET("/v1/favorite/stationlist")
    fun getFavoritesList(@QueryMap map: HashMap<String, String>): Call<FavoritesListBean>

    /**
     * 获取倒计时Url
     */
    @GET("/v1/activity/status")
    @Headers("Content-Type: application/json")
    fun getJumpType(@QueryMap map: HashMap<String, String>): Call<DetailJumpBean>

    /**
     * 获取站点周边广告
     */
    @GET("/eapi/v2/app/mine/ad_v_632")
    fun getAdData(@QueryMap map: HashMap<String, String>): Call<MyBannerBean>

    /**
     * 获取站点收藏
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/favorite/station/update")
    fun goCollectStation(@Body text: RequestBody?): Call<CommonBean>

    /**
     * 收藏/取消收藏
     */
    @POST("/v1/favorite/station/update")
    fun cancelCollage(@Body text: RequestBody): Call<CommonBean>

    /**
     * 配置我的Banner信息
     */
    @POST("/eapi/v2/app/banners")
    fun postBannerData(@QueryMap map: HashMap<String, String>): Call<HomeBannerBean>

    /**
     * 获取活动的倒计时
     */
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/opportunity_act")
    fun getDetailActivity(@Body text: RequestBody?): Call<DetailActivityBean>

    /**
     * 检查新版本
     */
    @GET("/v1/appRaise/getDownloadJob.do")
    fun checkNewVersion(@QueryMap map: HashMap<String, String>): Call<UpdateBean>

    /**
     * app扫码下单
     */
    @POST("/oreo/scanCode/oilGunInfo/v1/{sessionKey}/{timeMillis}")
    fun goScan(@Body text: RequestBody, @Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String): Call<DoScanBean>

    /**
     * 获取优惠券列表
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/get/coupon/objects/{sessionKey}/{timeMillis}")
    fun getCouponList(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<ChoosePayDiscountBean>

    /**
     * 付款之前的优惠
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/get/pay/discount/objects/{sessionKey}/{timeMillis}")
    fun getDiscountData(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<ChoosePayDiscountBean>

    /**
     * 计算油价
     */
    @POST("/oreo/rs/scanCode/oilPrice/calculate/v1/{sessionKey}/{timeMillis}")
    fun calculatePrice(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<CalculatePriceBean>

    /**
     * 获取支付列表
     */
    @POST("/oreo/rs/payment/type/v4/{sessionKey}/{timeMillis}")
    fun getPayWayList(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<ChoosePayWayBean>

    /**
     * 获取支付列表
     */
    @POST("/oreo/payment/options/v1/{sessionKey}/{timeMillis}")
    fun getPayWayList2(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<ChoosePayWayBean>

    /**
     * ecard 直接支付接口
     */
    @POST("/oreo/rs/epay_order/v1/{sessionKey}/{timeMillis}")
    fun toEcardPay(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?):Call<String>

    /**
     * 手动拉取Venus订单
     */
    @POST("/oreo/scanCode/oilPriceInfo/v1/{sessionKey}/{timeMillis}")
    fun getPayInfoData(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?):Call<OilDataBean>

    /**
     * 绑定不卡集团卡列表接口
     */
    @POST("/oreo/rs/generic/info/{sessionKey}/{timeMillis}")
    fun getPayWayList3(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<NoCardBankListBean>

    /**
     * 不卡集团卡支付
     */
    @POST("/oreo/rs/generic/order/sub/v1/{sessionKey}/{timeMillis}")
    fun noCardPay(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<NoCardPayBean>

    /**
     * 不卡集团卡,发送验证码
     */
    @POST("/oreo/rs/generic/order/code/v1/{sessionKey}/{timeMillis}")
    fun sendBankCode(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<NoCardSendCodeBean>

    /**
     * 一键加油
     */
    @POST("/oreo/rs/quick_fueling/v1/{sessionKey}/{timeMillis}")
    fun oneKeyRefueling(@Body text: RequestBody, @Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String): Call<OneKeyBean>

    /**
     * 黄金卡获取
     */
    @POST("/v1/oilgold/account/info")
    fun getOilgoldData(@Body text: RequestBody?): Call<OilGoldBean>

    /**
     * 协会卡活动  eplus/get_eplus_ad
     */
    @POST("/eapi/v1/activity/eplus/get_eplus_ad")
    fun getEplusAd(@QueryMap map: HashMap<String, String>): Call<EplusAdBean>

    /**
     * 工行支付网关
     */
    @Headers("Content-Type: application/json")
    @POST("/fenlera-pay/api/gateway")
    fun getIcbcData(@Body text: RequestBody?): Call<IcbcBean>

    /**
     * 用于获取gunInfo
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/scanCode/oilGunInfo/venus/{sessionKey}/{timeMillis}")
    fun getGunInfo(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<DetailOilGunBean>

    /**
     * 根据gunInfo获取油价信息
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/rs/scanCode/oilPriceInfo/venus/{sessionKey}/{timeMillis}")
    fun getOilPriceInfo(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<OilPriceInfoBean>

    /**
     * 获取银行卡属性
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/rs/payment/options/venus/{sessionKey}/{timeMillis}")
    fun getPaymentList(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<PayWayListBean>

    /**
     * 获取新手引导信息(用户身份)
     */
    @POST("/v1/station/guide")
    fun getNewUserState(@Body jsonStr: RequestBody): Call<GiftInfoBean>

    /**
     * 用于创建订单
     */
    @POST("/oreo/order/build/v1/{sessionKey}/{timeMillis}")
    fun createOrder(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<String>

    /**
     * 获取开屏页图片信息
     */
    @POST("/eapi/v2/app/adverts")
    fun getSplashAdData(@QueryMap map: HashMap<String, String>): Call<FloatBannerDataBean>

    /**
     * 主动取消未创建订单接口
     */
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/balance/cancel_newest")
    fun cancelNewest(@Body text: RequestBody?): Call<String>

    /**
     * 获取用户数字钱包信息
     */
    @GET("/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}/{userId}")
    fun checkCcbState(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String,@Path("userId") userId:String):Call<WalletBean>

    /**
     * 获取用户信息
     */
    @GET("/oreo/rs/queryMyInfo/v2/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun getUserInfo(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String):Call<UserInfoBean>

    /**
     * 新版本 活动 获取计步活动图片信息
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/year/activity/6")
    fun getActivityImageData(@Body text: RequestBody?):Call<ActivityImageData>

    /**
     * 新版本 活动 兑换计步 获取兑换结果
     */
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/act_seniority")
    fun getActivitySeniority(@QueryMap map: HashMap<String, String>):Call<CommonBean>

    /**
     * 用户是否完成信息采集
     */
    @Headers("Content-Type: application/json")
    @POST("/oreo/user/register/status/v1/{sessionKey}/{timeMillis}")
    fun getUserCertificationStatus(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Body text: RequestBody?): Call<UserCertificationStatusBean>

    /**
     * 用户支付状态接口
     */
    @GET("/oreo/rs/checkUserPaymentState/v1/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun checkCardState(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String):Call<UserPaymentStateBean>

    /**
     * 用户是否完成身份审核
     */
    @GET("/oreo/rs/checkIdentityAuditState/v1/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun identityAuditStateBean(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String):Call<IdentityAuditStateBean>


    /**
     * 保存EA+用户的二维码
     */
    @PUT("/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}")
    fun saveArId(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String,@Body text: RequestBody?):Call<WalletBean>

    /**
     * 成长共建开关
     */
    @GET("/oreo/user/collect/state/v1/{sessionKey}/{timeMillis}")
    @Headers("Content-Type: application/json")
    fun growingSwitch(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String):Call<GrowingBean>

    /**
     * 解绑  EA的厂商支付码
     */
    @DELETE("/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}/{userId}")
    fun deleteArId(@Path("sessionKey") sessionKey:String, @Path("timeMillis") timeMillis:String, @Path("userId") userId:String):Call<WalletBean>
    /**
     * 底部间隔气泡接口
     */
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/other_interests/guide")
    fun getNewFeaturesTag(@QueryMap map: HashMap<String, String>):Call<FloatBannerDataBean>
    /**
     * 个人中心活动广告图片接口
     */
    @Headers("Content-Type: application/json")
    @POST("/eapi/v2/app/other_interests/index")
    fun getCarAdDialog(@Body text: RequestBody?):Call<HomeBannerBean>
    /**
     * 黑卡接口
     */
    @POST("/eapi/v1/app/black_card")
    fun getBlackAdData(@QueryMap map: HashMap<String, String>):Call<BlackAdBean>

}
