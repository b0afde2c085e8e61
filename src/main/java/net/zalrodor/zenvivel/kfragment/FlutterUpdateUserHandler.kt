package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.H
import com.orhanobut.logger.Logger

class FlutterUpdateUserHandler(private val fragment: MyFragment) : H {
    override fun a(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 f_update_user ")
        // Args are ignored, and every call triggers refreshUi().
        fragment.refreshUi()
    }
}
