/*
 * Works like the 100 button but for 200: on click it fills the amount field, hides both keyboards,
 * styles the next button orange, requests a price for 200 and reports the same selection event
 * name.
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

//金额选择200按钮的单击监听
class AmountTwoHundredClickListener(private val activity: KStationDetailActivity2): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        KeyboardUtils.hideSoftInput(activity, activity.leftTabView!!.findViewById<EditText>(R.id.detail_input_et))
        // The text written here and the string passed to requestCalculatePrice below must match,
        // or the shown amount and the priced amount differ.
        activity.leftTabView!!.findViewById<EditText>(R.id.detail_input_et).setText("200")
        activity.findViewById<TextView>(R.id.next_btn).setBackgroundResource(R.drawable.shape_orange_gradient_bg5)
        activity.hideKeyboardView()
        activity.requestCalculatePrice("200", -1)
        //注册事件-金额选择
        EventReporter.getInstance().sendClickEvent("android_details_selectamount_index")
    }
}
