/*
 * Reads the yh_item layout's measured width and left edge from the activity of a
 * ScrollToOilTypeRunnable. It then posts a TagLayoutRunnable with both values onto yh_tag_text's
 * message queue, so that step runs after the current one finishes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

internal class YhItemLayoutRunnable (private val holder: ScrollToOilTypeRunnable, private val index: Int) :
    Runnable {

    override fun run() {
        val linearLayout = holder.activity.findViewById<LinearLayout>(R.id.yh_item)
        val finalDistance2 = linearLayout.measuredWidth
        val tag = holder.activity.findViewById<LinearLayout>(R.id.yh_item)
        val finalDistance1 = tag.left
        val yhTagText = holder.activity.findViewById<TextView>(R.id.yh_tag_text)
        yhTagText.post(TagLayoutRunnable(holder = this, finalDistance1 = finalDistance1, finalDistance2 = finalDistance2))
    }
}
