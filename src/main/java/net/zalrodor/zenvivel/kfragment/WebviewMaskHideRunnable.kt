/*
 * When run, sets the web view mask view of KStationFragment to GONE.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R

internal class WebviewMaskHideRunnable(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.rootView.findViewById<View>(R.id.webview_mask_view).visibility = View.GONE
    }
}
