/*
 * Carries one order's details, pairing status codes with display names and keeping amounts and
 * times as strings; Parcelize generates its Parcelable code.
 */
package fenlera.order.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Six parameters lack defaults and must be passed by every caller; orderStatus is the only
 * non-null one.
 */
@Parcelize
data class OrderWaitingPayBean(
    var afterSaleStatus: Int?,
    var afterSaleStatusName: String? = null,
    var closeTime: String? = null,
    var createTime: String? = null,
    var merchantProductId: String? = null,
    var now: String? = null,
    var oilCode: String? = null,
    var oilCodeTag: String? = null,
    var oilGunName: String? = null,
    var orderActualAmount: String?,
    var orderId: String? = null,
    var orderStatus: Int,
    var orderStatusName: String? = null,
    var payModeName: String? = null,
    var payStatus: Int?,
    var payStatusName: String? = null,
    var payTime: String? = null,
    var stationId: Int?,
    var stationName: String? = null,
    var totalDiscountValue: String?,
      ) : Parcelable
