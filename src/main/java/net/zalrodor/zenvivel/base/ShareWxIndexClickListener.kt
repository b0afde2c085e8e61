/*
 * Click handler for ShareDialog2 that shares shareBean with a type fixed at construction instead
 * of the bridge's current getMenuType(), and then dismisses the dialog.
 */
package net.zalrodor.zenvivel.base

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

@Suppress("LocalVariableName", "ReplaceImplicitReceiverCallWithThis")
internal class ShareWxIndexClickListener(private val owner: BaseFragment.JsBridge, private val shareBean: ShareToWxBean, private val index: Int, private val dialog: ShareDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // index is passed as the type; for example, a listener built with 1 always calls
        // shareByType(shareBean, 1).
        owner.shareByType(shareBean, index)
        dialog.dismiss()
    }
}
