/*
 * Closes the car dialog when its close button is clicked.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

internal class CarDialogDismissListener(private val dialog: CarDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
