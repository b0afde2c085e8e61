/*
 * Carries the pay order number and the business order number; both are required.
 */
package fenlera.pay.export.router.model

data class PayResultDto(
    /**
     *  支付订单号
     */
    var payOrderNo: String,
    /**
     *  业务订单号
     */
    var bizNo: String,
)
