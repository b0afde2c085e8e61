package net.zalrodor.zenvivel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a phone gives the app and Robolectric, its host here, doesn't by default; Robolectric runs it before each
 * test and the start command (found through META-INF/services).
 */
class PhoneHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // a phone plays any sound the app ships (the scanners' beep); Robolectric's MediaPlayer needs media info for it
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // a phone's connected network reaches the internet; Robolectric's default mobile network lacks that capability
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .forEach { shadowOf(internet).addCapability(it) }
        ShadowConnectivityManager().setNetworkCapabilities(ShadowNetwork.newInstance(ConnectivityManager.TYPE_MOBILE), internet)
    }
}
