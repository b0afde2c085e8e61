/*
 * Runnable that hides the soft keyboard for KMainActivity when it is run.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.KeyboardUtils

class MainActivityRunnable(
    private val activity: KMainActivity
) : Runnable {
    override fun run() {
        KeyboardUtils.hideSoftInput(activity)
    }
}
