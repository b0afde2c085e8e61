package fenlera.station.module.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券Dto
 * Parcelize序列化
 */
@Parcelize
data class CouponDto(
    var index: Int = 0,
    var markPrice: String? = null,
    /*** 折扣 */
    var discount: String? = null,
    var isCheck: Boolean = false,
    var input: Boolean = false,
    var reducedGrade: String,
    var reducedPrice: String? = null,
    var isCoupons: String? = null
) : Parcelable
