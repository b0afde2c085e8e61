/*
 * Runnable that, when run, sets the loading_view_fail layout of the parent listener's activity to
 * GONE, which removes it from layout.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.LinearLayout
import net.zalrodor.zenvivel.R

internal class HideFailViewRunnable(val parent: ResetClickListener) : Runnable {
    override fun run() {
        parent.activity.findViewById<LinearLayout>(R.id.loading_view_fail).visibility = View.GONE
    }

}
