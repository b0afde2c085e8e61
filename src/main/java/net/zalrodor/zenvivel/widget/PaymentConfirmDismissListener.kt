/*
 * Click listener that dismisses the given PayDialog on any click.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

internal class PaymentConfirmDismissListener(private val dialog: PayDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
