/*
 * Shared cancel listener that dismisses whichever dialog reports the cancel.
 */
package net.zalrodor.zenvivel.base

import android.content.DialogInterface

internal object DismissOnCancelListenerB : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
