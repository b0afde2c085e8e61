/*
 * Translates a string request key into an endpoint address in one of two forms. The first form is
 * a relative path, several of them carrying brace placeholders such as {sessionKey}. The second is
 * an absolute address built from baseUrl plus a gateway route. getRequestUrl is the entry point:
 * its integer argument selects getApiPath or getFullUrl, and it logs whatever comes back. The two
 * lookup tables are independent when-expressions, so a key must be added to each one separately,
 * and an unmatched key in either yields an empty string rather than an error.
 */
package net.zalrodor.zenvivel.net

import com.orhanobut.logger.Logger
import kotlin.LazyThreadSafetyMode

/**
 * The constructor is private, so outside code reaches this class only through the companion's
 * instance or lazyInstance. Instances hold no fields, so every method result depends only on its
 * arguments and on the current baseUrl.
 */
class DynamicUrl private constructor() {

    /**
     * 根据type获取对应的url
     */
     fun getApiPath(type :String): String {
        // Stays empty when no branch matches. The when below has no else, so an unknown key, a key
        // in a different letter case, or an empty type string all return "" instead of throwing.
        var url = ""
        // Keys are compared by exact string equality. The paths returned here carry no host, so
        // the host has to come from outside this method.
        when(type){

            /**
             * 获取会员信息
             */
            "APP_MYPAGE_GETMYINFOAPP" ->{
                // Ends with a slash, so any text a caller appends becomes a new path segment:
                // appending "abc" gives /oreo/rs/queryMyInfo/v2/abc.
                url = "/oreo/rs/queryMyInfo/v2/"
            }

            "APP_COMMON_BANK_FLAG" -> {
                // The only entry in this table that interpolates baseUrl, so for this key the
                // result is already absolute and identical to what getFullUrl returns. Prefixing
                // another host to it would repeat the scheme and host.
                url = "$baseUrl/common/dictionary/ABC_BANK_FLAG"
            }

            "APP_COMMENT_GETEVALUATEINFO" ->{
                url = "/v1/comment/getEvaluateInfo_v3.do"
            }

            "APP_USERMANAGE_OPPORTUNITYACTIVITY" ->{
                url = "/eapi/v2/app/opportunity_act"
            }

            "APP_USERMANAGE_USERINVOICE" ->{
                url = "/v1/userInvoice/userInvoiceOper.do"
            }

            "APP_EAPI_ACTSENIORITY" ->{
                url = "/eapi/v2/app/act_seniority"

            }

            "APP_ORDER_SCANCODE_OILPRICE_CALCULATE" ->{
                // Brace tokens such as {sessionKey} and {timeMillis} are returned as literal text.
                // Nothing in this class substitutes them, so the string still contains the braces
                // when it reaches the caller.
                url = "/oreo/rs/scanCode/oilPrice/calculate/v1/{sessionKey}/{timeMillis}"
            }

            "APP_USERMANAGE_GETSOMESTATIONINFO" ->{
                url = "/v1/station/someStationInfoV2.do"
            }

            "APP_USERMANAGE_CREATEFASTAUDIT" ->{
                url = "/oreo/openapi/fastAudit/order/create/v1"
            }

            "APP_STATION_FAVORITE_STATION" ->{
                url = "/v1/favorite/station/update"
            }

            "APP_INDEX_QUERYSTATIONLIST" ->{
                url = "/v1/brandNewStation/stationList/venus.do"

            }

            "APP_EAPI_PAYOVERADINLINE" ->{
                url = "/eapi/v2/app/pay_over_ad/inline"
            }

            "APP_ORDER_PAY_DISCOUNT" ->{
                url = "/oreo/get/pay/discount/objects/{sessionKey}/{timeMillis}"
            }

            "APP_ORDER_CHECKPAYMENTSTATE" ->{
                url = "/oreo/rs/checkUserPaymentState/v1"
            }

            "APP_INDEX_SADLINK" ->{
                url = "/eapi/v2/app/seckill_ad_link"
            }

            "APP_USER_DIGITA_INFO_ADD" ->{
                // ADD uses a {timeMillis} token, while DEL and GET below use {timestamp} and
                // {userId` instead. Code that fills placeholders by name meets both spellings
                // across these three keys.
                url = "/oreo/rs/user/digital/info/{sessionKey}/{timeMillis}"
            }

            "APP_USER_DIGITA_INFO_DEL" ->{
                // DEL and GET map to exactly the same template, so the returned path alone does
                // not distinguish the two operations.
                url = "/oreo/rs/user/digital/info/{sessionKey}/{timestamp}/{userId}"
            }

            "APP_USER_DIGITA_INFO_GET" ->{
                url = "/oreo/rs/user/digital/info/{sessionKey}/{timestamp}/{userId}"
            }

            "APP_INDEX_QRCODE" ->{
                url = "/v1/station/get/station/by/qrcode"
            }

            "APP_STATION_QUERYOILGUNINFO_VENUS" ->{
                url = "/oreo/rs/scanCode/oilGunInfo/venus/{sessionKey}/{timeMillis}"
            }

            "APP_ORDER_GENERIC_CODE" ->{
                url = "/oreo/rs/generic/order/code/v1/{sessionKey}/{timeMillis}"
            }

            "APP_INDEX_GETINDEXALERTS" -> {
                url = "/eapi/v2/app/alerts"
            }

            "APP_USERMANAGE_UPDATEUSERINFOAPP" -> {
                url = "/v1/user/updateUserInfo.do"
            }

            "APP_MYPAGE_APPSENDSMS" -> {
                url = "/oreo/rs/sms/send/v3/ad"
            }

            "APP_COMMENT_DEFAULTACTIVITYCHANNEL" -> {
                url = "/activity/channel/default"
            }

            "APP_MYPAGE_STATIONLIST" -> {
                url = "/v1/favorite/stationlist"
            }

            "APP_STATION_COUPONS" -> {
                url = "/eapi/v2/app/station/coupons"
            }

            "APP_COMMENT_EVALUATE_COMMITEVALUATION" -> {
                url = "/v1/evaluate/commitEvaluation.do"
            }

            "APP_STATION_ORDER_SUB" -> {
                url = "/oreo/rs/generic/order/sub/v1/{sessionKey}/{timeMillis}"
            }

            "APP_ACCOUNT_PRESENTINTEGRAL" -> {
                url = "/oreo/vip/integral"
            }

            "APP_INDEX_TIMETAMP" -> {
                // Here the full address is exactly baseUrl followed by this same path: getFullUrl
                // for this key returns baseUrl + "/app/index/app/service/timetamp". Most other
                // keys use unrelated routes in the two tables.
                url = "/app/index/app/service/timetamp"
            }

            "APP_ACTIVITY_HASXYACTIVITY" -> {
                url = "/v1/activity/status"
            }

            "APP_INDEX_GETINDEXBANNERS" -> {
                url = "/eapi/v2/app/banners"
            }

            "APP_INDEX_QUERYSTATIONLIST2" -> {
                url = "/v1/brandNewStation/stationList/venus/v2"
            }

            "APP_ORDER_GETUSERORDERDETAIL" -> {
                url = "/v1/orderInfo/getUserOrderDetail.do"
            }

            "APP_MYPAGE_GETUSERACCOUNTINFOGETREGISTERTYPE" -> {
                url = "/oreo/rs/register/type/v3/"
            }

            "APP_MYPAGE_UPDATEUSERPHONEAPP" -> {
                url = "/oreo/rs/user/account/update/v1"
            }

            "APP_ORDER_BUILD" -> {
                url = "/oreo/order/build/v1/"
            }

            "APP_COMMENT_GETALLCOMMENTLIST" -> {
                url = "/v1/comment/getAllCommentList.do"
            }

            "APP_USERMANAGE_GETTIMEOUTREFUND" -> {
                url = "/oreo/rs/get_refund_time_out/v1"
            }

            "APP_STATION_STATIONEVALUATELIST" -> {
                url = "/v1/evaluate/evaluateStickyListV2.do"
            }

            "APP_ORDER_GET_ORDER_PAY_STATUS" -> {
                url = "/oreo/rs/get_order_pay_status/v1/"
            }

            "APP_INDEX_ADVERTS" -> {
                url = "/eapi/v2/app/adverts"
            }

            "APP_ORDER_API_GATEWAY" -> {
                // Sits outside the /oreo, /v1, /eapi and /activity prefixes used by the other
                // entries. Its full-address counterpart is baseUrl + "/app/order/pay/api/gateway".
                url = "/fenlera-pay/api/gateway"
            }

            "APP_USERMANAGE_GETFASTAUDITINFO" -> {
                url = "/oreo/rs/register/pay/info/v2/"
            }

            "APP_STATION_GENERICINFO" -> {
                url = "/oreo/rs/generic/info/{sessionKey}/{timeMillis}"
            }

            "APP_USERMANAGE_ACTIVITYPOPUP" -> {
                url = "/activity/popupapi/popup"
            }

            "APP_INDEX_SCANCODE_OILGUNINFO" -> {
                url = "/oreo/scanCode/oilGunInfo/v1/{sessionKey}/{timeMillis}"
            }

            "APP_STATION_STATIONLIST" -> {
                url = "/v1/station/stationListV6.do"
            }

            "APP_MYPAGE_GETUSERACCOUNTINFO" -> {
                url = "/oreo/rs/user/account/info/v1"

            }

            "APP_USERMANAGE_GETAPPSESSION" -> {
                url = "/oreo/rs/loginGetSession/v1"
            }

            "APP_INDEX_GETDOWNLOADJOB" -> {
                url = "/v1/appRaise/getDownloadJob.do"
            }

            "APP_MYPAGE_CHANGEPASSWORD" -> {
                url = "/oreo/rs/updatePassWord/v1/"
            }

            "APP_ACCOUNT_QUERYINDEXOILGOLDACCOUNTINFO" -> {
                url = "/v1/oilgold/account/info"
            }

            "APP_EAPI_QUERYUSERLIFEGUIDE" -> {
                url = "/eapi/v2/app/other_interests/guide"
            }

            "APP_MYPAGE_CHECKEDUSERIDCARD" -> {
                url = "/oreo/rs/checkIdCard/v1/"
            }

            "APP_USERMANAGE_USERREFUNDAPPLY" -> {
                url = "/oreo/rs/createRefundApply/v1/"
            }

            "APP_USERMANAGE_GETCARTYPEIDENTITY" -> {
                url = "/oreo/rs/user/account/identity/v1/"
            }

            "APP_EAPI_QUERYEPLUSADS" -> {
                url = "/eapi/v1/activity/eplus/get_eplus_ad"
            }

            "APP_USERMANAGE_UPDATECOORDINATE" -> {
                url = "/v1/deviceInfo/loginRep.do"
            }

            "APP_MYPAGE_CHECKUSERIDENTITY" -> {
                url = "/oreo/rs/checkIdentityAuditState/v1/"
            }

            "APP_USERMANAGE_CANCEL_NEWEST" -> {
                url = "/eapi/v2/app/balance/cancel_newest"
            }

            "APP_MYPAGE_APPLOGIN" -> {
                url = "/oreo/rs/login/app/v1"
            }

            "APP_INDEX_RECORDDEVICEINFO" -> {
                url = "/v1/deviceInfo/recordDeviceInfo.do"
            }

            "APP_EAPI_QUERYADS" -> {
                url = "/eapi/v2/app/mine/ad_v_632"
            }

            "APP_MYPAGE_GETUSERHISTORYORDER" -> {
                url = "/oreo/rs/getUserHistoryOrder/v1/"
            }

            "APP_MYPAGE_SETSENDSMSAPP" -> {
                url = "/oreo/rs/sms/send/v1/"
            }

            "APP_EAPI_OTHERINTERESTS" -> {
                url = "/eapi/v2/app/other_interests/index"
            }

            "APP_ACCOUNT_REGISTER_STATUSE" -> {
                url = "/oreo/user/register/status/v1"
            }

            "APP_STATION_GET_STATIONGRADE" -> {
                url = "/v1/station/stationGrade.do"
            }

            "APP_ORDER_GET_PAYMENT_LIST" -> {
                // The two tables are not derived from each other. For this key the full-address
                // route is /app/order/calc/payment/ under baseUrl, which shares no segments with
                // this path, so editing one table never updates the other.
                url = "/oreo/rs/payment/options/venus/{sessionKey}/{timeMillis}"
            }

            "APP_MYPAGE_UUIDCARD" -> {
                url = "/oreo/rs/uploadIdCard/v1/"
            }

            "APP_STATION_DETAIL_INFO" -> {
                url = "/v1/station/detail/venus"
            }

            "APP_MYPAGE_GETMYMESSAGEAPP" -> {
                url = "/v1/message/queryPersonalMessage.do"
            }

            "APP_STATION_GET_ORDERS" -> {
                url = "/v1/station/orders"
            }

            "APP_MYPAGE_GETUSERINFOAPP" -> {
                url = "/oreo/rs/user/account/identity/v5/"
            }

            "APP_ORDER_EPAY_ORDER" -> {
                url = "/oreo/rs/epay_order/v1/{sessionKey}/{timeMillis}"
            }

            "APP_COUPON_GET_COUPON_OBJECTS" -> {
                url = "/oreo/get/coupon/objects/{sessionKey}/{timeMillis}"
            }

            "APP_STATION_OILPRICEINFO_VENUS" -> {
                url = "/oreo/rs/scanCode/oilPriceInfo/venus/{sessionKey}/{timeMillis}"
            }

            "APP_USERMANAGE_CHECKUSERACCOUNT" -> {
                url = "/oreo/rs/check_account/v1"
            }

        }

        // Returns "" for unmatched keys, including APP_ORDER_GET_PAYMENT_LIST2, which only
        // getFullUrl knows. An empty result is the only signal that the key was not found.
        return url

    }

    /**
     * 根据type获取对应的url
     */
    fun getFullUrl(type :String): String {


        // Same fallback as getApiPath. With no else branch, an unmatched key returns the empty
        // string, not baseUrl alone.
        var url = ""
        // Every branch prefixes baseUrl through its getter, so each call re-reads the system
        // property. If the property changes between two calls, the host in the second result
        // changes with it.
        when(type){

            /**
             * 获取会员信息
             */
            "APP_MYPAGE_GETMYINFOAPP" ->{
                // Worked example with the property unset: the result is the built-in default host,
                // then "/gateway/ejy-portal-service", then "/app/myPage/getMyInfoApp/".
                url = "$baseUrl/app/myPage/getMyInfoApp/"
            }

            "APP_COMMON_BANK_FLAG" -> {

                // Identical to the getApiPath entry for this key, so whichUrl 0 and 1 give the
                // same string here.
                url = "$baseUrl/common/dictionary/ABC_BANK_FLAG"
            }

            "APP_COMMENT_GETEVALUATEINFO" ->{
                url = "$baseUrl/app/comment/getEvaluateInfo"
            }

            "APP_USERMANAGE_OPPORTUNITYACTIVITY" ->{
                url = "$baseUrl/app/activity/opportunityActivity"
            }

            "APP_USERMANAGE_USERINVOICE" ->{
                url = "$baseUrl/app/userManage/userInvoice"
            }

            "APP_EAPI_ACTSENIORITY" ->{
                url = "$baseUrl/app/eapi/actSeniority"

            }

            "APP_ORDER_SCANCODE_OILPRICE_CALCULATE" ->{
                // The full addresses for keys whose relative paths hold brace tokens contain no
                // tokens themselves. They end at a trailing slash, so nothing in this form needs
                // substituting.
                url = "$baseUrl/app/order/scanCode/oilPrice/calculate/v1/"
            }

            "APP_USERMANAGE_GETSOMESTATIONINFO" ->{
                url = "$baseUrl/app/userManage/getSomeStationInfo"
            }

            "APP_USERMANAGE_CREATEFASTAUDIT" ->{
                url = "$baseUrl/app/userManage/createFastAudit/"
            }

            "APP_STATION_FAVORITE_STATION" ->{
                url = "$baseUrl/app/station/favorite/station"
            }

            "APP_INDEX_QUERYSTATIONLIST" ->{
                url = "$baseUrl/app/index/queryStationList"

            }

            "APP_EAPI_PAYOVERADINLINE" ->{
                url = "$baseUrl/app/eapi/payOverAdInline"
            }

            "APP_ORDER_PAY_DISCOUNT" ->{
                url = "$baseUrl/app/order/get/pay/discount/"
            }

            "APP_ORDER_CHECKPAYMENTSTATE" ->{
                url = "$baseUrl/app/userManage/checkPaymentState/"
            }

            "APP_INDEX_SADLINK" ->{
                url = "$baseUrl/app/index/seckillAdLink"
            }

            "APP_USER_DIGITA_INFO_ADD" -> {
                // ADD, DEL and GET resolve to one shared address in this table as well, so the
                // string again gives no way to tell them apart.
                url = "$baseUrl/app/user/user/digital/info/"
            }

            "APP_USER_DIGITA_INFO_DEL" -> {
                url = "$baseUrl/app/user/user/digital/info/"
            }

            "APP_USER_DIGITA_INFO_GET" -> {
                url = "$baseUrl/app/user/user/digital/info/"
            }

            "APP_INDEX_QRCODE" -> {
                url = "$baseUrl/app/index/get/station/by/qrcode"
            }

            "APP_STATION_QUERYOILGUNINFO_VENUS" -> {
                url = "$baseUrl/app/station/queryOilGunInfo/venus/"
            }

            "APP_ORDER_GENERIC_CODE" -> {
                url = "$baseUrl/app/order/generic/order/code/"
            }

            "APP_INDEX_GETINDEXALERTS" -> {
                url = "$baseUrl/app/index/getIndexAlerts"
            }

            "APP_USERMANAGE_UPDATEUSERINFOAPP" -> {
                url = "$baseUrl/app/userManage/updateUserInfoApp"
            }

            "APP_MYPAGE_APPSENDSMS" -> {
                url = "$baseUrl/app/myPage/appSendSms/"
            }

            "APP_COMMENT_DEFAULTACTIVITYCHANNEL" -> {
                url = "$baseUrl/app/comment/defaultActivityChannel"
            }

            "APP_MYPAGE_STATIONLIST" -> {
                url = "$baseUrl/app/myPage/getFavoriteStationList"
            }

            "APP_STATION_COUPONS" -> {
                url = "$baseUrl/app/station/get/station/coupons"
            }

            "APP_COMMENT_EVALUATE_COMMITEVALUATION" -> {
                url = "$baseUrl/app/comment/evaluate/commitEvaluation"
            }

            "APP_STATION_ORDER_SUB" -> {
                url = "$baseUrl/app/station/generic/order/sub/v1/"
            }

            "APP_ACCOUNT_PRESENTINTEGRAL" -> {
                url = "$baseUrl/app/account/presentIntegral"
            }

            "APP_INDEX_TIMETAMP" -> {
                url = "$baseUrl/app/index/app/service/timetamp"
            }

            "APP_ACTIVITY_HASXYACTIVITY" -> {
                url = "$baseUrl/app/activity/hasXYActivity"
            }

            "APP_INDEX_GETINDEXBANNERS" -> {
                url = "$baseUrl/app/index/getIndexBanners"
            }

            "APP_INDEX_QUERYSTATIONLIST2" -> {
                url = "$baseUrl/app/index/queryStationList/v2"
            }

            "APP_ORDER_GETUSERORDERDETAIL" -> {
                url = "$baseUrl/app/order/orderInfo/getUserOrderDetail"
            }

            "APP_MYPAGE_GETUSERACCOUNTINFOGETREGISTERTYPE" -> {
                url = "$baseUrl/app/myPage/getUserAccountInfogetRegisterType"
            }

            "APP_MYPAGE_UPDATEUSERPHONEAPP" -> {
                url = "$baseUrl/app/myPage/updateUserPhoneApp"
            }

            "APP_ORDER_BUILD" -> {
                url = "$baseUrl/app/order/build/"
            }

            "APP_COMMENT_GETALLCOMMENTLIST" -> {
                url = "$baseUrl/app/comment/comment/getAllCommentList"
            }

            "APP_USERMANAGE_GETTIMEOUTREFUND" -> {
                url = "$baseUrl/app/userManage/getTimeOutRefund/"
            }

            "APP_STATION_STATIONEVALUATELIST" -> {
                url = "$baseUrl/app/station/get/stationEvaluateList"
            }

            "APP_ORDER_GET_ORDER_PAY_STATUS" -> {
                url = "$baseUrl/app/order/get_order_pay_status/v1/"
            }

            "APP_INDEX_ADVERTS" -> {
                url = "$baseUrl/app/index/app/adverts"
            }

            "APP_ORDER_API_GATEWAY" -> {
                url = "$baseUrl/app/order/pay/api/gateway"
            }

            "APP_USERMANAGE_GETFASTAUDITINFO" -> {
                url = "$baseUrl/app/userManage/getFastAuditInfo/"
            }

            "APP_STATION_GENERICINFO" -> {
                url = "$baseUrl/app/station/generic/info/"
            }

            "APP_USERMANAGE_ACTIVITYPOPUP" -> {
                url = "$baseUrl/app/userManage/activityPopup"
            }

            "APP_INDEX_SCANCODE_OILGUNINFO" -> {
                url = "$baseUrl/app/index/scanCode/oilGunInfo/v1/"
            }

            "APP_STATION_STATIONLIST" -> {
                url = "$baseUrl/app/station/station/stationList"
            }

            "APP_MYPAGE_GETUSERACCOUNTINFO" -> {
                url = "$baseUrl/app/myPage/getUserAccountInfo"
            }

            "APP_USERMANAGE_GETAPPSESSION" -> {
                url = "$baseUrl/app/userManage/getAppSession"
            }

            "APP_INDEX_GETDOWNLOADJOB" -> {
                url = "$baseUrl/app/index/getDownloadJob"
            }

            "APP_MYPAGE_CHANGEPASSWORD" -> {
                url = "$baseUrl/app/myPage/changePassWord/"
            }

            "APP_ACCOUNT_QUERYINDEXOILGOLDACCOUNTINFO" -> {
                url = "$baseUrl/app/account/queryIndexOilgoldAccountInfo/"
            }

            "APP_EAPI_QUERYUSERLIFEGUIDE" -> {
                url = "$baseUrl/app/eapi/queryUserLifeGuide"
            }

            "APP_MYPAGE_CHECKEDUSERIDCARD" -> {
                url = "$baseUrl/app/myPage/checkedUserIdCard/"
            }

            "APP_USERMANAGE_USERREFUNDAPPLY" -> {
                url = "$baseUrl/app/userManage/userRefundApply/"
            }

            "APP_USERMANAGE_GETCARTYPEIDENTITY" -> {
                url = "$baseUrl/app/userManage/getCarTypeIdentity/"
            }

            "APP_EAPI_QUERYEPLUSADS" -> {
                url = "$baseUrl/app/eapi/queryEPlusAds"
            }

            "APP_USERMANAGE_UPDATECOORDINATE" -> {
                url = "$baseUrl/app/userManage/updateCoordinate"
            }

            "APP_MYPAGE_CHECKUSERIDENTITY" -> {
                url = "$baseUrl/app/myPage/checkUserIdentity/"
            }

            "APP_USERMANAGE_CANCEL_NEWEST" -> {
                url = "$baseUrl/app/userManage/cancelRedDot"
            }

            "APP_MYPAGE_APPLOGIN" -> {
                url = "$baseUrl/app/myPage/appLogin"
            }

            "APP_INDEX_RECORDDEVICEINFO" -> {
                url = "$baseUrl/app/index/deviceInfo/recordDeviceInfo"
            }

            "APP_EAPI_QUERYADS" -> {
                url = "$baseUrl/app/eapi/queryAds"
            }

            "APP_MYPAGE_GETUSERHISTORYORDER" -> {
                url = "$baseUrl/app/myPage/getUserHistoryOrder/"
            }

            "APP_MYPAGE_SETSENDSMSAPP" -> {
                url = "$baseUrl/app/myPage/setSendSmsApp/"
            }

            "APP_EAPI_OTHERINTERESTS" -> {
                url = "$baseUrl/app/eapi/otherInterests"
            }

            "APP_ACCOUNT_REGISTER_STATUSE" -> {
                url = "$baseUrl/app/account/user/register/statuse"
            }

            "APP_STATION_GET_STATIONGRADE" -> {
                url = "$baseUrl/app/station/get/stationGrade"
            }

            "APP_ORDER_GET_PAYMENT_LIST" -> {
                url = "$baseUrl/app/order/calc/payment/"
            }

            "APP_MYPAGE_UUIDCARD" -> {
                url = "$baseUrl/app/myPage/uploadUserIdCard/"
            }

            "APP_STATION_DETAIL_INFO" -> {
                url = "$baseUrl/app/station/get/station/detail/info"
            }

            "APP_MYPAGE_GETMYMESSAGEAPP" -> {
                url = "$baseUrl/app/myPage/getMyMessageApp"
            }

            "APP_STATION_GET_ORDERS" -> {
                url = "$baseUrl/app/station/station/orders"
            }

            "APP_ORDER_GET_PAYMENT_LIST2" -> {
                // Present only in this table. getRequestUrl(0, "APP_ORDER_GET_PAYMENT_LIST2")
                // returns "", while getRequestUrl(1, "APP_ORDER_GET_PAYMENT_LIST2") returns
                // baseUrl + "/app/order/get/payment/list/last/".
                url = "$baseUrl/app/order/get/payment/list/last/"
            }

            "APP_MYPAGE_GETUSERINFOAPP" -> {
                url = "$baseUrl/app/myPage/getUserInfoApp/"
            }

            "APP_ORDER_EPAY_ORDER" -> {
                url = "$baseUrl/app/order/epay_order/v1/"
            }

            "APP_COUPON_GET_COUPON_OBJECTS" -> {
                url = "$baseUrl/app/coupon/get/coupon/objects/"
            }

            "APP_STATION_OILPRICEINFO_VENUS" -> {
                url = "$baseUrl/app/station/scanCode/oilPriceInfo/venus/"
            }

            "APP_USERMANAGE_CHECKUSERACCOUNT" -> {
                url = "$baseUrl/app/userManage/checkUserAccount"
            }



        }

        return url


    }

    /**
     * 获取url：whichUrl 为 0 时取接口路径，为 1 时取完整网关地址，其他值返回空串
     */
    fun getRequestUrl(whichUrl: Int , type: String): String {

        // Keeps its initial value whenever neither branch below assigns it.
        var finalUrl: String = ""

       // Only the selected table is consulted. For any whichUrl other than 0 or 1, both lookups
       // are skipped and type is never examined.
       when (whichUrl){
           // whichUrl 0 yields a relative path that may still hold brace placeholders and, for
           // every key except the bank-flag one, lacks a host.
           0 ->
              finalUrl = getApiPath(type)

           // whichUrl 1 yields an absolute address whose host comes from the property value at the
           // moment of this call.
           1 -> finalUrl  = getFullUrl(type)

       }

        // Logs at debug level on every call, including when the result is empty. A blank value
        // after the equals sign in the log therefore means an unknown key or an unsupported
        // whichUrl.
        Logger.d("当前请求接口 = : $finalUrl")
        return finalUrl
    }

    /**
     * Holds the gateway configuration and the singleton. There is no mutable state apart from the
     * lazy initialisation of instance.
     */
    companion object {

        /**
         * Placed by baseUrl between the host and every route in getFullUrl. As a const val, it is
         * inlined as a literal wherever it is used.
         */
        const val gatewayPath = "/gateway/ejy-portal-service"
        /**
         * A computed property: each read calls System.getProperty, which yields the property value
         * when set and the built-in default otherwise, then appends gatewayPath. The host text is
         * used as given, so a value ending in a slash produces a double slash before gateway.
         */
        val baseUrl: String get() = System.getProperty("net.zalrodor.zenvivel.server", "https://api.fenlera.com") + gatewayPath

        /**
         * Built on first access under a lock (SYNCHRONIZED mode), so threads racing on the first
         * read all receive the same object. Later reads return the cached instance.
         */
        val instance:DynamicUrl by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){ DynamicUrl() }
        @JvmStatic val lazyInstance: DynamicUrl get() = instance
    }
}
