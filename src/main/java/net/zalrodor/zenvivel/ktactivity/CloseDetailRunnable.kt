/*
 * Posts an OptionItem carrying "close_detail" to the default EventBus each time it runs.
 */
package net.zalrodor.zenvivel.ktactivity

import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.myview.OptionItem

internal object CloseDetailRunnable : Runnable {
    override fun run() {
        EventBus.getDefault().post(OptionItem("close_detail"))
    }
}
