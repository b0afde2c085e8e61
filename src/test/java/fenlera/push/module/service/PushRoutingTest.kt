package fenlera.push.module.service

import android.app.Application
import android.content.Intent

import androidx.test.core.app.ApplicationProvider

import cn.jpush.android.api.NotificationMessage

import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.utils.StoreUtils
import fenlera.push.module.uitl.PushNewActionUtil
import fenlera.push.module.uitl.PushServiceUtil
import fenlera.web.module.ui.WebMaskActivity

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

import stubs.server.http.HttpStandIn

import java.util.concurrent.TimeUnit

/**
 * Push: a tapped notification, the deep link after a cold start, and registering the push id.
 */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    companion object {
        private lateinit var server: HttpStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpStandIn.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun message(extras: String) = NotificationMessage().apply { notificationExtras = extras }

    /**
     * The pages started until one is found: ARouter passes the app's interceptors on a worker
     * thread, then starts the page on the main looper.
     */
    private fun startedUntil(found: (Intent) -> Boolean): List<Intent> {
        val started = mutableListOf<Intent>()
        val end = System.currentTimeMillis() + 10_000
        while (started.none(found) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            started += generateSequence { shadowOf(app).nextStartedActivity }
            Thread.sleep(20)
        }
        return started
    }

    @Test
    fun openedNotificationWithoutHomeStartsHomeWithTheLink() {
        PushReceiver().onNotifyMessageOpened(app, message("{\"type\":\"webUrl\",\"url\":\"https://h5.example/news\"}"))
        val intent = startedUntil { true }.first()
        assertEquals("fenlera.home.module.ui.HomeMainActivity", intent.component?.className)
        assertEquals("webUrl", intent.getStringExtra("type"))
        assertEquals("https://h5.example/news", intent.getStringExtra("url"))
    }

    @Test
    fun openedHistoryNotificationWithoutHomeOpensTheOrdersTab() {
        PushReceiver().onNotifyMessageOpened(app, message("{\"type\":\"fenlera://historyList\"}"))
        val intent = startedUntil { true }.first()
        assertEquals(1, intent.getIntExtra("currentTab", 0))
    }

    @Test
    fun brokenExtrasOpenNothing() {
        PushReceiver().onNotifyMessageOpened(app, message("not json"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun coldStartWebLinkOpensTheMaskPage() {
        PushNewActionUtil.pushAction(app, "webUrl", "https://h5.example/news")
        val started = startedUntil { it.component?.className == WebMaskActivity::class.java.name }
        assertTrue(started.any {
            it.component?.className == WebMaskActivity::class.java.name && it.getStringExtra("url") == "https://h5.example/news"
        })
    }

    @Test
    fun coldStartStationListAsksForTheIndexTab() {
        val switches = mutableListOf<String>()
        LiveEventBus.get("index_login_switch", String::class.java).observeForever { switches.add(it) }
        PushNewActionUtil.pushAction(app, "fenlera://stationList", null)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("index_login_switch"), switches)
    }

    @Test
    fun couponsLinkNeedsLogin() {
        StoreUtils.getInstance().put("is_login", false)
        PushNewActionUtil.pushAction(app, "fenlera://myCoupons", null)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className?.contains("coupon") == true })
    }

    @Test
    fun registrationIdReachesTheServer() {
        CorHttp.getInstance().baseUrl = "http://127.0.0.1:${server.port()}/"
        CorHttp.getInstance().init(app)
        PushServiceUtil.addJPushRegId("reg-123")
        val end = System.currentTimeMillis() + 10_000
        while (server.log().none { it.contains("/addJPushRegId") } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(server.log().toString(), server.log().any { it.startsWith("POST /addJPushRegId") })
    }
}
