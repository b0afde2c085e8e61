/*
 * Declares Retrofit endpoints, one method per request, each returning an unexecuted Call whose
 * reply the configured converter turns into the named bean, a String, or nothing for Void. Most
 * methods take their target through @Url, so one signature serves many paths: a relative value
 * resolves against the Retrofit base URL and an absolute one replaces it. JSON requests take a
 * prebuilt RequestBody, and the static Content-Type header becomes the media type sent with it.
 * Nothing is sent until the caller runs execute or enqueue, and each Call runs once; clone it to
 * retry.
 */
package net.zalrodor.zenvivel.net

import java.util.HashMap

import net.zalrodor.zenvivel.model.ABCSwitchBean
import net.zalrodor.zenvivel.model.AdvertiseBean
import net.zalrodor.zenvivel.model.CalculatePriceBean
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.CommonBean
import net.zalrodor.zenvivel.model.DetailActivityBean
import net.zalrodor.zenvivel.model.DetailJumpBean
import net.zalrodor.zenvivel.model.DetailOilGunBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.EplusAdBean
import net.zalrodor.zenvivel.model.EvaluateBean
import net.zalrodor.zenvivel.model.EvaluateGradeBean
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.model.FlutterSwitchBean
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.model.HomeWebViewBean
import net.zalrodor.zenvivel.model.IcbcBean
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.model.MyBannerBean
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.model.NoCardPayBean
import net.zalrodor.zenvivel.model.NoCardSendCodeBean
import net.zalrodor.zenvivel.model.OilGoldBean
import net.zalrodor.zenvivel.model.OilPriceInfoBean
import net.zalrodor.zenvivel.model.PayEvaluateBean
import net.zalrodor.zenvivel.model.PaySuccessBean2
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.model.RealOrderBean
import net.zalrodor.zenvivel.model.RegisterTypeBean
import net.zalrodor.zenvivel.model.ScanQrcodeBean
import net.zalrodor.zenvivel.model.StationDetailBean
import net.zalrodor.zenvivel.model.SwitchCityBean
import net.zalrodor.zenvivel.model.UploadIdCardBean
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.model.UserInfoBean
import net.zalrodor.zenvivel.model.UserPaymentStateBean
import net.zalrodor.zenvivel.model.WalletBean
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.model.stationlist.StationListBean
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations, so the annotations alone define
 * each request; several methods share an identical shape and differ only in name.
 */
interface ApiService {

    /**
     * 获取站点列表
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postStationList(
        @Url url: String, @Body body: RequestBody?
    ): Call<StationListBean>

    /**
     * 获取站点详情
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postStationDetail(
        @Url url: String, @Body body: RequestBody?
    ): Call<StationDetailBean>

    /**
     * The body type is nullable here, as in most POSTs below, while a few, such as
     * postStationDetail1, require a non-null RequestBody.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postEvaluates(
        @Url url: String, @Body body: RequestBody?
    ): Call<EvaluatesDataBean>

    /**
     * Form-encoded POST: each map entry becomes a URL-encoded name=value field, so a map of a=1
     * and b=2 is sent as a=1&b=2, and Retrofit supplies the form Content-Type instead of JSON.
     */
    @FormUrlEncoded
    @POST
    fun postPayEvaluateForm(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Call<PayEvaluateBean>

    /**
     * Evaluation POST with a nullable JSON body; the reply parses into EvaluateGradeBean, so a
     * server shape mismatch fails at conversion time.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postEvaluateGrade(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<EvaluateGradeBean>

    /**
     * Bodiless GET: with no body to attach it to, the static Content-Type is sent only as a plain
     * request header.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getUserInfo(
        @Url url: String
    ): Call<UserInfoBean>

    /**
     * The caller builds the JSON RequestBody itself; the interface fixes only the method, header
     * and reply type, so field names are set where the body is made.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postCalculatePrice(
        @Url url: String, @Body body: RequestBody?
    ): Call<CalculatePriceBean>

    /**
     * Call<Void> discards the response body, leaving the caller only the HTTP status and headers;
     * unlike postStationDetail, this body must not be null.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postStationDetail1(
        @Url url: String, @Body body: RequestBody
    ): Call<Void>

    //获取用户支付配置信息
    @GET
    @Headers("Content-Type: application/json")
    fun getUserPaymentState(
        @Url url: String
    ): Call<UserPaymentStateBean>

    //获取用户钱包信息
    @GET
    @Headers("Content-Type: application/json")
    fun getWallet(
        @Url url: String
    ): Call<WalletBean>

    //解绑用户钱包
    @DELETE
    @Headers("Content-Type: application/json")
    fun deleteWallet(
        @Url url: String
    ): Call<WalletBean>

    //修改用户钱包
    @PUT
    @Headers("Content-Type: application/json")
    fun putWallet(
        @Url url: String, @Body body: RequestBody?
    ): Call<WalletBean>

    //寻找到当前可支付方式集合
    @POST
    @Headers("Content-Type: application/json")
    fun postPayWayList(
        @Url url: String, @Body body: RequestBody?
    ): Call<PayWayListBean>

    //创建实时订单
    @POST
    @Headers("Content-Type: application/json")
    fun postRealOrder(
        @Url url: String, @Body body: RequestBody?
    ): Call<RealOrderBean>

    /**
     * Call<String> works only if a converter that yields String, such as the scalars converter, is
     * registered ahead of a JSON converter that would otherwise try to parse the text.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postPayload(
        @Url url: String, @Body body: RequestBody?
    ): Call<String>

    /**
     * A path starting with a slash resolves from the host root: with a base URL path of /api/, the
     * request goes to /v1/message/noticeEY.do on that host, not under /api/.
     */
    @POST("/v1/message/noticeEY.do")
    @Headers("Content-Type: application/json")
    fun postNotice(
        @Body body: RequestBody
    ): Call<Void>

    /**
     * Same root-relative resolution as postNotice, but the body may be null here.
     */
    @POST("/gateway/ejy-portal-service/app/index/getAppVersionConfig")
    @Headers("Content-Type: application/json")
    fun postAppVersionConfig(
        @Body body: RequestBody?
    ): Call<FlutterSwitchBean>

    /**
     * 版本更新
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getUpdate(
        @Url url: String, @QueryMap params: HashMap<String, String>
    ): Call<UpdateBean>

    /**
     * 获取当前ABC银行切换
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getAbcSwitch(
        @Url url: String
    ): Call<ABCSwitchBean>

    /**
     * 获取当前是否实名认证
     */
    @GET
    fun getCertificationStatus(
        @Url url: String, @QueryMap params: Map<String, String>
    ): Call<UserCertificationStatusBean>

    /**
     * Generic bodiless GET whose reply body is discarded, leaving only status and headers to the
     * caller.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getVoid(
        @Url url: String
    ): Call<Void>

    /**
     * The reply parses into PaySuccessBean2; a conversion failure surfaces through the Call's
     * failure callback or as an exception from execute.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postPaySuccess(
        @Url url: String, @Body body: RequestBody?
    ): Call<PaySuccessBean2>

    @POST
    @Headers("Content-Type: application/json")
    fun postIcbc(
        @Url url: String, @Body body: RequestBody?
    ): Call<IcbcBean>

    @POST
    @Headers("Content-Type: application/json")
    fun postNoCardPay(
        @Url url: String, @Body body: RequestBody?
    ): Call<NoCardPayBean>

    /**
     * The absolute URL in the annotation overrides the base URL entirely; its fixed query string
     * is kept, and address is appended as a further percent-encoded query parameter.
     */
    @GET("http://api.map.baidu.com/geocoder/v2/?output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE")
    fun geocodeSwitchCity(
        @Query("address") address: String
    ): Call<SwitchCityBean>


    /**
     * postCommonSecond and postCommonThird share this exact signature and return type.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postCommon(
        @Url url: String, @Body body: RequestBody?
    ): Call<CommonBean>

    /**
     * One of the few POSTs with a non-null body; postNewStationListSecond has the same signature.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postNewStationList(
        @Url url: String, @Body body: RequestBody
    ): Call<NewStationListBean>


    /**
     * 获取广告数据
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postEplusAd(
        @Url url: String, @Body body: RequestBody?
    ): Call<EplusAdBean>

    /**
     * 获取广告数据
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postFloatBanner(
        @Url url: String, @Body body: RequestBody?
    ): Call<FloatBannerDataBean>

    /**
     * Same request shape and return type as postAdvertiseSecond.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postAdvertise(
        @Url url: String, @Body body: RequestBody?
    ): Call<AdvertiseBean>

    /**
     * Another String-returning POST, with the same converter requirement as postPayload.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postTextSecond(
        @Url url: String, @Body body: RequestBody?
    ): Call<String>

    /**
     * 获取扫码信息
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postScanQrcode(
        @Url url: String, @Body body: RequestBody?
    ): Call<ScanQrcodeBean>

    /**
     * The URL comes entirely from the caller, so this method can reach any endpoint whose reply
     * fits DetailOilGunBean.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postDetailOilGun(
        @Url url: String, @Body body: RequestBody?
    ): Call<DetailOilGunBean>

    @POST
    @Headers("Content-Type: application/json")
    fun postDetailJump(
        @Url url: String, @Body body: RequestBody?
    ): Call<DetailJumpBean>

    /**
     * 获取扫码信息
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postDoScan(
        @Url url: String, @Body body: RequestBody
    ): Call<DoScanBean>


    @POST
    @Headers("Content-Type: application/json")
    fun postDetailActivity(
        @Url url: String, @Body body: RequestBody?
    ): Call<DetailActivityBean>

    @POST
    @Headers("Content-Type: application/json")
    fun postOilGold(
        @Url url: String, @Body body: RequestBody?
    ): Call<OilGoldBean>

    /**
     * Identical in shape and return type to postPayWayList; only the name differs.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postPayWayListSecond(
        @Url url: String, @Body body: RequestBody?
    ): Call<PayWayListBean>

    /**
     * 免密支付发送验证码
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postNoCardSendCode(
        @Url url: String, @Body body: RequestBody?
    ): Call<NoCardSendCodeBean>

    /**
     * 获取油价信息
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postOilPriceInfo(
        @Url url: String, @Body body: RequestBody?
    ): Call<OilPriceInfoBean>

    /**
     * Non-null body and Call<Void>: the reply body is dropped, so only the status and headers
     * reach the caller.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postVoidRequest(
        @Url url: String, @Body body: RequestBody
    ): Call<Void>


    /**
     * postChoosePayDiscountSecond has the same signature and return type.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postChoosePayDiscount(
        @Url url: String, @Body body: RequestBody?
    ): Call<ChoosePayDiscountBean>

    @POST
    @Headers("Content-Type: application/json")
    fun postAdvertiseSecond(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<AdvertiseBean>

    @POST
    @Headers("Content-Type: application/json")
    fun postChoosePayDiscountSecond(
        @Url url: String, @Body body: RequestBody?
    ): Call<ChoosePayDiscountBean>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postText(
        @Url url: String,
        @Body body: RequestBody?
    ): Call<String>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postTextAlt(
        @Url url: String,
        @Body body: RequestBody
    ): Call<String>

    /**
     * 注册类型
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postRegisterType(
        @Url url: String, @Body body: RequestBody?
    ): Call<RegisterTypeBean>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postCommonSecond(
        @Url url: String, @Body body: RequestBody?
    ): Call<CommonBean>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postRawString(
        @Url url: String, @Body body: RequestBody?
    ): Call<String>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postHomeWebView(
        @Url url: String, @Body body: RequestBody?
    ): Call<HomeWebViewBean>

    /**
     * Bodiless GET like getUserInfo; the Content-Type is sent as a plain header.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getIdentityAudit(
        @Url url: String
    ): Call<IdentityAuditStateBean>

    /**
     * Though named get, this is a POST to a fixed root-relative path, with the reply body
     * discarded.
     */
    @POST("/app/comment/defaultActivityChannel")
    @Headers("Content-Type: application/json")
    fun getDefaultActivityChannel(
        @Body body: RequestBody
    ): Call<Void>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postCommonThird(
        @Url url: String, @Body body: RequestBody?
    ): Call<CommonBean>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postNewStationListSecond(
        @Url url: String, @Body body: RequestBody
    ): Call<NewStationListBean>

    /**
     * 不带QueryMap且关注返回值的POST
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postTextThird(
        @Url url: String, @Body body: RequestBody?
    ): Call<String>

    /**
     * 获取首页轮播图
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postHomeBanner(
        @Url url: String, @Body body: RequestBody?
    ): Call<HomeBannerBean>

    /**
     * 获取首页轮播图
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postHomeBannerSecond(
        @Url url: String, @Body body: RequestBody
    ): Call<HomeBannerBean>

    @POST
    @Headers("Content-Type: application/json")
    fun postUploadIdCard(
        @Url url: String, @Body body: RequestBody?
    ): Call<UploadIdCardBean>


    /**
     * 评价
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postEvaluate(
        @Url url: String, @Body body: RequestBody?
    ): Call<EvaluateBean>

    /**
     * Requires a non-null body, unlike most POSTs here.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postMyBanner(
        @Url url: String, @Body body: RequestBody
    ): Call<MyBannerBean>


    /**
     * 获取轮播图
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postHomeBannerAlt2(
        @Url url: String, @Body body: RequestBody?
    ): Call<HomeBannerBean>

    /**
     * 获取轮播图
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postHomeBannerThird(
        @Url url: String, @Body body: RequestBody
    ): Call<HomeBannerBean>


    @POST
    @Headers("Content-Type: application/json")
    fun postNoCardBankList(
        @Url url: String, @Body body: RequestBody?
    ): Call<NoCardBankListBean>


    /**
     * Same shape and return type as postFloatBanner.
     */
    @POST
    @Headers("Content-Type: application/json")
    fun postFloatBannerAlt(
        @Url url: String, @Body body: RequestBody?
    ): Call<FloatBannerDataBean>


}
