/*
 * Forwards analytics points sent from Flutter to Umeng's MobclickAgent: a custom event, a page
 * start and a page end, each read from its own argument key.
 */
package net.zalrodor.zenvivel.kfragment

import fenlera.me.module.ui.MeFragment
import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent

class FlutterBuriedPointHandler(private val fragment: MeFragment) : EventListener {
    override fun onEvent(key: String, args: MutableMap<Any?, Any>?) {
        Logger.d("flutter调试 f_buried_point ")
        // args!! throws on a null map; an absent key turns into the string null through toString,
        // which the checks below skip, as they would a literal null value.
        val buriedPointKey = args!!["buriedPointKey"].toString()
        val buriedPointStartKey = args["buriedPointStartKey"].toString()
        val buriedPointEndKey = args["buriedPointEndKey"].toString()
        if (buriedPointKey != "null") {
            MobclickAgent.onEvent(fragment.activity, buriedPointKey)
            Logger.d("flutter调试 message ")
        }
        if (buriedPointStartKey != "null") {
            MobclickAgent.onPageStart(buriedPointStartKey)
            Logger.d("flutter调试 startKey ")

        }
        if (buriedPointEndKey != "null") {
            MobclickAgent.onPageEnd(buriedPointEndKey)
            Logger.d("flutter调试 endKey ")
        }
    }
}
