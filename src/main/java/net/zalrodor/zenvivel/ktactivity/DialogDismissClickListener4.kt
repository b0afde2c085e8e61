/*
 * Shared, stateless dialog button listener: whichever button is pressed, it passes the click to
 * VdsAgent and then dismisses the dialog.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal object DialogDismissClickListener4 : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        VdsAgent.onClick(this, dialog, which)
        dialog.dismiss()
    }
}
