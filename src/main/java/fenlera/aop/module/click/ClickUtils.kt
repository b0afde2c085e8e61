/*
 * Throttles clicks through one shared instance: isNoFastClick answers true and records the current
 * time only when more than 400 ms separate it from the last accepted click.
 */
package fenlera.aop.module.click

import kotlin.math.abs

/**
 *
 * ClassName:      ClickUtils
 * ClickUtils
 */
class ClickUtils private constructor() {
    private val SINGLE_INTERVAL: Long = 400
    private var lastClickTime: Long
    /**
     * 单线程保证不反复点击,节流
     */
    val isNoFastClick: Boolean
        get() {
            val current = System.currentTimeMillis()
            return if (abs(current - lastClickTime) > SINGLE_INTERVAL) {
                lastClickTime = current
                true
            } else {     //快速点击
                false
            }
        }

    object SingletonHolder {
        val holder = ClickUtils()
    }

    companion object {
        @JvmStatic
        val instance: ClickUtils
            get() = SingletonHolder.holder
    }

    init {
        // Starting 401 ms back lets the very first check pass.
        lastClickTime = System.currentTimeMillis() - (SINGLE_INTERVAL + 1)
    }
}
