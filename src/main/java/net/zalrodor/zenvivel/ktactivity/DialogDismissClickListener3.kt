/*
 * Click listener that reports each click to VdsAgent and then dismisses the dialog passed in at
 * construction.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DialogDismissClickListener3(val dialog: Dialog):View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
