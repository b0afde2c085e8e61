package net.zalrodor.zenvivel.base

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.myview.ShareDialog2

internal class ShareWxCancelListener(private val fragment: BaseFragment.JsBridge, private val shareBean: ShareToWxBean,
                                     private val dialog: ShareDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        // The click is reported to VdsAgent before the share runs.
        VdsAgent.onClick(this, view)
        // This button shares as well, to QQ with the same bean; it does more than
        // close the dialog.
        fragment.shareToQQ(shareBean)
        dialog.dismiss()
    }
}
