/*
 * On the Flutter cancel-account event, logs it and clears the MyFragment's cache; key and
 * arguments are ignored.
 */
package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger

class FlutterCancelAccountHandler(private val fragment: MyFragment) : EventListener {
    override fun onEvent(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 f_cancel_account ")
        fragment.clearCache()
    }
}
