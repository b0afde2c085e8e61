/*
 * A click listener that drops clicks arriving within interval milliseconds of the last accepted
 * one.
 */
package fenlera.uikit.module

import android.view.View

class SingleClickListener<T : View>(
    private val interval: Long = 500,
    private var clickFunc: ((T) -> Unit)? = null
) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // With interval 500, clicks at 1000 and 1300 ms run once. A click exactly 500 ms later is
        // also dropped.
        if (currentClickTime - lastClickTime > interval) {
            clickFunc?.invoke(v as T)
            lastClickTime = currentClickTime
        }
    }

}
