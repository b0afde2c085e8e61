/*
 * Steps the car dialog's banner forward on each click and keeps the position in the dialog's
 * shared index. After the last image it closes the dialog and switches the host activity to tab 2.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.net.EventReporter

internal class BannerNextClickListener(
    private val dialog: CarDialog,
    private val imageUrls: ArrayList<String>,
    private val contentView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventReporter.getInstance().sendClickEvent("Owner_Rights.${dialog.index}")
        // With three images, clicks take index to 1, 2 and then 3; 3 equals the size, so the third
        // click ends the dialog instead of moving the banner.
        dialog.index++
        if (dialog.index == imageUrls.size) {
            dialog.dismiss()
            // The dialog must have been built with a KMainActivity, or this cast throws.
            val context = dialog.context as KMainActivity
            context.switchTab(2)
            return
        }
        if (dialog.index > imageUrls.size - 1) {
            return
        }
        contentView.findViewById<AdViewPager>(R.id.car_banner).setPosition(dialog.index)
    }
}
