/*
 * Cancel listener that dismisses the cancelled dialog; the one stateless shared instance can be
 * set on any number of dialogs.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal class DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        di.dismiss()
    }

    companion object {
        @JvmField
        val instance = DialogCancelListener()
    }
}
