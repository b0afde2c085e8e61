/*
 * On click, records an amount-entry click event and, if the keyboard view is hidden, slides it in
 * from the bottom, shows it and a spacer in the left tab, then posts ScrollToBottomRunnable after
 * 50 ms.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.ViewAnimUtils
import net.zalrodor.zenvivel.widget.MyKeyboardView

internal class StationDetailHolder(internal val activity: KStationDetailActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        EventReporter.getInstance().sendClickEvent(
            "android_details_enteramount_index")
        val layout: LinearLayout = activity.findViewById<MyKeyboardView>(R.id.keyboard_view)
        // With the keyboard already visible, a click only reports the event, so repeated taps
        // don't replay the animation.
        if (layout.visibility == View.GONE) {
            ViewAnimUtils.slideInFromBottom(activity.findViewById<MyKeyboardView>(R.id.keyboard_view))
            activity.findViewById<MyKeyboardView>(R.id.keyboard_view).visibility = View.VISIBLE
            // The spacer is looked up inside the left tab view rather than the activity.
            val tempView = KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<View>(R.id.keyboard_view_temp)
            tempView.visibility = View.VISIBLE
            Handler().postDelayed(ScrollToBottomRunnable(this), 50L)
        }
    }

}
