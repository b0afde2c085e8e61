/*
 * On click, fetches the upgrade URL only if NetworkUtils.checkNetworkAvailable returns true,
 * passing it the message for a missing network.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.utils.NetworkUtils

internal class UpdateClickListener(private val activity: KotlinAboutActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (NetworkUtils.checkNetworkAvailable(activity, true, "您的网络有些问题哦,请稍后进行更新")) {
            activity.fetchUpgradeUrl()
        }
    }
}
