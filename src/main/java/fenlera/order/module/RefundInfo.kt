package fenlera.order.module

import com.google.gson.annotations.SerializedName

/**
 * 订单详情退款信息
 */
data class RefundInfo(
   @SerializedName("attach")
    var msg: String? = null,//描述
   @SerializedName("time")
    var data: String? = null//发生时间
)
