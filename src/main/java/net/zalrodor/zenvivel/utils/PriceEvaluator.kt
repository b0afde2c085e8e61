/*
 * Supplies a TypeEvaluator that animates a price by writing interpolated values, with two
 * decimals, into a TextView.
 */
package net.zalrodor.zenvivel.utils

import android.animation.TypeEvaluator
import android.widget.TextView
import java.text.DecimalFormat

class PriceEvaluator(private val startValue: Any?, private val endValue: Any?) : TypeEvaluator<Any> {

    // Writes the interpolated price into the TextView passed as end value
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {

        // The constructor values are used and the animator's start argument is ignored. A value
        // whose text is not numeric throws NumberFormatException.
        val startPrice = this@PriceEvaluator.startValue.toString().toDouble()
        val endPrice = this@PriceEvaluator.endValue.toString().toDouble()
        // This is linear interpolation from start to end: with start 10, end 4 and fraction 0.25,
        // the result is 10 - 0.25*6 = 8.5, shown as "8.50".
        val currentPrice:Double = startPrice - fraction * (startPrice - endPrice)

        val format2 = DecimalFormat("#0.00")

        (endValue as TextView).text = format2.format(currentPrice)
        return startValue
    }
}
