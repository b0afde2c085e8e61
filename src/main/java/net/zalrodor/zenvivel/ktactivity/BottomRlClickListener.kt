/*
 * Handles a click by hiding the bottom_rl panel of the pay-way activity and switching the detail
 * arrow to its up icon; it looks both views up again on each click rather than holding references
 * to them.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

internal class BottomRlClickListener(private val activity: KChooseConfirmPayWayActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        var detailArrowImgTemp2= activity.findViewById<ImageView>(R.id.detail_arrow_img)
        detailArrowImgTemp2.setImageResource(R.drawable.icon_arrow_up)
        var bottomRlTemp3= activity.findViewById<RelativeLayout>(R.id.bottom_rl)
        bottomRlTemp3.visibility = View.GONE
    }
}
