/*
 * Flexbox layout manager that keeps at most maxLines flex lines by trimming the computed line list
 * in place.
 */
package fenlera.station.module.widget

import android.content.Context

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxLayoutManagerCustom constructor(context: Context?, private val maxLines: Int) :
    FlexboxLayoutManager(context) {
    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        val size = flexLines.size
        // 只保留前 maxLines 行
        if (maxLines in 1..(size - 1)) {
            flexLines.subList(maxLines, size).clear()
        }
        return flexLines
    }

    override fun getMaxLine(): Int {
        return super.getMaxLine()
    }
}
