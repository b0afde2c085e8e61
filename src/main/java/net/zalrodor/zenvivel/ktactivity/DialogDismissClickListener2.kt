/*
 * Dismisses the activity's tip dialog on click, doing nothing if no dialog is set.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

internal class DialogDismissClickListener2(private val activity: KChooseCarTypeActivity2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = activity.tipDialog ?: return
        dialog.dismiss()
    }
}
