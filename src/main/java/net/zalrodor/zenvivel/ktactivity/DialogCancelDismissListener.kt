/*
 * Singleton cancel listener that dismisses the cancelled dialog, which must be non-null.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal object DialogCancelDismissListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialog!!.dismiss()
    }

}
