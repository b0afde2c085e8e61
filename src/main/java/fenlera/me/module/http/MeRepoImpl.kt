/*
 * Wraps profile, station-collection, SMS, account and version endpoints as suspend calls. Each
 * method builds or forwards a string-keyed parameter map, sends it through the shared CorHttp
 * instance with a path from the private constants, and returns the ResponseHolder that CorHttp
 * produces. Every call passes a Gson TypeToken of InfoResponse<T>, which keeps the generic payload
 * type at runtime despite erasure so the body can be parsed into it. Eleven calls use POST, and
 * the user home page, membership check and version lookup use GET. File upload alone goes through
 * the client's multipart post with an absolute URL. The class holds no mutable state between
 * calls.
 */
package fenlera.me.module.http

import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.HttpClient
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.me.module.model.CodeMapsDto
import fenlera.me.module.model.CollectItemDto
import fenlera.me.module.model.EplusRecommendDto
import fenlera.me.module.model.SmsSignDto
import fenlera.me.module.model.UserInfoDto
import fenlera.me.module.model.VersionUpgradeDto

/**
 *
 * @Description  MeRepo实现类
 */
class MeRepoImpl: MeRepo {
    //用户主页
    private val REQEUST_GET_USER_HOME_PAGE = "myHome/getUserHomePage"
    //是否e+会员
    private val REQEUST_EPLUS_IS_EPLUS_USER = "eplus/isEplusUser"
    //根据您的已收藏油站,我的油站
    private val REQEUST_GET_COLLECTED_OIL_STATIONS = "myHome/getCollectedOilStations"
    //收藏/取消收藏油站
    private val REQEUST_COLLECT_OIL_STATION = "myHome/collectOilStation"
    //公共编码接口
    private val REQEUST_GET_COMMCODE = "commParamCode/getCommCode"
    //注销
    private val REQEUST_USER_WRITE_OFF = "myHome/userWriteOff"
    //退出登录
    private val REQEUST_LOG_OUT = "myHome/logOut"
    //验证码校验
    private val REQEUST_GET_NOTE = "getNote"
    //用户设置头像、昵称、性别、生日
    private val REQEUST_UPDATE_USER_INFO = "myHome/updateUserInfo"
    //修改绑定手机号
    private val REQEUST_UPDATE_PHONE = "myHome/updatePhone"
    //已收藏油站(优惠券相关)
    private val REQEUST_GET_COUPON_RELATED_STATIONS = "myHome/getCouponRelatedStations"
    //upload
    private val REQEUST_UPLOAD = "https://upload.fuelapp.example/uploadPic/upload"
    /**
     * Version lookup path, with no prefix, unlike the myHome paths, and requested with GET.
     */
    private val REQEUST_GET_VERSION_INFO = "getVersionInfo"
    //短信签名接口
    private val getSmsSign = "getSmsSign"
    //发送短信验证码V2
    private val sendSmsV2 = "sendSmsV2"


    /**
     * 获取验证码v2
     */
    override suspend fun sendSmsV2(
        code: Int,
        phone: String,
        sign: String,
    ): ResponseHolder<Boolean> {
        // The Int code goes in unconverted, so the map is typed with Any values to hold it beside
        // the two strings.
        val map = mutableMapOf<String, Any>()
        map["phone"] = phone
        map["sign"] = sign
        map["code"] = code
        // sendSmsV2 here is the String property of the same name, not a recursive call, because it
        // is referenced without parentheses.
        return CorHttp.instance.post(sendSmsV2,
            params = map,
            type = (object : TypeToken<InfoResponse<Boolean>>() {}).type)
    }

    /**
     * 短信签名接口
     */
    override suspend fun getSmsSign(): ResponseHolder<SmsSignDto> {
        // Posts an empty mutable map, so the request carries no parameters, and the path comes
        // from the getSmsSign property.
        return CorHttp.instance.post(getSmsSign,
            params = mutableMapOf(),
            type = (object : TypeToken<InfoResponse<SmsSignDto>>() {}).type)
    }


    /**
     * 获取用户信息
     */
    override suspend fun loginInfo(): ResponseHolder<UserInfoDto> {
        // GET with an empty parameter map, and the response payload is parsed as UserInfoDto.
        return CorHttp.instance.get(REQEUST_GET_USER_HOME_PAGE,
            params = emptyMap(),
            type = (object : TypeToken<InfoResponse<UserInfoDto>>() {}).type)
    }

    /**
     * 是否e+会员
     */
    override suspend fun isEplusUser(): ResponseHolder<EplusRecommendDto> {
        return CorHttp.instance.get(REQEUST_EPLUS_IS_EPLUS_USER,
            params = emptyMap(),
            type = (object : TypeToken<InfoResponse<EplusRecommendDto>>() {}).type)
    }

    /**
     * 根据您的已收藏油站,我的油站
     */
    override suspend fun getOilStatCollect(
        oilId: Int,
        orderingRule: Int,
        oilBrands: List<Int>,
        currentPage: Int,
    ): ResponseHolder<CollectItemDto> {
        // Paging values are sent as strings and the page size is fixed at "10", so page 3 sends
        // currentPage "3" with pageSize "10", while orderingRule and oilId stay Ints.
        val map = mutableMapOf<String, Any>("orderingRule" to orderingRule, "oilId" to oilId,
            "currentPage" to currentPage.toString(), "pageSize" to "10")
        // An empty brand list leaves the oilBrands key out entirely instead of sending an empty
        // list, while listOf(2, 5) is sent as a list under oilBrands.
        if (oilBrands.size > 0) {
            map["oilBrands"] = oilBrands
        }
        return CorHttp.instance.post(REQEUST_GET_COLLECTED_OIL_STATIONS,
            params = map,
            type = (object : TypeToken<InfoResponse<CollectItemDto>>() {}).type)
    }

    /**
     * 收藏/取消收藏油站
     */

    override suspend fun collectOilStation(
        stationId: String,
        collectStatus: String,
    ): ResponseHolder<String> {
        val map = mutableMapOf<String, Any>()
        map["stationId"] = stationId
        map["collectStatus"] = collectStatus
        return CorHttp.instance.post(REQEUST_COLLECT_OIL_STATION,
            params = map,
            type = (object : TypeToken<InfoResponse<String>>() {}).type)
    }

    /**
     * 公共编码接口
     */
    override suspend fun getCommCode(codeKeyList: List<String>):
            ResponseHolder<CodeMapsDto> {
        // The whole key list goes under one codeKeyList entry, and an empty list is still sent.
        val map = mutableMapOf<String, Any>()
        map["codeKeyList"] = codeKeyList
        return CorHttp.instance.post(REQEUST_GET_COMMCODE,
            params = map,
            type = (object : TypeToken<InfoResponse<CodeMapsDto>>() {}).type)

    }

    /**
     * 注销
     */
    override suspend fun userWriteOff(note: String): ResponseHolder<Boolean> {
        val map = mutableMapOf<String, Any>()
        map["note"] = note
        return CorHttp.instance.post(REQEUST_USER_WRITE_OFF,
            params = map,
            type = (object : TypeToken<InfoResponse<Boolean>>() {}).type)
    }

    /**
     * 退出登录
     */
    override suspend fun logOut(): ResponseHolder<String> {
        // Like getSmsSign, this posts an empty mutable map, while the GET calls pass emptyMap().
        return CorHttp.instance.post(REQEUST_LOG_OUT,
            params = mutableMapOf(),
            type = (object : TypeToken<InfoResponse<String>>() {}).type)
    }

    /**
     * 验证码校验
     */
    override suspend fun getNote(
        code: Int,
        phone: String,
    ): ResponseHolder<Boolean> {
        val map = mutableMapOf<String, Any>()
        map["code"] = code
        map["phone"] = phone
        return CorHttp.instance.post(REQEUST_GET_NOTE,
            params = map,
            type = (object : TypeToken<InfoResponse<Boolean>>() {}).type)
    }

    /**
     * 用户设置头像、昵称、性别、生日
     * 1 设置头像 2 设置昵称 3 设置性别 4 设置生日
     */
    override suspend fun updateUserInfo(
        infoType: Int,
        value: String,
    ): ResponseHolder<UserInfoDto> {
        val map = mutableMapOf<String, Any>()
        // infoType picks the single field to set: 1 avatar, 2 nickname, 3 sex, 4 birthday. Any
        // other value matches no branch, and the post goes out with an empty map.
        when (infoType) {
            1 -> {
                map["avatar"] = value
            }
            2 -> {
                map["nickname"] = value
            }
            3 -> {
                map["sex"] = value
            }
            4 -> {
                map["birthday"] = value
            }
        }
        return CorHttp.instance.post(REQEUST_UPDATE_USER_INFO,
            params = map,
            type = (object : TypeToken<InfoResponse<UserInfoDto>>() {}).type)
    }

    /**
     * 修改绑定手机号
     */
    override suspend fun updatePhone(
        newPhone: String,
        note: String,
    ): ResponseHolder<Boolean> {
        val map = mutableMapOf<String, Any>()
        map["newPhone"] = newPhone
        map["note"] = note
        // newPhone and note are posted together in one request.
        return CorHttp.instance.post(REQEUST_UPDATE_PHONE,
            params = map,
            type = (object : TypeToken<InfoResponse<Boolean>>() {}).type)
    }

    /**
     * 已收藏油站(优惠券相关)
     */
    override suspend fun getCouponRelatedStations(
        couponId: String,
        oilId: Int,
        orderingRule: Int,
        oilBrands: List<Int>,
        currentPage: Int,
    ): ResponseHolder<CollectItemDto> {
        // Same paging and brand rules as getOilStatCollect, with couponId added as a string.
        val map = mutableMapOf<String, Any>("orderingRule" to orderingRule, "oilId" to oilId, "couponId" to couponId,
            "currentPage" to currentPage.toString(), "pageSize" to "10")
        if (oilBrands.size > 0) {
            map["oilBrands"] = oilBrands
        }
        return CorHttp.instance.post(REQEUST_GET_COUPON_RELATED_STATIONS,
            params = map,
            type = (object : TypeToken<InfoResponse<CollectItemDto>>() {}).type)
    }

    /**
     * upload file
     */
    override suspend fun uploadFile(map: Map<String, Any>): ResponseHolder<UserInfoDto> {
        // Skips CorHttp's post wrapper and calls the underlying client's multipart post directly.
        // The caller's map is passed unchanged, and the target is an absolute URL instead of a
        // relative path.
        return CorHttp.instance.client.postMultipart(REQEUST_UPLOAD,
            map= map,
            type = (object : TypeToken<InfoResponse<UserInfoDto>>() {}).type)
    }

    /**
     * getVersionInfo
     */
    override suspend fun getVersionInfo( platform: String): ResponseHolder<VersionUpgradeDto> {
        val map = mutableMapOf<String, Any>()
        // The platform argument is sent as a GET parameter under the revisionId key.
        map["revisionId"] = platform
        return CorHttp.instance.get(REQEUST_GET_VERSION_INFO,
            params = map,
            type  = (object : TypeToken<InfoResponse<VersionUpgradeDto>>() {}).type)
    }


}
