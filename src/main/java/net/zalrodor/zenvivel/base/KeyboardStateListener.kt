/*
 * Reacts to soft keyboard changes only when the activity is a KStationDetailActivity2. When the
 * keyboard opens, it hides the bottom button bar and the filler view. It then scrolls the page
 * down after 100 ms and focuses the input after 150 ms, so the scroll is posted to run before the
 * focus. When the keyboard closes, it shows both views again and tells the activity through
 * onKeyboardHidden.
 */
package net.zalrodor.zenvivel.base

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.gyf.immersionbar.OnKeyboardListener
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity2

internal class KeyboardStateListener internal constructor(val activity: BaseActivity) : OnKeyboardListener {
    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        if (activity is KStationDetailActivity2) {
            if (isPopup) {
                val container: LinearLayout =
                    activity.findCachedViewById(R.id.ll_bottom_next) as LinearLayout
                // GONE, unlike INVISIBLE, takes no layout space, so the content can use the height
                // left above the keyboard.
                container.visibility = View.GONE
                val bottomFill: View = activity.findCachedViewById(R.id.bottom_view) as View
                bottomFill.visibility = View.GONE

                Handler().postDelayed(ScrollToBottomRunnable(this), 100)
                Handler().postDelayed(FocusInputRunnable(this), 150)
            } else {
                val container: LinearLayout =
                    activity.findCachedViewById(R.id.ll_bottom_next) as LinearLayout
                container.visibility = View.VISIBLE
                val bottomFill: View = activity.findCachedViewById(R.id.bottom_view) as View
                bottomFill.visibility = View.VISIBLE
                activity.onKeyboardHidden()
            }
        }
    }

}
