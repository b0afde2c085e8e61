/*
 * Dialog cancel listener that does nothing when the dialog is cancelled.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

class NoOpCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // 空实现
    }
}
