package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.H
import com.orhanobut.logger.Logger

class FlutterMessageHandler(private val fragment: MyFragment) : H {
    override fun a(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 message ")
        // A message event clears the cache, the same as account cancellation.
        fragment.clearCache()
    }
}
