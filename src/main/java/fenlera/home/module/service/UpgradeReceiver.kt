/*
 * A shared receiver passes the "url" extra of matching broadcasts to each listener's installApp.
 * It is registered with the application context, not exported, when the first listener arrives. It
 * is unregistered when the last one leaves.
 */
package fenlera.home.module.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter


import fenlera.common.module.utils.AppUtils

import java.util.HashSet

class UpgradeReceiver : BroadcastReceiver() {

    /**
     * The set ignores duplicate listeners, which keeps the size checks below accurate.
     */
    private val listeners by lazy {
        HashSet<OnUpgradeReceiverChangedListener>()
    }

    object SingletonHolder {
        val holder = UpgradeReceiver()
    }

    companion object {
        @JvmStatic
        fun getInstance(): UpgradeReceiver {
            return SingletonHolder.holder
        }
    }

    fun isRegistered(listener: OnUpgradeReceiverChangedListener): Boolean {
        return listeners.contains(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "1000") {
            // If no url extra is present, the receiver returns without notifying anyone.
            val url = intent.getStringExtra("url") ?: return
            listeners.forEach {
                it.installApp(url)
            }
        }
    }

    fun registerListener(listener: OnUpgradeReceiverChangedListener) {
        val size = listeners.size
        listeners.add(listener)
        //此时要注册Receiver了
        if (size == 0 && listeners.size == 1) {
            val filter = IntentFilter()
            filter.addAction("1000")
            AppUtils.getContext().registerReceiver(
                getInstance(),
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    fun unregisterListener(listener: OnUpgradeReceiverChangedListener) {
        val size = listeners.size
        listeners.remove(listener)
        //此时要注销Receiver了
        if (size == 1 && listeners.size == 0) {
            AppUtils.getContext().unregisterReceiver(getInstance())
        }
    }

    interface OnUpgradeReceiverChangedListener {
        fun installApp(url: String)
    }
}
