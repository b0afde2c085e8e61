/*
 * Stateless singleton cancel listener that dismisses whichever dialog was cancelled.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal object DismissOnCancelListener2:DialogInterface.OnCancelListener{
    override fun onCancel(dl: DialogInterface) {
        dl.dismiss()
    }
}
