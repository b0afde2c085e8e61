/*
 * Click listener that dismisses the given CouponConfirmDialog on any click.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

internal class CouponDismissListener(private val dialog: CouponConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
