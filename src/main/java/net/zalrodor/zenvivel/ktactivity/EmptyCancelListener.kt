/*
 * Cancel listener that does nothing when a dialog is cancelled.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal class EmptyCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
