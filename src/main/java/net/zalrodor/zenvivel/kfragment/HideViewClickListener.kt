/*
 * On click, sets hide_view in StationFragment2's root view to GONE, which removes it from the
 * layout.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R

internal class HideViewClickListener(private val fragment: StationFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val hideView = fragment.rootView.findViewById<View>(R.id.hide_view)
        hideView.visibility = View.GONE
    }
}
