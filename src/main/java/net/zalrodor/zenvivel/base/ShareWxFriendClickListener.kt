/*
 * Click handler for one target in ShareDialog2. The click is reported to VdsAgent before the share
 * starts, and the dialog is dismissed only once the share call has returned.
 */
package net.zalrodor.zenvivel.base

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

/**
 * Passes the bean to shareToWeChatCircle and then closes the share dialog.
 */
internal class ShareWxFriendClickListener internal constructor(
        private val shareHelper: BaseFragment.JsBridge,
        private val shareBean: ShareToWxBean,
        private val shareDialog: ShareDialog2
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        shareHelper.shareToWeChatCircle(shareBean)
        shareDialog.dismiss()
    }

}
