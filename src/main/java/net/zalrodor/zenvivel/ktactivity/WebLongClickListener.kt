/*
 * Hands long presses on KWebActivity to handleLongPress. Returning true marks the long click
 * consumed, so Android does no further long-click handling for it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

/**
 * [KWebActivity] web长按事件
 */
class WebLongClickListener(private val activity: KWebActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        activity.handleLongPress()
        return true
    }

}
