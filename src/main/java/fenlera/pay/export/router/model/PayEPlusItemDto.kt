/*
 * Holds one payment option as a mutable Parcelable record, pairing display fields with merchant,
 * product, mode and category identifiers for passing between Android components.
 */
package fenlera.pay.export.router.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties; payType is the only one
 * without a default.
 */
@Parcelize
class PayEPlusItemDto (
    var icon: Int = 0,
    var payType: Int,
    var text: String? = null,
    var isCheck: Boolean = false,

    /**
     * 商品号，标记改支付项是哪种支付产品
     */
    var merchantProductId: String? = null,
    var paySignId: String? = null,
    var merchantId: String? = null,
    var payProductId: String? = null,
    var payProductName: String? = null,
    var payModeId: String? = null,
    var payModeName: String? = null,
    var payCategoryId: String? = null,
    var payCategoryName: String? = null,
    var payModeIconThumbUrl: String? = null,
    var lastTimePayWay: String? = null,
):Parcelable
