package fenlera.pay.module.model

/**
 * desc   : 订单模型
 */
data class PayOrderModel(
    var stationName: String,
    var oilCode: String,
    var oilGunName: String,
    var actualAmount: String,
    var orderStatus: String,
)
