package fenlera.common.module.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * Milliseconds from now to close, both "yyyy-MM-dd HH:mm:ss"; 0 when close has passed or a
     * time does not parse.
     */
    @JvmStatic
    fun diff(now: String, close: String): Long {
        val format = SimpleDateFormat(PATTERN, Locale.CHINA)
        return try {
            (format.parse(close)!!.time - format.parse(now)!!.time).coerceAtLeast(0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * A millisecond count (a timestamp or a span under an hour) in the given pattern, e.g.
     * 465000 with "mm:ss" is "07:45".
     */
    @JvmStatic
    fun stampToDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
}
