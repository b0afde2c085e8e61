/*
 * Positive-button handler for the logout dialog that SessionKeyCallback shows on code 666. It
 * closes the dialog, then logs out through EventReporter using the callback's KLoadActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class DialogConfirmClickListener(private val owner: SessionKeyCallback,
                                 private val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(p0: View?) {
        VdsAgent.onClick(this, p0)
        dialog.dismiss()
        EventReporter.logout(owner.activity)
    }

}
