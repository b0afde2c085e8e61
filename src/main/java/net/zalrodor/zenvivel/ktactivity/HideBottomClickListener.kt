/*
 * On click in KChooseConfirmPayWayActivity, switches the detail arrow to its up icon and hides the
 * bottom layout with GONE, which also frees its space.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R

class HideBottomClickListener(val activity: KChooseConfirmPayWayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<ImageView>(R.id.detail_arrow_img).setImageResource(R.drawable.icon_arrow_up)

        val bottomLay = activity.findViewById<RelativeLayout>(R.id.bottom_rl)
        bottomLay.visibility = View.GONE
    }
}
