/*
 * Handles taps on the index page's floating item. Users who are not logged in are sent to login
 * and nothing else happens. Logged-in users get a click event reported, and then ShareUtils.share
 * is called with the float bean's fields.
 */
package net.zalrodor.zenvivel.kfragment

import fenlera.index.module.ui.IndexFragment
import android.view.View
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.ShareUtils

class FloatClickListener(
    private val fragment: IndexFragment,
    private val floatBean: HomeBannerBean.DataBean.FloatBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The login check comes first, so the click event is only counted for logged-in users.
        if (!LoginStateUtils.isLoggedIn(fragment.activity)) {
            LoginNavigator.navigateToLogin(fragment.activity, 0)
            return
        }
        EventReporter.getInstance().sendClickEvent("android_page_window_index")
        // Nothing is shared when the fragment is detached, but the click event has already been
        // sent by this point.
        fragment.activity?.let { activity ->
            ShareUtils.share(
                activity,
                floatBean.collect,
                floatBean.url!!,
                floatBean.type.toInt(),
                floatBean.appId,
                floatBean.miniprogramType
            )
        }
    }
}
