/*
 * Click listener that reports the click through GrowingIO's VdsAgent and then dismisses its
 * BottomDialog.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PopupDismissListener(private val dialog:BottomDialog) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
       VdsAgent.onClick(this, v)
       dialog.dismiss()
    }

}
