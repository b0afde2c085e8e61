/*
 * Handles a Flutter event by posting a refresh_list OptionItem on the default EventBus and then
 * starting KMainActivity from the given MeFragment; the key and arguments are not read.
 */
package net.zalrodor.zenvivel.kfragment

import fenlera.me.module.ui.MeFragment
import android.content.Intent

import com.idlefish.flutterboost.EventListener
import com.orhanobut.logger.Logger

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.myview.OptionItem

class FlutterBackHomeHandler(private val fragment: MeFragment) : EventListener {
    override fun onEvent(key: String, args: MutableMap<Any?, Any?>?) {
        Logger.d("flutter调试 f_back_home ")
        EventBus.getDefault().post(OptionItem("refresh_list"))
        fragment.startActivity(Intent(fragment.context, KMainActivity::class.java))
    }
}
