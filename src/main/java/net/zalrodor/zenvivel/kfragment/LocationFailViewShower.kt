/*
 * Runnable that puts StationFragment2 into its location-failed state: hide_view is hidden first,
 * then location_view_fail is shown, and the load-failure layout is left untouched.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.LinearLayout
import net.zalrodor.zenvivel.R

/**
 * 显示定位失败视图。
 */
internal class LocationFailViewShower(
    val fragment: StationFragment2
) : Runnable {

    override fun run() {
        fragment.rootView.findViewById<View>(R.id.hide_view).visibility = View.GONE
        fragment.rootView.findViewById<LinearLayout>(R.id.location_view_fail).visibility = View.VISIBLE
    }
}
