/*
 * Click handler for a ShareDialog2 button: reports the click to VdsAgent, shares shareBean through
 * the JsBridge with its current getMenuType(), then closes the dialog.
 */
package net.zalrodor.zenvivel.base

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxClickListener(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean, private val dialog: ShareDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // This differs from ShareWxCircleClickListener only in calling shareByType instead of
        // shareByTypeWeChat.
        owner.shareByType(shareBean, owner.getMenuType())
        dialog.dismiss()
    }
}
