/*
 * Handles a tap on an ad banner page: users who are not logged in are sent to login, and others
 * share the tapped item's url with its collect, type, appId and miniprogramType fields.
 */
package net.zalrodor.zenvivel.widget

import com.youth.banner.listener.OnBannerListener
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.ShareUtils

internal class AdBannerClickListener(private val dialog: AdDialog) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any?, position: Int) {
        if (!LoginStateUtils.isLoggedIn(dialog.dialogContext)) {
            LoginNavigator.navigateToLogin(dialog.dialogContext, 0)
            return
        }
        // Ignores positions past the end of the dialog's list, so a page index without a matching
        // item cannot throw.
        if (position >= dialog.bannerList.size) {
            return
        }
        val modal = dialog.bannerList[position]
        modal.url?.let {
            ShareUtils.share(dialog.dialogContext, modal.collect, it, modal.type, modal.appId, modal.miniprogramType)
        }
    }

}
