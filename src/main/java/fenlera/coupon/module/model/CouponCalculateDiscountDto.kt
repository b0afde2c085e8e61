/*
 * Holds mutable display values for one discount entry, defaulting to size 12f, zero icons, empty
 * strings and no styled text.
 */
package fenlera.coupon.module.model

import android.text.SpannableStringBuilder

data class CouponCalculateDiscountDto(
    var size:Float = 12f,
    var icon:Int = 0,
    var couponIcon:Int = 0,
    var text:String = "",
    var textColor:String = "",
    var discount:String = "",
    var discount2: SpannableStringBuilder? = null,
    var disType:String = "",
    var iconRightBool:Boolean = false,
)
