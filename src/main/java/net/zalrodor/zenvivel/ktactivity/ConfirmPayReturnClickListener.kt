/*
 * Handles the return button on the pay-way screen: it sends a click event first, then finishes the
 * activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.net.EventReporter

class ConfirmPayReturnClickListener(val activity:KChoosePayWayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventReporter.getInstance().sendClickEvent("android_confirmorder_return_index");
        activity.finish()
    }
}
