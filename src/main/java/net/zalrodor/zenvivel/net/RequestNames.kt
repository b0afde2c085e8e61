/*
 * Holds string keys, one per request. Each value starts with APP_ and then a group token such as
 * STATION, EAPI, ORDER, INDEX, USERMANAGE, MYPAGE or ACCOUNT. Kotlin inlines const val values
 * where they are read, so a changed value reaches another module only once that module is
 * recompiled. No two constants here share a value. The KDoc headings group entries for readers
 * only.
 */
package net.zalrodor.zenvivel.net

/**
 * An object holding only const members, so it keeps no state and needs no initialization. Renaming
 * a constant changes only source, but editing a value changes the key itself.
 */
object RequestNames {
    /**
     * 加油站
     */

    //加油站基本信息
    const val STATION_GENERIC_INFO = "APP_STATION_GENERICINFO"

    /**
     * Listed under the station heading, yet both its name and its value use the COMMENT token;
     * placement in the file has no effect on the string.
     */
    const val COMMENT_DEFAULT_ACTIVITY_CHANNEL = "APP_COMMENT_DEFAULTACTIVITYCHANNEL"

    //加油站站内订单待下单提醒
    const val STATION_ORDER_SUB = "APP_STATION_ORDER_SUB"

    //查询加油站评论
    const val COMMENT_EVALUATE_INFO = "APP_COMMENT_GETEVALUATEINFO"

    //加油抢弹框
    const val STATION_OIL_GUN_INFO_VENUS = "APP_STATION_QUERYOILGUNINFO_VENUS"

    //查询加油站评论
    const val COMMENT_ALL_LIST = "APP_COMMENT_GETALLCOMMENTLIST"

    //站内扫码加油站价格信息
    const val STATION_OIL_PRICE_INFO_VENUS = "APP_STATION_OILPRICEINFO_VENUS"

    //收藏加油站
    const val STATION_FAVORITE = "APP_STATION_FAVORITE_STATION"

    //加油站信息
    const val STATION_DETAIL_INFO = "APP_STATION_DETAIL_INFO"

    /**
     * Station values are not split consistently: this one separates GET_ORDERS with an underscore,
     * while APP_STATION_STATIONLIST runs its words together, so underscores cannot be used to
     * split values into words.
     */
    const val STATION_ORDERS = "APP_STATION_GET_ORDERS"

    //加油站评价列表
    const val STATION_EVALUATE_LIST = "APP_STATION_STATIONEVALUATELIST"

    //获取加油站评价星级
    const val STATION_GRADE = "APP_STATION_GET_STATIONGRADE"

    //加油站优惠券
    const val STATION_COUPONS = "APP_STATION_COUPONS"

    //加油站列表
    const val STATION_LIST = "APP_STATION_STATIONLIST"

    /**
     * eapi
     */

    //获取广告位
    const val EAPI_ADS = "APP_EAPI_QUERYADS"

    //支付结束广告位
    const val EAPI_PAY_OVER_AD_INLINE = "APP_EAPI_PAYOVERADINLINE"

    //开通成长性
    const val EAPI_ACT_SENIORITY = "APP_EAPI_ACTSENIORITY"

    //key=otherInterests的两个接口，首页浮窗的数据获取
    const val EAPI_OTHER_INTERESTS = "APP_EAPI_OTHERINTERESTS"

    /**
     * The value carries QUERY but the name omits it, so tracing a key needs the full string, not a
     * form derived from the constant name.
     */
    const val EAPI_USER_LIFE_GUIDE = "APP_EAPI_QUERYUSERLIFEGUIDE"

    //查询e+活动广告位
    const val EAPI_EPLUS_ADS = "APP_EAPI_QUERYEPLUSADS"


    /**
     * ORDER
     */

    //创建订单
    const val ORDER_BUILD = "APP_ORDER_BUILD"

    //查询ise账号银行字段
    const val COMMON_BANK_FLAG = "APP_COMMON_BANK_FLAG"

    //检查驾乘与id卡订单支付状态
    const val ORDER_PAY_STATUS = "APP_ORDER_GET_ORDER_PAY_STATUS"

    //无卡支付下单
    const val ORDER_GENERIC_CODE = "APP_ORDER_GENERIC_CODE"

    //支付折扣信息
    const val ORDER_PAY_DISCOUNT = "APP_ORDER_PAY_DISCOUNT"

    //查询订单支付方式
    const val ORDER_PAYMENT_LIST = "APP_ORDER_GET_PAYMENT_LIST"

    //查询订单支付方式2
    const val ORDER_PAYMENT_LIST_2 = "APP_ORDER_GET_PAYMENT_LIST2"

    //扫码页明细价格
    const val ORDER_OIL_PRICE_CALCULATE = "APP_ORDER_SCANCODE_OILPRICE_CALCULATE"

    //订单支付入口
    const val ORDER_API_GATEWAY = "APP_ORDER_API_GATEWAY"


    /**
     * INDEX
     */

    //扫码页查询加油站信息
    const val INDEX_OIL_GUN_INFO = "APP_INDEX_SCANCODE_OILGUNINFO"

    //用户订单详情
    const val ORDER_USER_DETAIL = "APP_ORDER_GETUSERORDERDETAIL"

    //首页查询加油站列表
    const val INDEX_STATION_LIST = "APP_INDEX_QUERYSTATIONLIST"

    //查询e卡支付接口
    const val ORDER_EPAY = "APP_ORDER_EPAY_ORDER"

    //首页查询加油站列表
    const val INDEX_STATION_LIST_2 = "APP_INDEX_QUERYSTATIONLIST2"

    //查询支付状态
    const val ORDER_CHECK_PAYMENT_STATE = "APP_ORDER_CHECKPAYMENTSTATE"

    //获取首页焦点图
    const val INDEX_BANNERS = "APP_INDEX_GETINDEXBANNERS"

    //用户创建极速认证
    const val USER_CREATE_FAST_AUDIT = "APP_USERMANAGE_CREATEFASTAUDIT"

    //获取升级信息
    const val INDEX_DOWNLOAD_JOB = "APP_INDEX_GETDOWNLOADJOB"

    //appSession续期
    const val USER_APP_SESSION = "APP_USERMANAGE_GETAPPSESSION"

    //返回当前系统时间
    const val INDEX_TIMESTAMP = "APP_INDEX_TIMETAMP"

    //取消红点
    const val USER_CANCEL_NEWEST = "APP_USERMANAGE_CANCEL_NEWEST"

    //设备信息记录
    const val INDEX_RECORD_DEVICE_INFO = "APP_INDEX_RECORDDEVICEINFO"

    //提交退款申请
    const val USER_REFUND_APPLY = "APP_USERMANAGE_USERREFUNDAPPLY"

    //获取首页话题等信息
    const val INDEX_ADVERTS = "APP_INDEX_ADVERTS"

    //查询超时退款参数
    const val USER_TIMEOUT_REFUND = "APP_USERMANAGE_GETTIMEOUTREFUND"

    //获取所有弹框
    const val INDEX_ALERTS = "APP_INDEX_GETINDEXALERTS"

    //查询账号是否可注册
    const val USER_CHECK_ACCOUNT = "APP_USERMANAGE_CHECKUSERACCOUNT"

    //获取ISE活动链接
    const val INDEX_SAD_LINK = "APP_INDEX_SADLINK"

    //获取认证状态
    const val USER_FAST_AUDIT_INFO = "APP_USERMANAGE_GETFASTAUDITINFO"

    //获取二维码
    const val INDEX_QR_CODE = "APP_INDEX_QRCODE"

    //保存用户基础信息
    const val USER_UPDATE_INFO = "APP_USERMANAGE_UPDATEUSERINFOAPP"


    /**
     * MyPage
     */

    //获取个人信息
    const val MYPAGE_MY_INFO = "APP_MYPAGE_GETMYINFOAPP"

    //查询加油站信息
    const val USER_SOME_STATION_INFO = "APP_USERMANAGE_GETSOMESTATIONINFO"

    /**
     * The MyPage section alternates MYPAGE_ and USER_ entries, so the heading does not predict a
     * value's group token.
     */
    const val MYPAGE_UUID_CARD = "APP_MYPAGE_UUIDCARD"

    //编辑发票信息
    const val USER_INVOICE = "APP_USERMANAGE_USERINVOICE"

    //全部加油站列表接口
    const val MYPAGE_STATION_LIST = "APP_MYPAGE_STATIONLIST"

    //坐标上传
    const val USER_UPDATE_COORDINATE = "APP_USERMANAGE_UPDATECOORDINATE"

    //查询客户认证情况
    const val MYPAGE_CHECK_IDENTITY = "APP_MYPAGE_CHECKUSERIDENTITY"

    //查询客户车辆类型
    const val USER_CAR_TYPE_IDENTITY = "APP_USERMANAGE_GETCARTYPEIDENTITY"

    //修改密码
    const val MYPAGE_CHANGE_PASSWORD = "APP_MYPAGE_CHANGEPASSWORD"

    //popup弹框
    const val USER_ACTIVITY_POPUP = "APP_USERMANAGE_ACTIVITYPOPUP"

    //设置短信提醒
    const val MYPAGE_SEND_SMS_SET = "APP_MYPAGE_SETSENDSMSAPP"

    /**
     * The USER_ prefix maps to the USERMANAGE token in the value, as it does for every other USER_
     * entry except USER_DIGITAL_INFO_*, whose values begin APP_USER_DIGITA_.
     */
    const val USER_OPPORTUNITY_ACTIVITY = "APP_USERMANAGE_OPPORTUNITYACTIVITY"

    //获取个人信息
    const val MYPAGE_USER_INFO = "APP_MYPAGE_GETUSERINFOAPP"

    //查询是否展示幸运值
    const val ACTIVITY_HAS_XY = "APP_ACTIVITY_HASXYACTIVITY"

    //获取短信提醒设置
    const val MYPAGE_SEND_SMS = "APP_MYPAGE_APPSENDSMS"

    //查询用户可使用的优惠券
    const val COUPON_OBJECTS = "APP_COUPON_GET_COUPON_OBJECTS"

    //获取用户账户信息
    const val MYPAGE_USER_ACCOUNT_INFO = "APP_MYPAGE_GETUSERACCOUNTINFO"

    /**
     * Keys must be compared as whole strings, because some values are prefixes of others:
     * APP_INDEX_QUERYSTATIONLIST is the start of APP_INDEX_QUERYSTATIONLIST2.
     */
    const val ACCOUNT_INDEX_OIL_GOLD_INFO = "APP_ACCOUNT_QUERYINDEXOILGOLDACCOUNTINFO"

    //更新手机号
    const val MYPAGE_UPDATE_PHONE = "APP_MYPAGE_UPDATEUSERPHONEAPP"

    //优加油金积分赠送
    const val ACCOUNT_PRESENT_INTEGRAL = "APP_ACCOUNT_PRESENTINTEGRAL"

    //是否展示身份体系
    const val MYPAGE_CHECKED_ID_CARD = "APP_MYPAGE_CHECKEDUSERIDCARD"

    //注册状态查
    const val ACCOUNT_REGISTER_STATUS = "APP_ACCOUNT_REGISTER_STATUSE"

    /**
     * Another prefix pair sits nearby: APP_MYPAGE_GETUSERACCOUNTINFO begins
     * APP_MYPAGE_GETUSERACCOUNTINFOGETREGISTERTYPE, so a startsWith lookup would confuse the two.
     */
    const val MYPAGE_USER_HISTORY_ORDER = "APP_MYPAGE_GETUSERHISTORYORDER"

    //新增数字钱包
    const val USER_DIGITAL_INFO_ADD = "APP_USER_DIGITA_INFO_ADD"

    //保险信息登陆
    const val MYPAGE_APP_LOGIN = "APP_MYPAGE_APPLOGIN"

    //删除数字钱包
    const val USER_DIGITAL_INFO_DELETE = "APP_USER_DIGITA_INFO_DEL"

    //客户注册类型资产查询
    const val MYPAGE_USER_ACCOUNT_REGISTER_TYPE = "APP_MYPAGE_GETUSERACCOUNTINFOGETREGISTERTYPE"

    //查询数字钱包
    const val USER_DIGITAL_INFO_GET = "APP_USER_DIGITA_INFO_GET"

    //查询消息列表
    const val MYPAGE_MY_MESSAGE = "APP_MYPAGE_GETMYMESSAGEAPP"

    //评论
    const val COMMENT_EVALUATE_COMMIT = "APP_COMMENT_EVALUATE_COMMITEVALUATION"
}
