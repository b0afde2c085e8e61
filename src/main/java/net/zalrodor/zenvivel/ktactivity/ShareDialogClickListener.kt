/*
 * Click handler bound to one BottomDialog2 and one url: it records the click, dismisses the
 * dialog, then passes the url to ImageUtils.downloadFile with KWebActivity as the context.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.utils.ImageUtils
import net.zalrodor.zenvivel.widget.BottomDialog2

/**
 * 底部弹窗按钮点击：关闭弹窗并处理对应链接
 *
 */
internal class ShareDialogClickListener(private val activity: KWebActivity, private val dialog: BottomDialog2, private val url: String) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        ImageUtils.downloadFile(activity, url)
    }
}
