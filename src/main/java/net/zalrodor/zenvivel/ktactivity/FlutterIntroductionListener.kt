/*
 * Runs the same return-home path as the back-home listener, but for KStationDetailActivity2. It
 * first closes the force-auth dialog when one exists and is showing, then posts refresh_list on
 * EventBus and starts KMainActivity with the activities above an existing one cleared. The event
 * name and arguments are not read.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.myview.OptionItem

/**
 * flutter f_introduction_success 事件监听，关闭弹窗并返回首页
 */
internal class FlutterIntroductionListener(private val activity: KStationDetailActivity2) : EventListener {
    override fun onEvent(name: String, arguments: Map<Any?, Any?>) {
        Logger.d("flutter调试 f_introduction_success ")
        // getForceAuthDialog is called again for each step, so the !! relies on it returning the
        // same non-null dialog each time.
        if (KStationDetailActivity2.getForceAuthDialog(activity) != null) {
            if (KStationDetailActivity2.getForceAuthDialog(activity)!!.isShowing()) {
                KStationDetailActivity2.getForceAuthDialog(activity)!!.dismiss()
            }
        }
        EventBus.getDefault().post(OptionItem("refresh_list"))
        val intent = Intent(activity, KMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
