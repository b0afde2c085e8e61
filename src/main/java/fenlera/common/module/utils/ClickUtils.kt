/*
 * Throttles clicks through one shared instance from getInstance: isNoFastClick returns true, and
 * records the time, only when more than 400 ms have passed since the last accepted click.
 */
package fenlera.common.module.utils

import kotlin.math.abs

class ClickUtils private constructor() {

    private val SINGLE_INTERVAL = 400L
    /**
     * Set 401 ms in the past so that the first call always passes.
     */
    private var lastClickTime = System.currentTimeMillis() - (SINGLE_INTERVAL+1)

    /**
     * 是否快速点击
     * @return true 为不是，false 为是。 true：频率不大，点击有效，false：点击过快
     */
    fun isNoFastClick(): Boolean {
        val clickTime = System.currentTimeMillis()
        return if (abs(clickTime - lastClickTime) > SINGLE_INTERVAL) {
            // Only accepted clicks update the time, so rapid rejected taps do not extend the wait.
            lastClickTime = clickTime
            true
        } else {
            false
        }
    }

    object SingletonHolder {
        val holder = ClickUtils()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ClickUtils {
            return SingletonHolder.holder

        }
    }
}
