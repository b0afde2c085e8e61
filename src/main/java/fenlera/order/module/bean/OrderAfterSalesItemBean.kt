/*
 * Holds one after-sales record parsed by Gson, with three properties mapped from differently named
 * JSON keys. The data property holds the apply-time string that the list adapter displays.
 */
package fenlera.order.module.bean

import com.google.gson.annotations.SerializedName

data class OrderAfterSalesItemBean(
    var afterSaleOrderNo: String? = null,
    @SerializedName("afterSaleOrderStatus")
    var afterSaleStatus: Int,
    @SerializedName("afterSaleOrderStatusDes")
    var afterSaleName: String? = null,
    @SerializedName("applyAfterSaleTime")
    var data: String? = null,
    var bulk: String?,
    var oilCode: String? = null,
    var oilGunName: String? = null,
    var stationId: String? = null,
    var stationName: String? = null,
    var orderId: String
)
