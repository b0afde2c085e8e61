/*
 * Rejects clicks on a view that arrive within a given interval of its last accepted click, whose
 * time is stored in the view's own tag.
 */
package fenlera.aop.module.util

import android.view.View

import fenlera.aop.module.R

object FastClickCheckUtil {

    /**
     * 快点判断
     * return true 表示过快
     */
    fun isFastClick(view: View, time: Long): Boolean {
        val viewClickTimeId: Int = R.id.view_click_time
        val currentTimeMillis: Long = System.currentTimeMillis()
        val tag = view.getTag(viewClickTimeId)
        return if (tag == null) {
            view.setTag(viewClickTimeId, currentTimeMillis)
            false
        } else {
            val lastTime = view.getTag(viewClickTimeId) as Long
            // Example: last 1000, now 1300, time 500 gives 300 < 500, so the click is too fast.
            val isFast = currentTimeMillis - lastTime < time
            // Only accepted clicks refresh the stored time, so a burst of rejected clicks never
            // extends the window.
            if (!isFast) {
                view.setTag(viewClickTimeId, currentTimeMillis)
            }
            isFast
        }
    }
}
