/*
 * Limits how many characters may follow a decimal separator in a text field, treating '.' and ','
 * alike when scanning the existing text. It returns "" to reject an insertion and null to accept
 * it unchanged.
 */
package net.zalrodor.zenvivel.widget

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val decimalDigits: Int) : InputFilter {

    /**
     * 限制小数点后位数
     * @param source     输入的文字
     * @param start      输入文字的开始位置
     * @param end        输入文字的结束位置
     * @param dest       当前已显示的内容
     * @param dstart     将要输出的开始位置
     * @param dend       将要输出的结束位置
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // 查找小数点
        var dot = -1
        val len = dest.length
        for (i in 0 until len) {
            val c = dest[i]
            if (c == '.' || c == ',') {
                dot = i
                break
            }
        }
        // A '.' inserted at position 0 without replacing text is rejected; a ',' there is let
        // through.
        if (source == "." && dstart==0&&dend==0) {
            return ""
        }
        if (dot >= 0) {
            // 已经使用过小数点
            if ("." == source || "," == source) {
                return "" +
                        ""
            }

            // 在小数点之前输入，不限制
            if (dend <= dot) {
                return null
            }
            // len - dot counts the separator plus the digits after it. With decimalDigits 2 and
            // "3.45" (len 4, dot 1) the value is 3, so a third decimal is rejected, while "3.4"
            // gives 2 and accepts one more.
            if (len - dot > decimalDigits) {
                return ""
            }
        }
        return null
    }

}
