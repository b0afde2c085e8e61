/*
 * Runs after a failed payment. If the context is either web activity type, it calls doCallBack(1),
 * and it always posts WebPayEvent("FAIL") on the default EventBus.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.base.BaseWebActivity
import net.zalrodor.zenvivel.model.WebPayEvent
import net.zalrodor.zenvivel.web.KBaseWebActivity

internal class PayFailTask(private val context: Context) : Runnable {

    override fun run() {
        if (context is BaseWebActivity) {
            context.doCallBack(1);
        } else if (context is KBaseWebActivity) {
            context.doCallBack(1);
        }
        EventBus.getDefault().post(WebPayEvent("FAIL"))
    }
}
