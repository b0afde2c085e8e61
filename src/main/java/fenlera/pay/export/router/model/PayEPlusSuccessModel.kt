/*
 * Holds the fields of a payment result in one mutable data class, whose properties are filled in
 * one by one after it is built.
 */
package fenlera.pay.export.router.model

/**
 * Every property is a nullable var with a default, so an instance can be made with no arguments;
 * code starts at 400 and every other field at null until set.
 */
data class PayEPlusSuccessModel(
    var code: Int? = 400,
    var msg: String? = null,
    var bizNo: String? = null,
    var outTradeNo: String? = null,
    var payOrderNo: String? = null,
    var prepayId: String? = null,
    var jnlNo: String? = null,
    var transStatus: String? = null,
    var errorMsg: String? = null,
    var errorCode: String? = null,
    var appId: String? = null,
    var partnerId: String? = null,
    var appPayBody: String? = null,
    var totalAmount: String? = null,
    var timestamp: String? = null,
    var sign: String? = null,
    var signType: String? = null,
    var packageName: String? = null,
    var nonceStr: String? = null,
    var tn: String? = null,
    var unionForm: String? = null,
    var qrCodeUrl: String? = null,
    var tradeNo: String? = null,
    var merchantProductId: String? = null
)
