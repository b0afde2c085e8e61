/*
 * Click handler for a share dialog button: it records the click with VdsAgent, shares the bean
 * through the JsBridge's shareByTypeWeChat using the share type fixed at construction, then
 * dismisses the dialog.
 */
package net.zalrodor.zenvivel.base

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

internal class ShareWxClickListener2(private val fragment: BaseFragment.JsBridge, private val shareBean: ShareToWxBean,
                                     private val shareType: Int, private val dialog: ShareDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        fragment.shareByTypeWeChat(shareBean, shareType)
        dialog.dismiss()
    }
}
