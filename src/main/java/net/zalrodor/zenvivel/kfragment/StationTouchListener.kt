/*
 * Pauses the banner's automatic scroll while a finger is down and schedules it again when the
 * touch ends or is cancelled.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.MotionEvent
import android.view.View

internal class StationTouchListener(private val fragment: KStationFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.cancelBannerScroll()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> fragment.scheduleBannerScroll()
        }
        // Returns false so the touch is not consumed.
        return false
    }
}
