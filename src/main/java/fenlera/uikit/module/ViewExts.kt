/*
 * Helpers that attach click, long-click and throttled click listeners, passing the view as
 * receiver or argument.
 */
package fenlera.uikit.module

import android.view.View

fun <T : View> T.click(action: T.() -> Unit) {
    setOnClickListener {
        action()
    }
}
fun <T : View> T.longClick(action: T.() -> Boolean) {
    setOnLongClickListener {
        action()
    }

}

/**
 * A null function still installs the throttling listener, which then does nothing.
 */
fun <T : View> T.singleClick(interval: Long = 500, function: ((T) -> Unit)?) {
    this.setOnClickListener(SingleClickListener(interval, function))
}
