/*
 * Reports a click event when the advertising entry of MeFragment is tapped, then opens link as a
 * web page through ShareUtils.
 */
package net.zalrodor.zenvivel.kfragment

import fenlera.me.module.ui.MeFragment
import android.view.View
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.ShareUtils

internal class AdvertisingClickListener(
    private val fragment: MeFragment,
    private val link: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventReporter.getInstance().sendClickEvent("android_my_advertisingone_index")
        // Nothing opens when the fragment has no activity.
        fragment.activity?.let { ShareUtils.openWebPage(it, link!!) }
    }
}
