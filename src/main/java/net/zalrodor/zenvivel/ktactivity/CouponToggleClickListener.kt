/*
 * Click handler that expands or collapses the coupon section ll_coupon_view_dialog in
 * KChooseConfirmPayWayActivity, keeping the arrow icon in step with it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

class CouponToggleClickListener(
    private val activity: KChooseConfirmPayWayActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val container = activity.findViewById<LinearLayout>(R.id.ll_coupon_view_dialog)
        // Only GONE counts as collapsed: a container that is INVISIBLE or VISIBLE falls to the
        // else branch and is set to GONE with the down arrow.
        if (container.visibility == View.GONE) {
            activity.findViewById<LinearLayout>(R.id.ll_coupon_view_dialog)
                .visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.coupon_arrow_img_dialog)
                .setImageResource(R.drawable.icon_arrow_up)
        } else {
            activity.findViewById<ImageView>(R.id.coupon_arrow_img_dialog)
                .setImageResource(R.drawable.icon_arrow_down)
            activity.findViewById<LinearLayout>(R.id.ll_coupon_view_dialog)
                .visibility = View.GONE
        }
    }
}
