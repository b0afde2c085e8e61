/*
 * Animates a number in a TextView, interpolating linearly from sValue to eValue and writing it
 * with two decimals.
 */
package net.zalrodor.zenvivel.utils

import android.animation.TypeEvaluator
import android.widget.TextView
import java.text.DecimalFormat

class TextViewEvaluator(private val sValue: Any?, private val eValue: Any?) : TypeEvaluator<Any> {

    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any? {
        val start = sValue.toString().toDouble()
        val end = eValue.toString().toDouble()
        val dur = start - end
        // For example, start 10, end 20 and fraction 0.5 give 15, shown as "15.00".
        val cur = start - dur * fraction
        // endValue carries the TextView that shows the animated number
        (endValue as TextView).text = DecimalFormat("#0.00").format(cur)
        return startValue
    }
}
