/*
 * On each press, decides whether the spike-area web view keeps the gesture or lets its parents
 * intercept it, by comparing the touch's raw screen Y with the fragment's bannerHeight.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.MotionEvent
import android.view.View

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ProgressWebview2

class HomeTabTouchListener(private val fragment: KHomeTabFragment) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val yfi= event.rawY
        Logger.d("点击的坐标Y轴：$yfi")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // With bannerHeight 600, a press at rawY 300 blocks interception, while rawY 5 or
                // 700 allows it again.
                val allOfHeight: Int = fragment.bannerHeight
                // Touches inside the banner area stay with the web view
                if (yfi > 10 && yfi < allOfHeight) {
                    fragment.rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view).requestDisallowInterceptTouchEvent(true)
                }else{
                    fragment.rootView.findViewById<ProgressWebview2>(R.id.spike_area_web_view).requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves the event to the view's normal handling.
        return false
    }
}
