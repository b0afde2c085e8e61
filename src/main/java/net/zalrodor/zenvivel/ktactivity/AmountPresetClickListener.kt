/*
 * Handles a tap on the 300 preset amount: it hides the soft keyboard, writes 300 into the detail
 * input, gives the next button the orange background, hides the activity's keyboard view, requests
 * a price for 300 and reports the click.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.KeyboardUtils

class AmountPresetClickListener(private val activity: KStationDetailActivity2) : View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)

        // The same EditText is looked up again on the next line, and getLeftTabView must return
        // non-null here or the call throws.
        KeyboardUtils.hideSoftInput(activity, activity.getLeftTabView()!!.findViewById<EditText>(R.id.detail_input_et))
        activity.getLeftTabView()!!.findViewById<EditText>(R.id.detail_input_et).setText("300")
        (activity.findViewById<View>(R.id.next_btn) as TextView)
                .setBackgroundResource(
                        R.drawable.shape_orange_gradient_bg5)
        activity.hideKeyboardView()
        activity.requestCalculatePrice("300", -1)
        EventReporter.getInstance().sendClickEvent("android_details_selectamount_index")
    }
}
