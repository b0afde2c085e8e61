/*
 * Dismisses the given CcbDialog when its close button is clicked.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

internal class CcbDialogDismissListener(private val dialog: CcbDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
