/*
 * Closes the reset confirmation dialog, calls removeHomeWebUrl with an empty string, then starts
 * the fragment's startup dialog sequence again.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.widget.ResetConfirmDialog

class DialogResetClickListener(private val fragment: KStationFragment, private val dialog: ResetConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.removeHomeWebUrl("")
        fragment.showStartupDialogs()
    }
}
