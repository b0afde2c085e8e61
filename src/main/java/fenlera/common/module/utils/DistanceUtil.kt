/*
 * Formats a distance in metres as whole metres up to 1000, or as kilometres with one decimal above
 * that.
 */
package fenlera.common.module.utils

import kotlin.math.roundToInt

/**
 * 距离文本格式化工具类
 */
object DistanceUtil {

    /**
     * 格式化距离文本，1000 米以内显示米，否则显示公里
     */
    fun distaceText(distance: Double): String {
        // For example, 999.6 gives "1000m" and 2500 gives "2.5km", with the decimal separator of
        // the default locale.
        return if (distance <= 1000) {
            "${distance.roundToInt()}" + "m"
        } else String

        .format("%.1fkm", distance.toFloat() / 1000)
    }

}
