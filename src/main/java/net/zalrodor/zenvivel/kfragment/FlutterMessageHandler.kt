/*
 * Reacts to a Flutter message event by logging it and clearing the MyFragment's cache; arguments
 * go unread.
 */
package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger

class FlutterMessageHandler(private val fragment: MyFragment) : EventListener {
    override fun onEvent(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 message ")
        fragment.clearCache()
    }
}
