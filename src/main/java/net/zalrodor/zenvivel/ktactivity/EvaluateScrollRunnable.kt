/*
 * Scrolls KEvaluateActivity's scroll_view all the way to the bottom each time it runs.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.ScrollView

import net.zalrodor.zenvivel.R

class EvaluateScrollRunnable(private val activity: KEvaluateActivity) : Runnable{
    override fun run() {
        activity.findViewById<ScrollView>(R.id.scroll_view).fullScroll(ScrollView.FOCUS_DOWN)
    }
}
