/*
 * One shared, stateless instance that dismisses any dialog when it is cancelled.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface

internal object DismissOnCancelListener3 : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
