/*
 * Handles JPush callbacks and, when the user taps a notification, turns its extras into in-app
 * navigation. The extras JSON is parsed into MessageDto, and its type and url pick the
 * destination. Which path runs depends on whether the home main activity is the base of a recent
 * task. If it is not, the route is handed to the home index page. If it is, the route is
 * dispatched directly, or posted as a LiveEventBus event, with most routes gated on the stored
 * login flag. Most other callbacks are empty or defer to the base receiver.
 */
package fenlera.push.module.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StoreUtils
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.home.export.router.HomeServiceUtil
import fenlera.push.module.model.MessageDto
import fenlera.station.export.router.StationServiceUtil
import fenlera.web.export.router.WebServiceUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class PushReceiver : JPushMessageReceiver() {

    //自定义消息
    override fun onMessage(ctx: Context, customMessage: CustomMessage) {
        // The context and message are not forwarded, because the helper takes no arguments.
        processCustomMessage()
    }

    /**
     * Returns true only when HomeMainActivity resolves in this package and is the base activity of
     * one of the running tasks reported by ActivityManager.
     */
    private fun isNewMainExsitActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(context, "fenlera.home.module.ui.HomeMainActivity")
        // The result is null when no activity matches the intent; the method then returns false
        // without querying tasks.
        val name: ComponentName? = intent.resolveActivity(context.packageManager)
        var found = false
        if (null != name) {
            val activityManager = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only up to ten tasks are checked, so a home activity in a task beyond those counts
            // as absent.
            val taskList: List<ActivityManager.RunningTaskInfo> = activityManager.getRunningTasks(10)
            for (info in taskList) {
                // ComponentName equality compares both the package and the class name.
                if (info.baseActivity == name) {
                    found = true;
                    break;
                }
            }
        }
        return found
    }


    /**
     * The registration, connection, command, arrival, dismiss and multi-action callbacks have
     * empty bodies.
     */
    override fun onRegister(context: Context?, registrationId: String) {
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        openedNewAction(context, message)
    }

    private fun openedNewAction(context: Context, message: NotificationMessage) {
        try {
            // The extras arrive as a JSON string; when they are null, the tap does nothing.
            val notificationExtras = message.notificationExtras
            if (notificationExtras != null) {
                // Malformed JSON throws and is caught below, while a JSON null literal yields null
                // and skips all routing.
                val messageDto: MessageDto? = Gson().fromJson(notificationExtras, MessageDto::class.java)
                messageDto?.let {
                    // The route is read from the JSON key type; the push_type property of
                    // MessageDto is not used here.
                    val push_type = messageDto.type
                    val url = messageDto.url
                    val exsitActivity = isNewMainExsitActivity(context)
                    if (!exsitActivity) {
                        //判断是否正常启动首页
                        StoreUtils.getInstance().put("loading_gif", false)
                        // History opens index tab 1, and every other type, null included, is
                        // passed on with the url.
                        if (push_type == "fenlera://historyList") {
                            //跳转到消费记录
                            HomeServiceUtil.navigateIndexPage(1)
                        } else {
                            HomeServiceUtil.navigateIndexPage(type = push_type, url = url)
                        }
                    } else {
                        //单独页面（消费记录，电站列表）
                        if (push_type == "fenlera://historyList" || push_type == "fenlera://stationList") {
                            //关闭所有
                            AppManager.getInstance().finishAllActivity()
                        }
                        //通过登陆状态判断是否跳转，WebUrl 不用管登陆状态。
                        val isLogin = StoreUtils.getInstance().getBoolean("is_login", false) ?: false
                        // A null or empty type, or a type that matches no branch, leads to no
                        // navigation.
                        if (!push_type.isNullOrEmpty()) {
                            when (push_type) {
                                "webUrl" -> {  //跳转到网页
                                    if (!url.isNullOrEmpty()) {
                                        WebServiceUtil.navigateMaskPage(url = url!!)
                                    }
                                }
                                "fenlera://stationDetail" -> { //电站详情
                                    // When the user is not logged in, station detail, history and
                                    // coupon taps are silently ignored.
                                    if (isLogin) {
                                        if (!url.isNullOrEmpty()) {
                                            StationServiceUtil.navigateStationDetailPage(context, url!!)
                                        }
                                    }
                                }
                                "fenlera://stationList" -> { //电站列表
                                    // The station list is not gated on login; all activities were
                                    // finished above before this event is posted.
                                    LiveEventBus.get<String>("index_login_switch").post("index_login_switch")
                                }
                                "fenlera://historyList" -> { //消费记录
                                    if (isLogin) {
                                        // Posts tab 1, the same index that the cold-start history
                                        // branch passes to navigateIndexPage.
                                        LiveEventBus.get<Int>("index_current_tab").post(1)
                                    }
                                }
                                "fenlera://myCoupons" -> { //优惠券
                                    if (isLogin) {
                                        CouponServiceUtil.navigateCouponActivityPage()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, whether in parsing or in navigation, is only printed, and the tap then
            // has no effect.
            e.printStackTrace()
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
    }

    /**
     * The alias, mobile number, tag and notification settings results all defer to the base
     * JPushMessageReceiver.
     */
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
    }

    override fun onMobileNumberOperatorResult(context: Context?, message: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, message)
    }

    override fun onTagOperatorResult(context: Context?, message: JPushMessage?) {
        super.onTagOperatorResult(context, message)
    }

    override fun onCheckTagOperatorResult(context: Context?, message: JPushMessage?) {
        super.onCheckTagOperatorResult(context, message)
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
    }

    /**
     * The body is empty, so custom messages produce no action.
     */
    private fun processCustomMessage() {
    }
}
