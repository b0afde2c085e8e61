/*
 * Retries a failed load in StationFragment2. It shows the loading layout, hides the failure
 * layout, and posts an OptionItem "scrollToTop" on the default EventBus.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.OptionItem

internal class LoadingRetryClickListener(private val fragment: StationFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.rootView.findViewById<RelativeLayout>(R.id.loading_home_view_rl).visibility = View.VISIBLE
        fragment.rootView.findViewById<LinearLayout>(R.id.loading_view_fail).visibility = View.GONE
        // Only subscribers to that event react to it; this listener starts no load itself.
        EventBus.getDefault().post(OptionItem("scrollToTop"))
    }
}
