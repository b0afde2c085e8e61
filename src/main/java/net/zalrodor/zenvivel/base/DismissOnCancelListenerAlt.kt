/*
 * Shared cancel listener whose only action is to dismiss the cancelled dialog.
 */
package net.zalrodor.zenvivel.base

import android.content.DialogInterface

internal object DismissOnCancelListenerAlt : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

}
