package fenlera.station.module.model

/**
 * Status, oriPrice, singleCouponDiscount and the package fields have no defaults and must be
 * passed; other strings default to empty, salePrice to null.
 */
data class StationEplusRecommendDto( //E+特惠权益返回结果
    var alreadyExp: String? = "" , //到期时间
    var expDays: String? = "", //倒计时时间（天）
    var memRedPackCnt: String? = "", //优惠券可领取张数
    var eplusCouponTotal: String? = "", //E+券中心可领额度
    var eplusOpenUri: String? = "", //E+开通页面schema
    var introImg: String? = "", //e+未开通权益介绍图
    var status: Int, // 是否开通e+ 1.开通 2.未开通 3.开通但过期
    var salePrice: String? = null, //销售价
    var oriPrice: String, //原价
    var goodsId: String, //套餐id
    var goodsName: String, //套餐名称
    var eplusGoodMonth: String, //套餐周期（月）尊享券和gas券可用月份数
    var singleCouponDiscount: String, //最高可优惠
)
