/*
 * Runnable that puts StationFragment2 into its load-failure state: it hides the hide_view cover,
 * shows the loading_view_fail layout and puts the given message into the error tip text.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

/**
 * 显示加载失败视图及错误提示。
 */
internal class ErrorViewShower(
    val fragment: StationFragment2,
    val message: String
) : Runnable {

    override fun run() {
        fragment.rootView.findViewById<View>(R.id.hide_view).visibility = View.GONE
        fragment.rootView.findViewById<LinearLayout>(R.id.loading_view_fail).visibility = View.VISIBLE
        fragment.rootView.findViewById<TextView>(R.id.error_tip_msg).text = message
    }
}
