/*
 * Second, delayed step of LoadingHideDelayTask: it reaches the fragment through that task and sets
 * loading_home_view_rl to GONE, removing the home loading overlay.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R

/**
 * 隐藏首页加载视图。
 */
internal class LoadingHideTask(
    val task: LoadingHideDelayTask
) : Runnable {

    override fun run() {
        task.fragment.rootView.findViewById<RelativeLayout>(R.id.loading_home_view_rl).visibility = View.GONE
    }
}
