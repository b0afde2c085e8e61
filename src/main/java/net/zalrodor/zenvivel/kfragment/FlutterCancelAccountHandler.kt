package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.H
import com.orhanobut.logger.Logger

class FlutterCancelAccountHandler(private val fragment: MyFragment) : H {
    /**
     * Account cancellation clears cached data. Key and args are ignored.
     */
    override fun a(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 f_cancel_account ")
        fragment.clearCache()
    }
}
