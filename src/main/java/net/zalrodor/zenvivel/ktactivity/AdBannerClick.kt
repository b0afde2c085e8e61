/*
 * Handles a tap on an advertising banner on the station detail screen. A logged-out user is sent
 * to login; otherwise the tap is reported as a click event and the banner's fields go to
 * ShareUtils.share.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.ShareUtils

class AdBannerClick(
    private val activity: KStationDetailActivity,
    private val adBean: HomeBannerBean.DataBean.AdBean
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        // The login check comes first, so taps by logged-out users are neither reported nor
        // shared.
        if (!LoginStateUtils.isLoggedIn(activity)) {
            LoginNavigator.navigateToLogin(activity, 1)
            return
        }

        EventReporter.getInstance().sendClickEvent("android_details_advertising_index")

        ShareUtils.share(activity, adBean.collect, adBean.url, adBean.type, adBean.appId, adBean.miniprogramType)
    }
}
