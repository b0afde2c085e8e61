package fenlera.common.module.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import fenlera.common.module.utils.AppUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the default network and tells the registered pages, on the main thread, when the device
 * goes on or off line.
 */
object NetworkListenerHelper {

    interface NetworkConnectedListener {
        fun onNetworkConnected(connected: Boolean, networkStatus: NetworkStatus)
    }

    private val listeners = CopyOnWriteArrayList<NetworkConnectedListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun registerNetworkListener() {
        val manager = AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                val status = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkStatus.MOBILE
                    else -> NetworkStatus.OTHER
                }
                notifyListeners(true, status)
            }

            override fun onLost(network: Network) {
                notifyListeners(false, NetworkStatus.NONE)
            }
        })
    }

    private fun notifyListeners(connected: Boolean, status: NetworkStatus) {
        mainHandler.post {
            listeners.forEach { it.onNetworkConnected(connected, status) }
        }
    }

    @JvmStatic
    fun addListener(listener: NetworkConnectedListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: NetworkConnectedListener) {
        listeners.remove(listener)
    }
}
