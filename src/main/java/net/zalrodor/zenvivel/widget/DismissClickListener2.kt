/*
 * Click listener that reports the click to VdsAgent, writes a debug log entry, then dismisses the
 * given dialog, doing nothing more when that dialog is null.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.orhanobut.logger.Logger

internal class DismissClickListener2(private val dialog: Dialog?) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        Logger.d("点击关闭")
        dialog?.dismiss()
    }
}
