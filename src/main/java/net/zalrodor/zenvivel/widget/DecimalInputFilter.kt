/*
 * InputFilter that limits a number to maxDecimalPlaces digits after the first '.' or ',' in the
 * field, returning "" to reject an edit and null to accept it.
 */
package net.zalrodor.zenvivel.widget

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter (private val maxDecimalPlaces: Int): InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        var dotPos = -1
        val len = dest.length
        for (i in 0 until len) {
            val c = dest[i]
            if (c == '.' || c == ',') {
                dotPos = i
                break
            }
        }
 
        if (source == "." && dstart == 0 && dend == 0) {
            return ""
        }
        if (dotPos >= 0) {
            // protects against many dots
            if (source == "." || source == ",") {
                return ""
            }
            // if the text is entered before the dot 小数点前
            if (dend <= dotPos) {
                return null
            }
            // len - dotPos counts the separator and the digits after it. With 2 places, "12.3"
            // gives 2 and accepts another digit, while "12.34" gives 3 and rejects it.
            if (len - dotPos > maxDecimalPlaces) {
                return ""
            }
        }

        return null
    }
}
