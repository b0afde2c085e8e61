/*
 * Models one order row for a multi-type list adapter. Gson fills price from the JSON key
 * orderActualAmount and discounts from totalDiscountValue. The computed item type chooses between
 * the SHOW_BUTTON and HIDE_BUTTON view types.
 */
package fenlera.order.module.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class OrderItemBean(
    var afterSaleStatus: Int?,
    var afterSaleStatusName: String? = null,
    var closeTime: String? = null,
    var createTime: String? = null,
    var merchantProductId: String? = null,
    var checkBtn: Boolean = false,
    var now: String? = null,
    var oilCode: String? = null,
    /*油号标签集合*/
    var oilCodeTag: String?,
    /*消费金额*/
    @SerializedName(value = "orderActualAmount")
    var price: String?,
    var orderId: String? = null,
    var orderStatus: Int,
    var orderStatusName: String? = null,
    var payModeName: String? = null,
    var payStatus: Int,
    var payStatusName: String? = null,
    var payTime: String? = null,
    var stationId: Int,
    var stationName: String? = null,
    /*实际优惠金额*/
    @SerializedName(value = "totalDiscountValue")
    var discounts: String,
) : MultiItemEntity {
    companion object {
        const val HIDE_BUTTON = 2
        const val SHOW_BUTTON = 1
    }

    override val itemType: Int
        get() {
            // A status of 0 counts like null, so only a non-zero after-sale status or an
            // orderStatus of 0 gives SHOW_BUTTON. For example, afterSaleStatus 3 gives
            // SHOW_BUTTON, and afterSaleStatus 0 with orderStatus 1 gives HIDE_BUTTON.
            return if ((afterSaleStatus != null && afterSaleStatus != 0) || orderStatus == 0) {
                SHOW_BUTTON
            } else {
                HIDE_BUTTON
            }

        }
}
