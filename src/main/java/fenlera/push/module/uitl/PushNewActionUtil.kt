/*
 * Routes a tap on a push notification to a screen, based on its link string. pushAction first uses
 * isExsitMianActivity to check whether the class from HomeServiceUtil.navigateClass() is the base
 * of a running task. If it is, the history and station links call AppManager's finishAllActivity;
 * if not, the index page is opened. It then reads the stored "is_login" flag and dispatches on the
 * link to a web page, the coupons page, a station detail or an event-bus post. The coupon,
 * station-detail and history links do nothing when the flag is false.
 */
package fenlera.push.module.uitl

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StoreUtils
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.home.export.router.HomeServiceUtil
import fenlera.station.export.router.StationServiceUtil
import fenlera.web.export.router.WebServiceUtil

import com.jeremyliao.liveeventbus.LiveEventBus

object PushNewActionUtil {

    /**
     * 是否存在后端活动栈
     */
    private fun isExsitMianActivity(context: Context, activity: Class<*>): Boolean {
        // resolveActivity gives the component that would handle an explicit intent for the class;
        // a null result skips the task query, and the method returns false.
        val componentName = Intent(context, activity).resolveActivity(context.packageManager)

        if (componentName != null) { // 为空表示没有调到该activity
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the first 10 tasks returned are checked, and a task matches only when its base
            // activity is the resolved component.
            val taskList = am.getRunningTasks(10)
            for (taskInfo in taskList) {
                if (taskInfo.baseActivity == componentName) { // 说明它已经启动了
                    return true
                }
            }
        }
        return false
    }


    fun pushAction(context: Context, link: String?, content: String?) {
        // Exceptions thrown while navigating are printed and swallowed, so the link dispatch below
        // still runs.
        try {
            val homePageService = HomeServiceUtil
            val clz = homePageService.navigateClass()
            if (clz != null) {
                if (isExsitMianActivity(context, clz)) {
                    if (link == "fenlera://historyList" || link == "fenlera://stationList") {
                        AppManager.getInstance().finishAllActivity()
                    }
                } else {
                    // On this path the home class has no running task. A history link opens index
                    // tab 1; every other link, including null, opens the default index page.
                    if (link == "fenlera://historyList") {
                        homePageService.navigateIndexPage(1)
                    } else {
                        homePageService.navigateIndexPage()
                    }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // The Elvis fallback turns a null from getBoolean into false.
    var isOrdered = StoreUtils.getInstance().getBoolean("is_login", false) ?: false
    // A null or empty link stops here, after the home navigation above has already run.
    if (link.isNullOrEmpty()) return
    // The stationList branch posts to index_login_switch without checking the flag. For example, a
    // history link while logged in, with home not running, opens tab 1 above and then also posts 1
    // to index_current_tab.
    when (link) {
        "webUrl" -> run {
            // For "webUrl", content carries the URL, and nothing opens when it is empty.
            if (content.isNullOrEmpty()) return
            WebServiceUtil.navigateMaskPage(url = content)
        }
        "fenlera://myCoupons" -> run {
            if (!isOrdered) return
            CouponServiceUtil.navigateCouponActivityPage()
        }
        "fenlera://stationList" -> LiveEventBus.get<String>("index_login_switch")
            .post("index_login_switch")
        "fenlera://stationDetail" -> run {
            if (!isOrdered) return
            // Content is used as the station id, and preferred oil is left at its defaults.
            if (!content.isNullOrEmpty()) {
                StationServiceUtil.navigateStationDetailPage(
                    context,
                    stationId = content
                )
            }
        }
        "fenlera://historyList" -> run {
            if (!isOrdered) return
            LiveEventBus.get<Int>("index_current_tab").post(1)
        }
    }
}
}
