/*
 * A single stateless listener that dismisses whichever dialog gets cancelled.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal object DismissOnCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
