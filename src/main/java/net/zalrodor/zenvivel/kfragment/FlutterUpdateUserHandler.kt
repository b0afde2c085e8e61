/*
 * On the Flutter update-user event, logs it and has the MyFragment refresh its UI; arguments are
 * ignored.
 */
package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger

class FlutterUpdateUserHandler(private val fragment: MyFragment) : EventListener {
    override fun onEvent(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 f_update_user ")
        fragment.refreshUi()
    }
}
