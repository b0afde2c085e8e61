/*
 * Gives keyboard focus to the detail_input_et field inside the left tab view of the station detail
 * screen.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.EditText
import net.zalrodor.zenvivel.R

internal class FocusInputRunnable(private val activity: KStationDetailActivity2) : Runnable {

    override fun run() {
        val detailInputEt = KStationDetailActivity2.getLeftTabView  (activity)!!.findViewById(R.id.detail_input_et) as EditText
        // Both focus flags are set before requestFocus, because a view that is not focusable, or
        // not focusable in touch mode while touch mode is on, refuses the request.
        detailInputEt.isFocusable = true
        (KStationDetailActivity2.getLeftTabView(activity)!!.findViewById(R.id.detail_input_et) as EditText).isFocusableInTouchMode = true
        (KStationDetailActivity2.getLeftTabView(activity)!!.findViewById(R.id.detail_input_et) as EditText).requestFocus()
    }
}
