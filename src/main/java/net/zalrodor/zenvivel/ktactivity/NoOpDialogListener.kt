/*
 * Shared dialog click listener whose onClick does nothing.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
