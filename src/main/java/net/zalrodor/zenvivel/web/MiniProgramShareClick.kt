/*
 * Handles a tap on a ShareDialog2 button: passes the click to VdsAgent, asks the bridge to share
 * the bean as a mini program, and then dismisses the dialog.
 */
package net.zalrodor.zenvivel.web

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

internal class MiniProgramShareClick(
    private val host: KBaseWebActivity.JsBridge,
    private val wxBean: ShareToWxBean,
    private val dialog: ShareDialog2
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        host.shareMiniProgram(wxBean)
        dialog.dismiss()
    }
}
