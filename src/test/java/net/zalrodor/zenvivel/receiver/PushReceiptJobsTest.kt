package net.zalrodor.zenvivel.receiver

import android.content.Intent
import android.os.Looper

import net.zalrodor.zenvivel.map.LocationManager2

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.server.http.HttpStandIn

/** What the receivers send the server: a new push token (HuaWeiPushHmsMessageService) and the app-entry location (RecodeUserInfoBroadcastReceiver). */
@RunWith(RobolectricTestRunner::class)
class PushReceiptJobsTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpStandIn.start(0)
            System.setProperty("net.zalrodor.zenvivel.server", "http://127.0.0.1:${server.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun release() {
        System.clearProperty("stub.location")
        if (LocationManager2.isInitialized()) LocationManager2.getInstance(app).release()
    }

    /** True once the stand-in has logged a request on path. */
    private fun reached(path: String): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.log().any { it.startsWith("POST $path ") }) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun newPushTokenIsRecordedWithTheServer() {
        Robolectric.buildService(HuaWeiPushHmsMessageService::class.java).create().get().onNewToken("hms-token-1")
        assertTrue(reached("/gateway/ejy-portal-service/app/index/deviceInfo/recordDeviceInfo"))
    }

    @Test
    fun appEntryLocationIsRecordedWithTheServer() {
        System.setProperty("stub.location", "22.54,113.95")
        RecodeUserInfoBroadcastReceiver().onReceive(app, Intent().putExtra("source", "3"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(reached("/gateway/ejy-portal-service/app/userManage/updateCoordinate"))
    }
}
