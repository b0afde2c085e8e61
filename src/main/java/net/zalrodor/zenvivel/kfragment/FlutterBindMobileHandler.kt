/*
 * Handles the Flutter bind-mobile event: with arguments, it saves the mobile value as phone in
 * AppPreferences and refreshes the nickname; without them it only logs.
 */
package net.zalrodor.zenvivel.kfragment

import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.utils.AppPreferences

class FlutterBindMobileHandler(private val fragment: MyFragment) : EventListener {
    override fun onEvent(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 f_bind_mobile_success ")
        args?.apply {
            val preferences = AppPreferences(fragment.activity).edit()
            // A missing mobile key is stored as the text null.
            preferences.putString("phone", this["mobile"].toString())
            preferences.apply()
            fragment.showNickName()
        }?: Logger.d("flutter调试 key ")
    }
}
