/*
 * A single shared receiver passes the "msg" extra of matching broadcasts to every registered
 * listener. Its system registration follows the listener count: it registers with the application
 * context, not exported, when the first listener is added. It unregisters when the last listener
 * is removed.
 */
package fenlera.home.module.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter


import fenlera.common.module.utils.AppUtils

import java.util.HashSet

class NetworkTokenReceiver : BroadcastReceiver() {

    /**
     * Being a set, adding the same listener twice keeps one entry.
     */
    private val listeners by lazy {
        HashSet<OnNetworkTokenChangedListener>()
    }

    object SingletonHolder {
        val holder = NetworkTokenReceiver()
    }

    companion object {
        @JvmStatic
        fun getInstance(): NetworkTokenReceiver {
            return SingletonHolder.holder
        }
    }

    fun isRegistered(listener: OnNetworkTokenChangedListener): Boolean {
        return listeners.contains(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "9111") {
            // A broadcast without the extra reaches no listener.
            val url = intent.getStringExtra("msg") ?: return
            listeners.forEach {
                it.showToken(url)
            }
        }
    }

    fun registerListener(listener: OnNetworkTokenChangedListener) {
        val size = listeners.size
        listeners.add(listener)
        //此时要注册Receiver了
        if (size == 0 && listeners.size == 1) {
            val filter = IntentFilter()
            filter.addAction("9111")
            AppUtils.getContext().registerReceiver(
                getInstance(),
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        }
    }

    fun unregisterListener(listener: OnNetworkTokenChangedListener) {
        val size = listeners.size
        listeners.remove(listener)
        //此时要注销Receiver了
        if (size == 1 && listeners.size == 0) {
            AppUtils.getContext().unregisterReceiver(getInstance())
        }
    }

    interface OnNetworkTokenChangedListener {
        fun showToken(token: String)
    }
}
