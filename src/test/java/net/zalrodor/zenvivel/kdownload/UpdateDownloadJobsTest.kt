package net.zalrodor.zenvivel.kdownload

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper

import net.zalrodor.zenvivel.receiver.InitApkBroadCastReceiver
import net.zalrodor.zenvivel.utils.SpUtils

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.server.http.HttpStandIn

import java.io.File
import java.time.Duration

/** The update package: KDownloadService fetches it from the version answer's url, and the package broadcast after the install removes it. */
@RunWith(RobolectricTestRunner::class)
class UpdateDownloadJobsTest {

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

    /** Starts the service the way the about page does (extras url and isShowNotify) and waits until it reports the package complete. */
    private fun download(name: String): File {
        val url = "http://127.0.0.1:${server.port()}/download/$name"
        Robolectric.buildService(KDownloadService::class.java,
            Intent(app, KDownloadService::class.java).putExtra("url", url).putExtra("isShowNotify", true)).create().startCommand(0, 1)
        repeat(100) {
            if (SpUtils.get(app, "download_complete", false) as Boolean) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(SpUtils.get(app, "download_complete", false) as Boolean)
        assertEquals(url, SpUtils.get(app, "new_version_url", ""))
        return File(Environment.getExternalStorageDirectory(), name)
    }

    @Test
    fun downloadWritesThePackageAndReportsItComplete() {
        val apk = download("zenvivel-9.apk")
        assertEquals("stand-in package zenvivel-9.apk", apk.readText())
    }

    @Test
    fun aRefusedDownloadClearsItsProgressNotification() {
        // the stand-in answers 404, with a message, for a path it does not serve
        val url = "http://127.0.0.1:${server.port()}/packages/zenvivel-11.apk"
        Robolectric.buildService(KDownloadService::class.java,
            Intent(app, KDownloadService::class.java).putExtra("url", url).putExtra("isShowNotify", true)).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, notifications.size())
        repeat(100) {
            if (notifications.size() == 0) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(0, notifications.size())
        assertFalse(SpUtils.get(app, "download_complete", false) as Boolean)
    }

    @Test
    fun packageReplacedRemovesTheDownloadedPackage() {
        val apk = download("zenvivel-10.apk")
        val receiver = InitApkBroadCastReceiver()
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:other.app")))
        assertTrue(apk.exists())
        receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:net.zalrodor.zenvivel")))
        assertFalse(apk.exists())
    }
}
