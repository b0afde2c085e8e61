/*
 * Click listener that only dismisses the TitledUnformDialog it was given and does nothing else.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import net.zalrodor.zenvivel.widget.dialog.TitledUnformDialog

internal class OpenGpsDialogDismissListener internal constructor(private val dialog: TitledUnformDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
