/*
 * Click listener for a ShareDialog2 item that passes the click to VdsAgent, hands the bean to the
 * bridge's shareMiniProgram, and closes the dialog once that call returns.
 */
package net.zalrodor.zenvivel.web

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

internal class MiniProgramShareItemClick(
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
