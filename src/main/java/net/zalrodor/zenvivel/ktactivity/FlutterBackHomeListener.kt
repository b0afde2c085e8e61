/*
 * FlutterBoost event listener for KStationDetailActivity that ignores the event name and
 * arguments, posts a refresh_list OptionItem on the default EventBus, then starts KMainActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.myview.OptionItem

/**
 * flutter返回首页时的监听
 */
internal class FlutterBackHomeListener(private val activity: KStationDetailActivity) : EventListener {
    override fun onEvent(name: String, arguments: Map<Any?, Any?>) {
        Logger.d("flutter调试 f_back_home ")
        EventBus.getDefault().post(OptionItem("refresh_list"))
        val intent = Intent(activity, KMainActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, if KMainActivity already exists in the task, the
        // activities above it, including this one, are closed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
