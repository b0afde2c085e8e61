/*
 * Click handler that closes the register-type dialog and, if the fragment still has an activity,
 * starts a RegisterTypeTask with 5 and true.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.registertype.RegisterTypeTask
import net.zalrodor.zenvivel.widget.RegisterTypeDialog

class DialogOpenClickListener(private val fragment: KStationFragment, private val dialog: RegisterTypeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.activity?.let { RegisterTypeTask(it, 5, true).start() }
    }
}
