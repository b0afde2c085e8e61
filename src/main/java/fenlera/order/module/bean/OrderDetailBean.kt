/*
 * Holds the detail of one fuel station order as read from JSON with Gson; several properties take
 * their values from differently named JSON keys through @SerializedName, for example canRefund
 * fills applyRefund and totalDiscountValue fills reduceAmount.
 */
package fenlera.order.module.bean

import com.google.gson.annotations.SerializedName

/**
 * Money values such as actualAmount and serviceFeeAmount are kept as strings, so they must be
 * parsed before any arithmetic. orderStatus, orderType and applyRefund are the only non-nullable
 * properties. Properties without a default must be passed when the class is built in Kotlin.
 */
data class OrderDetailBean(
    var afterSaleStatus: Int?,
    var afterSaleStatusName: String?=null,
    @SerializedName("bankActivity")
    var bankFullReductionAmount: String?,
    var bulk: String?,
    var closeTime: String?=null,
    var couponReducedPrice: String?,
    var couponsId: Int?,
    var createDateTime: String?=null,
    var merchantProductId: String?=null,
    var now: String?=null,
    var oilCode: String?=null,
    var oilCodeTag: String?=null,
    var oilGunName: String?=null,
    @SerializedName("orderActualAmount")
    var actualAmount: String?,
    var orderId: String?=null,
    @SerializedName("orderOriginalAmount")
    var originalAmount: String?,
    var orderStatus: Int,
    var orderStatusName: String?=null,
    var orderType: Int,
    var orderTypeName: String?=null,
    @SerializedName("payModeName")
    var payWay: String?=null,
    var payOrderNo: String?=null,
    var payReducedAmount: String?,
    var payStatus: Int?,
    var payStatusName: String?=null,
    var payTime: String?=null,
    @SerializedName("serviceFee")
    var serviceFeeAmount: String?,
    var stationAddr: String?=null,
    var stationId: Int?,
    var stationLat: String?=null,
    var stationLon: String?=null,
    var stationName: String?=null,
    @SerializedName("straightDownReducedPrice")
    var straightDownAmount: String?,
    @SerializedName("totalDiscountValue")
    var reduceAmount: String?,
    @SerializedName("canRefund")
    var applyRefund : Boolean
)
