/*
 * Click listener for a close control that passes the click to GrowingIO's VdsAgent and then
 * dismisses the BottomDialog it was given.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 底部弹窗关闭
 */
class PopupCloseListener(private val dialog: BottomDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
