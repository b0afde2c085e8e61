package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.PayDialog

/**
 * 点击在线车提交按钮，发送请求。
 */
internal class OnlineCarConfirmClickListener(private val activity: KOnlineCarTwoActivity, private val dialog: PayDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The dialog is dismissed first, so it is already closed when createOrder runs.
        dialog.dismiss()
        activity.createOrder()
    }
}
