/*
 * Click listener that dismisses the given BaseConfirmDialog on any click.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

internal class ConfirmDismissListener(private val dialog: BaseConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
