/*
 * Click listener that reports the click to GrowingIO, then starts a RegisterTypeTask on the
 * activity with type 5 when fromSource is "1" and type 2 otherwise, both times passing true.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.registertype.RegisterTypeTask

internal class CertAuditClickListener(private val activity: KInputPriceActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        if (activity.fromSource == "1") {
            RegisterTypeTask(activity, 5, true).start()
        } else {
            RegisterTypeTask(activity, 2, true).start()
        }
    }
}
